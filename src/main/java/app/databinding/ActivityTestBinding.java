/*
 * Holds typed references to a button and five image views from the activity_test layout, and
 * builds them through static factories that inflate or bind that layout. Every factory path ends
 * in inflateInternal or the base bind with R.layout.activity_test. When the caller gives no
 * binding component, the default one is used. The concrete subclass fills the six fields and comes
 * back typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class ActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  public ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView image, ImageView image1, ImageView image2, ImageView image3,
      ImageView image4) {
    // The local field count goes to the base class before any view is stored; the subclass in this
    // package passes zero because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.image = image;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, so the view is inflated with a null parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Parent and attach flag go straight to inflateInternal; when attachToRoot is true the
    // inflated views are added to root during inflation.
    return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityTestBinding)inflateInternal(inflater, R.layout.activity_test, null, false, bindingComponent);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only if view was inflated from activity_test, since bind looks up the binding
    // for that layout id.
    return (ActivityTestBinding)bind(bindingComponent, view, R.layout.activity_test);
  }
}
