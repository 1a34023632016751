/*
 * Binds layout_tool_bar to a typed holder of its seven views: the root Toolbar, a center
 * LinearLayout, the chapter, icon and settings ImageViews, a title TextView and a divider View. It
 * declares no variables, so after construction its only state is these final fields. Its static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given, then
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout_tool_bar id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class LayoutToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView chapter;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments must follow this parameter order, settingsButton first and the root toolbar last;
   * swapping two views of the same type would compile but bind the wrong view.
   */
  public LayoutToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView settingsButton, LinearLayout center, ImageView chapter, View divider,
      ImageView icon, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingsButton = settingsButton;
    this.center = center;
    this.chapter = chapter;
    this.divider = divider;
    this.icon = icon;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes through the library's inflation with this layout id, which creates and returns the
    // concrete binding.
    return ViewDataBinding.<LayoutToolBarBinding>inflateInternal(inflater, R.layout.layout_tool_bar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToolBarBinding>inflateInternal(inflater, R.layout.layout_tool_bar, null, false, component);
  }

  public static LayoutToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToolBarBinding) ViewDataBinding.bind(component, view, R.layout.layout_tool_bar);
  }
}
