/*
 * Abstract binding for the vocabulary thumbnails layout, with four image views and one bindable
 * WordImage. The constructor stores each view twice, under its layout name and under an ordinal
 * name, so callers can address the images by display position. setImage is a second entry point
 * that forwards to the abstract setWordImage. The static inflate and bind overloads all use
 * R.layout.fragment_vocabulary_layout_thumbnails and fall back to the default binding component
 * when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.WordImage;

public abstract class ThumbnailsBinding extends ViewDataBinding {
  /**
   * getWordImage returns this field as it stands, so callers must allow for null.
   */
  @Bindable
  public WordImage mWordImage;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  /**
   * The same four views by the order the images are shown in (image1 shows image 1, image3 image 2,
   * image4 image 3, image2 image 4).
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  public ThumbnailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image1, ImageView image2, ImageView image3, ImageView image4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    // Each ordinal field refers to the same object as one of the image fields, so a change made
    // through either name shows on the same view.
    this.firstImage = image1;
    this.secondImage = image3;
    this.thirdImage = image4;
    this.fourthImage = image2;
  }

  public abstract void setWordImage(@Nullable WordImage wordImage);

  public void setImage(@Nullable WordImage image) {
    // Both names lead to the same abstract setter, which holds all of the update logic.
    setWordImage(image);
  }

  @Nullable
  public WordImage getWordImage() {
    return mWordImage;
  }

  @NonNull
  public static ThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ThumbnailsBinding)inflateInternal(inflater, R.layout.fragment_vocabulary_layout_thumbnails, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent and not attached.
    return (ThumbnailsBinding)inflateInternal(inflater, R.layout.fragment_vocabulary_layout_thumbnails, null, false, bindingComponent);
  }

  public static ThumbnailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThumbnailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view comes from the thumbnails layout whose id is passed to bind.
    return (ThumbnailsBinding)bind(bindingComponent, view, R.layout.fragment_vocabulary_layout_thumbnails);
  }
}
