/*
 * Declares the binding type for the notification_dictionary layout, exposing five child views:
 * three ImageViews (favorite, speak and thumbnail) and two TextViews (translates and word). It has
 * no bindable variables, so callers read these fields and set the views themselves. The static
 * inflate and bind methods hand the layout id to ViewDataBinding and cast the result. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class DictionaryNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView translates;

  @NonNull
  public final TextView word;

  public DictionaryNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView favorite, ImageView speak, ImageView thumbnail, TextView translates, TextView word) {
    // Each field is assigned once here from the views the subclass looked up, and is final from
    // then on.
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.speak = speak;
    this.thumbnail = thumbnail;
    this.translates = translates;
    this.word = word;
  }

  @NonNull
  public static DictionaryNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the returned root is left unattached for the caller to place.
    return (DictionaryNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary, null, false, bindingComponent);
  }

  @NonNull
  public static DictionaryNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DictionaryNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated tree is added to root; root is also used for the layout
    // parameters of the new root.
    return (DictionaryNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_dictionary, root, attachToRoot, bindingComponent);
  }

  public static DictionaryNotificationBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DictionaryNotificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a notification_dictionary inflation, because the layout id
    // selects the binding class.
    return (DictionaryNotificationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.notification_dictionary);
  }
}
