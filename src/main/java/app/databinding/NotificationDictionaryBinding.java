/*
 * Base binding for the collapsed dictionary notification layout. It exposes the views as public
 * final fields and offers two ways in: inflating a fresh layout, or wrapping an inflated view with
 * bind. Each inflate overload either names a binding component or takes the default one. All of
 * them hand the layout id to the library, whose result is cast to this type.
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

/**
 * Binding base for R.layout.notification_dictionary_collapsed. It holds three icon views and the
 * word. All of them are final and must be supplied by the subclass.
 */
public abstract class NotificationDictionaryBinding extends ViewDataBinding {
  /**
   * Not reassignable after construction, like the other three view fields.
   */
  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView speak;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView word;

  /**
   * Argument order matters: favorite, speak, thumbnail, then word. Swapping two arguments of the
   * same type compiles but binds the wrong views.
   */
  public NotificationDictionaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView favorite, ImageView speak, ImageView thumbnail,
      TextView word) {
    // The parent stores the component, root and local field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.favorite = favorite;
    this.speak = speak;
    this.thumbnail = thumbnail;
    this.word = word;
  }

  @NonNull
  public static NotificationDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the view is inflated without a parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NotificationDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded unchanged with the collapsed notification layout.
    return ViewDataBinding.<NotificationDictionaryBinding>inflateInternal(inflater, R.layout.notification_dictionary_collapsed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NotificationDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<NotificationDictionaryBinding>inflateInternal(inflater, R.layout.notification_dictionary_collapsed, null, false, component);
  }

  public static NotificationDictionaryBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding that matches the view before the cast.
    return (NotificationDictionaryBinding)bind(component, view, R.layout.notification_dictionary_collapsed);
  }
}
