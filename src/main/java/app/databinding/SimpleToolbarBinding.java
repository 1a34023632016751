/*
 * Abstract binding for layout_simple_tool_bar that holds the toolbar, icon and title views. Its
 * static factories either bind an existing view or inflate the layout, passing the layout id to
 * ViewDataBinding and casting the result to this type. The factories without a component argument
 * supply DataBindingUtil's default component and delegate to the ones that take a component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class SimpleToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The icon and the title under the names the screens use.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  /**
   * Icon and title are each stored twice, so backButton and icon, and titleText and title, always
   * refer to the same view objects.
   */
  public SimpleToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.toolbar = toolbar;
    this.backButton = icon;
    this.titleText = title;
  }

  public static SimpleToolbarBinding fromView(@NonNull View view) {
    return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleToolbarBinding fromViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding created for this layout extends SimpleToolbarBinding.
    return (SimpleToolbarBinding)bind(component, view, R.layout.layout_simple_tool_bar);
  }

  @NonNull
  public static SimpleToolbarBinding fromInflater(@NonNull LayoutInflater layoutInflater) {
    return fromInflaterWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleToolbarBinding fromInflaterWithParent(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; otherwise parent only
    // supplies layout parameters.
    return fromInflaterWithParentAndComponent(layoutInflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleToolbarBinding fromInflaterWithParentAndComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (SimpleToolbarBinding)inflateInternal(layoutInflater, R.layout.layout_simple_tool_bar,
              parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SimpleToolbarBinding fromInflaterWithComponent(
      @NonNull LayoutInflater layoutInflater, @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no parent layout parameters.
    return (SimpleToolbarBinding)inflateInternal(layoutInflater, R.layout.layout_simple_tool_bar,
      null, false, component);
  }
}
