/*
 * Base binding type for the fragment_vocabulary_layout_dictionary layout. It holds four label text
 * views, four matching translate text views, the translates container, a vertical bar, a guideline
 * and a toggle image, plus a bindable Dictionary set through the abstract setDictionary. The
 * static inflate and bind overloads resolve to inflateInternal or ViewDataBinding.bind with that
 * layout id, fill in DataBindingUtil's default component when none is given, and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Dictionary;

public abstract class VocabularyDictionaryFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideVertical;
    @NonNull
    public final TextView firstTranslate;
    @NonNull
    public final TextView fourthTranslate;
    @NonNull
    public final TextView secondTranslate;
    @NonNull
    public final TextView thirdTranslate;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ConstraintLayout translates;
    @NonNull
    public final View verticalBar;
    /**
     * Assigned from the constructor parameter visibleIcon.
     */
    @NonNull
    public final ImageView toggleButton;
    /**
     * In VocabularyDictionaryFragmentBindingImpl a null dictionary makes every translate view get
     * a null entry list.
     */
    @Bindable
    public Dictionary dictionary;

    public abstract void setDictionary(@Nullable Dictionary dictionary);

    /**
     * Parameter order differs from field order: the four labels come before the four translates,
     * and the last argument is stored as toggleButton.
     */
    public VocabularyDictionaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideVertical, TextView textFirst, TextView textFourth,
                                               TextView textSecond, TextView textThird, TextView firstTranslate, TextView fourthTranslate,
                                               TextView secondTranslate, TextView thirdTranslate, ConstraintLayout translates,
                                               View verticalBar, ImageView visibleIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideVertical = guideVertical;
        this.textFirst = textFirst;
        this.textFourth = textFourth;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.firstTranslate = firstTranslate;
        this.fourthTranslate = fourthTranslate;
        this.secondTranslate = secondTranslate;
        this.thirdTranslate = thirdTranslate;
        this.translates = translates;
        this.verticalBar = verticalBar;
        this.toggleButton = visibleIcon;
    }

    @Nullable
    public Dictionary getDictionary() {
        return this.dictionary;
    }

    @NonNull
    public static VocabularyDictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VocabularyDictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VocabularyDictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (VocabularyDictionaryFragmentBinding) inflateInternal(inflater, R.layout.fragment_vocabulary_layout_dictionary, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VocabularyDictionaryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout is inflated without layout params from a container.
        return (VocabularyDictionaryFragmentBinding) inflateInternal(inflater, R.layout.fragment_vocabulary_layout_dictionary, null, false, bindingComponent);
    }

    public static VocabularyDictionaryFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VocabularyDictionaryFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds view as the root of this layout and casts the binding found to this type.
        return (VocabularyDictionaryFragmentBinding) bind(bindingComponent, view, R.layout.fragment_vocabulary_layout_dictionary);
    }
}
