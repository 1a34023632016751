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

/**
 * Binding for fragment_translate, holding every view with an id. No variables are declared, so
 * these final fields are the whole surface.
 */
public abstract class FragmentTranslateBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final ImageView copyButton;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final ImageView speakTranslationButton;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ImageView imageButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A Guideline is not drawn; it only positions other views inside the ConstraintLayout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final View scrim;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final TextView titleO;

  /**
   * This is a nested binding object, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final SearchBarBinding spinnerInclude;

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
  public final ImageView iconV;

  @NonNull
  public final ImageView speakInputButton;

  @NonNull
  public final ImageView swapButton;

  /**
   * Another nested binding; use its fields, not findViewById on this root.
   */
  @NonNull
  public final ToolbarBinding footerInclude;

  @NonNull
  public final CardView cardThird;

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
   * Parameters are stored one to one in this order. Many share a type (eleven ImageViews, three
   * CardViews, two spinners), so a swapped argument still compiles but binds the wrong view.
   */
  public FragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFirst, ImageView iconB, ImageView iconC, ImageView iconD, ImageView iconE,
      TextView titleF, ImageView iconG, ConstraintLayout toolbarLayout, ImageView iconI,
      ConstraintLayout contentLayout, Guideline guideline, RecyclerView recyclerList, View divider,
      CardView cardSecond, TextView titleO, SearchBarBinding spinnerInclude,
      AppCompatSpinner spinnerLanguage, ImageView iconR, FrameLayout frameContainer,
      AppCompatSpinner spinnerTarget, ConstraintLayout panelLayout, ImageView iconV, ImageView iconW,
      ImageView iconX, ToolbarBinding footerInclude, CardView cardThird, EditText inputText,
      ImageView iconB2, ImageView iconC2, ImageView iconD2, ConstraintLayout panelSecondLayout) {
    // The local field count is passed straight through; it sizes the base class's tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFirst = cardFirst;
    this.copyButton = iconB;
    this.expandButton = iconC;
    this.shareButton = iconD;
    this.speakTranslationButton = iconE;
    this.translationText = titleF;
    this.imageButton = iconG;
    this.toolbarLayout = toolbarLayout;
    this.clearButton = iconI;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.recyclerList = recyclerList;
    this.scrim = divider;
    this.cardSecond = cardSecond;
    this.titleO = titleO;
    this.spinnerInclude = spinnerInclude;
    this.spinnerLanguage = spinnerLanguage;
    this.pasteButton = iconR;
    this.frameContainer = frameContainer;
    this.spinnerTarget = spinnerTarget;
    this.panelLayout = panelLayout;
    this.iconV = iconV;
    this.speakInputButton = iconW;
    this.swapButton = iconX;
    this.footerInclude = footerInclude;
    this.cardThird = cardThird;
    this.inputText = inputText;
    this.searchButton = iconB2;
    this.voiceButton = iconC2;
    this.handwritingButton = iconD2;
    this.panelSecondLayout = panelSecondLayout;
  }

  /**
   * With attachToRoot true the root is added to the given parent. With false the parent only
   * supplies layout params.
   */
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

  /**
   * No parent is given, so layout params on the XML root are ignored.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTranslateBinding>inflateInternal(inflater, R.layout.fragment_translate, null, false, component);
  }

  /**
   * The view must be a fragment_translate root, because the lookup is keyed on that layout id.
   */
  public static FragmentTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTranslateBinding)bind(component, view, R.layout.fragment_translate);
  }
}
