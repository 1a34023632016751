/*
 * Typed binding for the fragment_translate layout that exposes its views as final fields. Two of
 * those fields are nested bindings, SearchBarBinding and ToolbarBinding, whose own views are
 * reached through those objects rather than directly. A subclass gathers the views and hands them
 * to the single constructor, which copies each argument into the matching field. The static
 * factories all resolve to inflateInternal or the base bind with R.layout.fragment_translate. The
 * forms without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;

public abstract class FragmentTranslateBinding extends ViewDataBinding {
  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speakTranslationButton;

  /**
   * A plain TextView, unlike inputText, which is an EditText and so accepts typing.
   */
  @NonNull
  public final TextView translationText;

  @NonNull
  public final ImageView imageButton;

  /**
   * cardContainer, contentLayout, panelLayout and panelSecondLayout are all ConstraintLayouts;
   * choose among them by field name, not by type.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Guideline positions constraints but draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Nothing here assigns an adapter or layout manager; a RecyclerView shows no rows until both are
   * set.
   */
  @NonNull
  public final RecyclerView recyclerList;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final CardView historyLayout;

  @NonNull
  public final TextView historyTitle;

  /**
   * A nested binding, not a View; reach its views through its own fields or through getRoot().
   */
  @NonNull
  public final SearchBarBinding searchBarBinding;

  /**
   * spinnerLanguage and spinnerTarget share the AppCompatSpinner type, so nothing at compile time
   * stops the two from being confused.
   */
  @NonNull
  public final AppCompatSpinner spinnerLanguage;

  @NonNull
  public final ImageView pasteButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatSpinner spinnerTarget;

  @NonNull
  public final ConstraintLayout panelLayout;

  @NonNull
  public final ImageView smallScreen;

  @NonNull
  public final ImageView speakInputButton;

  @NonNull
  public final ImageView swapButton;

  /**
   * Also a nested binding; its root view is obtained through getRoot().
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView voiceButton;

  @NonNull
  public final ImageView handwritingButton;

  @NonNull
  public final ConstraintLayout panelSecondLayout;

  /**
   * Arguments are positional and follow the field order. Most are ImageView or ConstraintLayout,
   * so two swapped arguments of the same type still compile yet wire the wrong views.
   */
  public FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bottomCard, ImageView copyButton, ImageView expandButton, ImageView shareButton,
      ImageView speakTranslationButton, TextView translationText, ImageView imageButton,
      ConstraintLayout cardContainer, ImageView clearButton, ConstraintLayout contentLayout,
      Guideline guideline, RecyclerView recyclerList, View scrim, CardView historyLayout,
      TextView historyTitle, SearchBarBinding searchBarBinding, AppCompatSpinner spinnerLanguage,
      ImageView pasteButton, FrameLayout frameContainer, AppCompatSpinner spinnerTarget,
      ConstraintLayout panelLayout, ImageView smallScreen, ImageView speakInputButton,
      ImageView swapButton, ToolbarBinding toolbarBinding, CardView topCard, EditText inputText,
      ImageView searchButton, ImageView voiceButton, ImageView handwritingButton,
      ConstraintLayout panelSecondLayout) {
    // The base constructor must run first; each field stays null until its assignment below.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCard = bottomCard;
    this.copyButton = copyButton;
    this.expandButton = expandButton;
    this.shareButton = shareButton;
    this.speakTranslationButton = speakTranslationButton;
    this.translationText = translationText;
    this.imageButton = imageButton;
    this.cardContainer = cardContainer;
    this.clearButton = clearButton;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.recyclerList = recyclerList;
    this.scrim = scrim;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.searchBarBinding = searchBarBinding;
    this.spinnerLanguage = spinnerLanguage;
    this.pasteButton = pasteButton;
    this.frameContainer = frameContainer;
    this.spinnerTarget = spinnerTarget;
    this.panelLayout = panelLayout;
    this.smallScreen = smallScreen;
    this.speakInputButton = speakInputButton;
    this.swapButton = swapButton;
    this.toolbarBinding = toolbarBinding;
    this.topCard = topCard;
    this.inputText = inputText;
    this.searchButton = searchButton;
    this.voiceButton = voiceButton;
    this.handwritingButton = handwritingButton;
    this.panelSecondLayout = panelSecondLayout;
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateBinding>inflateInternal(inflater, R.layout.fragment_translate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<FragmentTranslateBinding>inflateInternal(inflater, R.layout.fragment_translate, null, false, component);
  }

  public static FragmentTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type so that the fields above can be used.
    return (FragmentTranslateBinding)bind(component, view, R.layout.fragment_translate);
  }
}
