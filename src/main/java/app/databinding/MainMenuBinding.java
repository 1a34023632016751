/*
 * Declares the binding type for the fragment_main_menu layout: a ConstraintLayout root, a
 * CardView, three ConstraintLayout entries (vocabulary, translator and dictionary), their three
 * icons and a close icon. It has no bindable variables. A subclass supplies the views, and this
 * constructor stores them, renaming some parameters to fields ending in Icon or Layout. The static
 * inflate and bind methods resolve the layout through ViewDataBinding and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class MainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CardView content;

  @NonNull
  public final ConstraintLayout dictionaryLayout;

  @NonNull
  public final ImageView iconDictionary;

  @NonNull
  public final ImageView iconTranslator;

  @NonNull
  public final ImageView iconVocabulary;

  /**
   * The layout's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout translatorLayout;

  @NonNull
  public final ConstraintLayout vocabularyLayout;

  /**
   * Parameter names differ from field names: close goes to closeIcon, and dictionary, translator
   * and vocabulary go to the matching fields ending in Layout.
   */
  public MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, CardView content, ConstraintLayout dictionary, ImageView iconDictionary,
      ImageView iconTranslator, ImageView iconVocabulary, ConstraintLayout rootLayout,
      ConstraintLayout translator, ConstraintLayout vocabulary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = close;
    this.content = content;
    this.dictionaryLayout = dictionary;
    this.iconDictionary = iconDictionary;
    this.iconTranslator = iconTranslator;
    this.iconVocabulary = iconVocabulary;
    this.rootLayout = rootLayout;
    this.translatorLayout = translator;
    this.vocabularyLayout = vocabulary;
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflated with no parent, so the root stays unattached.
    return (MainMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, null, false, bindingComponent);
  }

  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the overload below, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the tree is added to root.
    return (MainMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, bindingComponent);
  }

  public static MainMenuBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainMenuBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of a fragment_main_menu inflation for the layout id to match.
    return (MainMenuBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_main_menu);
  }
}
