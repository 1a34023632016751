/*
 * Declares the typed holder for the fragment_vocabulary layout: direct references to its frames,
 * clocks, overlay, divider and layouts, plus six nested bindings for included sections such as the
 * control panel, dictionary, thumbnails, slide, toolbar and word. It also carries three bindable
 * values, an Item view model, a Dictionary and a Word. Their setters are abstract, so the concrete
 * subclass decides how a new value reaches the views, while the getters here just return the
 * stored field. The static inflate and bind overloads create or attach the binding, filling in the
 * default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.Word;

import model.Item;

public abstract class FragmentVocabularyBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout advertisement;
    @NonNull
    public final View blackOverlay;
    @NonNull
    public final TextClock clock;
    @NonNull
    public final ConstraintLayout clockLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View controlDivider;
    @NonNull
    public final ControlPanelBinding controlPanelBinding;
    @NonNull
    public final TextClock date;
    @NonNull
    public final VocabularyDictionaryFragmentBinding dictionaryBinding;
    @NonNull
    public final ImageView expandedImage;
    @NonNull
    public final FrameLayout expandedImageLayout;
    @NonNull
    public final ThumbnailsBinding thumbnailsBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final VocabularySlideBinding slideBinding;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final WordLayoutBinding wordBinding;

    /**
     * Read back by getViewModel; this class never assigns it, so it is null until a subclass
     * setter or other code does.
     */
    @Bindable
    public Item mViewModel;

    /**
     * Same arrangement as mViewModel: getDictionary returns whatever was stored here, null before
     * that.
     */
    @Bindable
    public Dictionary mDictionary;

    @Bindable
    public Word mWord;

    /**
     * Takes seventeen views and nested bindings in a fixed order and stores each as-is; swapping
     * two arguments of the same type, such as clock and date or the three ConstraintLayouts, still
     * compiles but wires the wrong views.
     */
    public FragmentVocabularyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout advertisement, View blackOverlay, TextClock clock, ConstraintLayout clockLayout,
        ConstraintLayout contentLayout, View controlDivider, ControlPanelBinding controlPanelBinding,
        TextClock date, VocabularyDictionaryFragmentBinding dictionaryBinding,
        ImageView expandedImage, FrameLayout expandedImageLayout, ThumbnailsBinding thumbnailsBinding,
        ConstraintLayout rootLayout, CardView rootCard,
        VocabularySlideBinding slideBinding, ToolbarBinding toolbarBinding,
        WordLayoutBinding wordBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advertisement = advertisement;
        this.blackOverlay = blackOverlay;
        this.clock = clock;
        this.clockLayout = clockLayout;
        this.contentLayout = contentLayout;
        this.controlDivider = controlDivider;
        this.controlPanelBinding = controlPanelBinding;
        this.date = date;
        this.dictionaryBinding = dictionaryBinding;
        this.expandedImage = expandedImage;
        this.expandedImageLayout = expandedImageLayout;
        this.thumbnailsBinding = thumbnailsBinding;
        this.rootLayout = rootLayout;
        this.rootCard = rootCard;
        this.slideBinding = slideBinding;
        this.toolbarBinding = toolbarBinding;
        this.wordBinding = wordBinding;
    }

    /**
     * Abstract, so each concrete binding decides how a new Item marks its views for rebinding;
     * null is an accepted value.
     */
    public abstract void setViewModel(@Nullable Item viewModel);

    @Nullable
    public Item getViewModel() {
        return mViewModel;
    }

    public abstract void setDictionary(@Nullable Dictionary dictionary);

    @Nullable
    public Dictionary getDictionary() {
        return mDictionary;
    }

    public abstract void setWord(@Nullable Word word);

    @Nullable
    public Word getWord() {
        return mWord;
    }

    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Inflates without a parent and unattached, so no layout params from a container are
        // applied and the caller must attach the root itself.
        return (FragmentVocabularyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; with attachToRoot true the inflated tree is added
        // to root at once, and with false root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVocabularyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (FragmentVocabularyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary, root, attachToRoot, _bindingComponent);
    }

    public static FragmentVocabularyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVocabularyBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // Binds a view tree that is already inflated; the cast presumes the view came from
        // fragment_vocabulary.
        return (FragmentVocabularyBinding)bind(_bindingComponent, view, R.layout.fragment_vocabulary);
    }
}
