/*
 * Binds the activity_book_list layout to a typed object holding its two FrameLayouts, primaryFrame
 * and secondaryFrame. Each public entry point ends in one of two library calls: the inflate
 * variants reach ViewDataBinding.inflateInternal, and the bind variants reach
 * ViewDataBinding.bind. Overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class ActivityBookListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout primaryFrame;

  @NonNull
  public final FrameLayout secondaryFrame;

  /**
   * Subclasses pass the already resolved frames here, and the final fields keep them for the life
   * of the binding.
   */
  public ActivityBookListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout primaryFrame, FrameLayout secondaryFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryFrame = primaryFrame;
    this.secondaryFrame = secondaryFrame;
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, or none when it is null.
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the caller must add the
    // returned root view to a container itself.
    return ViewDataBinding.<ActivityBookListBinding>inflateInternal(inflater, R.layout.activity_book_list, null, false, component);
  }

  public static ActivityBookListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBookListBinding) ViewDataBinding.bind(component, view, R.layout.activity_book_list);
  }
}
