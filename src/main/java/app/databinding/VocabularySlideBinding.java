/*
 * Abstract binding for the vocabulary slide layout. It covers text views, two dividers, a
 * words-only check box, two clickable rows and three included progress-bar bindings, plus a
 * nullable Boolean variable named visible. The constructor receives views under their layout names
 * and stores them under the names the screen code uses, and it also stores each included binding
 * under a second name. setWordsOnly offers a primitive-boolean entry point that forwards to the
 * abstract setVisible. The static inflate and bind overloads all use
 * R.layout.fragment_vocabulary_layout_slide.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class VocabularySlideBinding extends ViewDataBinding {
  /**
   * Null is allowed; the subclass unboxes null as false, which hides the volume row.
   */
  @Bindable
  public Boolean mVisible;

  @NonNull
  public final LinearLayout cancelButton;

  @NonNull
  public final CheckBox wordsOnlySwitch;

  @NonNull
  public final TextView description;

  @NonNull
  public final View dividerVolume;

  @NonNull
  public final View dividerSlideTime;

  @NonNull
  public final LinearLayout startButton;

  @NonNull
  public final ProgressBarLayoutBinding includeVolume;

  @NonNull
  public final ProgressBarLayoutBinding includeSlideTime;

  @NonNull
  public final TextView slideTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView volume;

  @NonNull
  public final ProgressBarLayoutBinding includeCancel;

  /**
   * The three included rows under the names the fragment uses.
   */
  @NonNull
  public final ProgressBarLayoutBinding volumeRow;

  @NonNull
  public final ProgressBarLayoutBinding wordTimerRow;

  @NonNull
  public final ProgressBarLayoutBinding sleepTimerRow;

  public VocabularySlideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, CheckBox checkSleepMode, TextView description,
      View dividerVolume, View dividerSlideTime, LinearLayout layoutSlideTime,
      ProgressBarLayoutBinding includeVolume, ProgressBarLayoutBinding includeSlideTime,
      TextView slideTime, TextView title, TextView volume,
      ProgressBarLayoutBinding includeCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter and field names differ: layoutRoot is stored as cancelButton, checkSleepMode as
    // wordsOnlySwitch and, further down, layoutSlideTime as startButton.
    this.cancelButton = layoutRoot;
    this.wordsOnlySwitch = checkSleepMode;
    this.description = description;
    this.dividerVolume = dividerVolume;
    this.dividerSlideTime = dividerSlideTime;
    this.startButton = layoutSlideTime;
    this.includeVolume = includeVolume;
    this.includeSlideTime = includeSlideTime;
    this.slideTime = slideTime;
    this.title = title;
    this.volume = volume;
    this.includeCancel = includeCancel;
    // Each row alias refers to the same binding as an include field: volumeRow to includeVolume,
    // wordTimerRow to includeSlideTime and sleepTimerRow to includeCancel.
    this.volumeRow = includeVolume;
    this.wordTimerRow = includeSlideTime;
    this.sleepTimerRow = includeCancel;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  /**
   * The words-only switch shows the volume row through visible.
   */
  public void setWordsOnly(boolean wordsOnly) {
    // Autoboxing means this path never passes null, so the row ends up either VISIBLE or GONE.
    setVisible(wordsOnly);
  }

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the deprecated four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (VocabularySlideBinding)inflateInternal(inflater, R.layout.fragment_vocabulary_layout_slide, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static VocabularySlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VocabularySlideBinding)inflateInternal(inflater, R.layout.fragment_vocabulary_layout_slide, null, false, bindingComponent);
  }

  public static VocabularySlideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VocabularySlideBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes view comes from the slide layout whose id is passed to bind.
    return (VocabularySlideBinding)bind(bindingComponent, view, R.layout.fragment_vocabulary_layout_slide);
  }
}
