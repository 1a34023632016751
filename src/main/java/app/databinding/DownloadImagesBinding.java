/*
 * Holds the six views of the image-download layout: a bottom background, cancel and done buttons
 * built as LinearLayouts, an image, a percentage text and a content-loading progress bar. It
 * declares no bindable variables, so the binding only exposes these fields. Every inflate overload
 * ends in inflateInternal with this layout, and bind wraps an already inflated view; the concrete
 * subclass fills the fields.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class DownloadImagesBinding extends ViewDataBinding {
  @NonNull
  public final View bottomBg;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final LinearLayout doneButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * The parameter order is bottomBg, cancelButton, doneButton, image, percentText, progressBar.
   * The two LinearLayouts share a type, so swapping them compiles but puts each button in the
   * other's field.
   */
  public DownloadImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBg, LinearLayout cancelButton, LinearLayout doneButton, ImageView image,
      TextView percentText, ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBg = bottomBg;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.image = image;
    this.percentText = percentText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static DownloadImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, and the view is inflated with no parent and not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DownloadImagesBinding>inflateInternal(inflater, R.layout.activity_download_images, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DownloadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<DownloadImagesBinding>inflateInternal(inflater, R.layout.activity_download_images, null, false, component);
  }

  public static DownloadImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the library builds the matching binding for the view, then casts
    // it.
    return (DownloadImagesBinding)bind(component, view, R.layout.activity_download_images);
  }
}
