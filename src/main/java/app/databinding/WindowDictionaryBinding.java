/*
 * Typed binding for the window_dictionary layout, holding nine final view references, among them a
 * WebView and a ContentLoadingProgressBar, plus a bindable DictionaryModule.Model. The constructor
 * only stores the views a subclass passes in. setModel is abstract, and getModel returns the
 * public mModel field directly. The static inflate and bind overloads resolve to inflateInternal
 * or the base bind with R.layout.window_dictionary, using DataBindingUtil's default component when
 * the caller gives none.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.module.DictionaryModule;

public abstract class WindowDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView title;

  /**
   * A WebView shows nothing until a URL or HTML content is loaded into it.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView openButton;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView subtitleView;

  /**
   * Public, so a direct write changes what getModel returns without passing through setModel.
   */
  @Bindable
  public DictionaryModule.Model mModel;

  /**
   * closeButton, openButton and thumbnail are all ImageView, so the positional order must be kept
   * exactly.
   */
  public WindowDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ConstraintLayout contentLayout, TextView title, WebView webView,
      ImageView openButton, ContentLoadingProgressBar progress, View divider, ImageView thumbnail,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.title = title;
    this.webView = webView;
    this.openButton = openButton;
    this.progress = progress;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.subtitleView = subtitleView;
  }

  public abstract void setModel(@Nullable DictionaryModule.Model model);

  @Nullable
  public DictionaryModule.Model getModel() {
    // Null until a model is assigned.
    return mModel;
  }

  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<WindowDictionaryBinding>inflateInternal(inflater, R.layout.window_dictionary, root, attachToRoot, component);
  }

  @NonNull
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindowDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned root is detached and must be added by the caller.
    return ViewDataBinding.<WindowDictionaryBinding>inflateInternal(inflater, R.layout.window_dictionary, null, false, component);
  }

  public static WindowDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this type.
    return (WindowDictionaryBinding)bind(component, view, R.layout.window_dictionary);
  }
}
