/*
 * Binds the guide pager page layout, whose single named view is an ImageView. The inflate
 * overloads resolve a binding component, using the default when none is given, and pass the layout
 * to inflateInternal. bind does the same for an already inflated view. The subclass supplies the
 * image view through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class PagerGuideImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * The parameter is named image but is stored in the imageView field.
   */
  public PagerGuideImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = image;
  }

  @NonNull
  public static PagerGuideImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged to inflateInternal.
    return ViewDataBinding.<PagerGuideImageBinding>inflateInternal(inflater, R.layout.fragment_pager_guide_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PagerGuideImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and the flag is false, so the returned root is left for the caller to
    // place.
    return ViewDataBinding.<PagerGuideImageBinding>inflateInternal(inflater, R.layout.fragment_pager_guide_image, null, false, component);
  }

  public static PagerGuideImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerGuideImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding for this layout id, and the result is cast to this type.
    return (PagerGuideImageBinding)bind(component, view, R.layout.fragment_pager_guide_image);
  }
}
