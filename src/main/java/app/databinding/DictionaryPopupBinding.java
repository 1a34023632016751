/*
 * Declares the binding type for the activity_dictionary_popup layout. It holds a CoordinatorLayout
 * root, a toolbar, a ConstraintLayout with a guideline, a divider view, two FrameLayouts, and a
 * nested WindowDictionaryBinding for the included window layout. The constructor stores each piece
 * and also copies the root and the included binding into a second pair of fields, so each pair
 * names one object. The static inflate and bind methods go through ViewDataBinding with this
 * layout id and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class DictionaryPopupBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topDivider;

  /**
   * The binding of the included window layout, not a View; the included views are reached through
   * this object.
   */
  @NonNull
  public final WindowDictionaryBinding window;

  /**
   * The root and the included window under the names the activity uses.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final WindowDictionaryBinding windowBinding;

  /**
   * Parameters arrive in a different order from the field declarations, so each is matched by name
   * in the assignments below.
   */
  public DictionaryPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer, ConstraintLayout layout, FrameLayout fragment,
      Guideline guideLine, WindowDictionaryBinding window, CoordinatorLayout main, Toolbar toolbar,
      View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.layout = layout;
    this.fragment = fragment;
    this.guideLine = guideLine;
    this.window = window;
    this.main = main;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    // coordinatorLayout is the same object as main, and windowBinding the same as window; no extra
    // views lie behind them.
    this.coordinatorLayout = main;
    this.windowBinding = window;
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the returned root stays unattached.
    return (DictionaryPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dictionary_popup, null, false, bindingComponent);
  }

  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the tree is added to root.
    return (DictionaryPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_dictionary_popup, root, attachToRoot, bindingComponent);
  }

  public static DictionaryPopupBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryPopupBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an activity_dictionary_popup inflation for the layout id to
    // select this binding.
    return (DictionaryPopupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dictionary_popup);
  }
}
