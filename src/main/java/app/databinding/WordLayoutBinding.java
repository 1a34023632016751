/*
 * Abstract binding for the vocabulary word layout. It holds references to six views and two
 * bindable variables, a Word and an Item, whose setters the concrete subclass implements. The
 * static helpers inflate fragment_vocabulary_layout_word or bind an existing view tree, delegating
 * to ViewDataBinding and casting the result to this type. The getters only read mWord and
 * mDictionary; those public fields are written outside this class, through the subclass's setters
 * or by direct assignment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Word;

import model.Item;

public abstract class WordLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView header;
    @NonNull
    public final ConstraintLayout wordContainer;
    @NonNull
    public final ImageView dictionaryButton;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView pinyinText;
    @NonNull
    public final AppCompatTextView wordText;

    @Bindable
    public Word mWord;
    @Bindable
    public Item mDictionary;

    /**
     * Only view references are stored here; mWord and mDictionary stay null until something
     * assigns them.
     */
    public WordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header, ConstraintLayout wordContainer, ImageView dictionaryButton, ConstraintLayout contentLayout, TextView pinyinText, AppCompatTextView wordText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.wordContainer = wordContainer;
        this.dictionaryButton = dictionaryButton;
        this.contentLayout = contentLayout;
        this.pinyinText = pinyinText;
        this.wordText = wordText;
    }

    public static WordLayoutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from fragment_vocabulary_layout_word, since the runtime picks the
        // binding class by that layout id.
        return (WordLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_vocabulary_layout_word);
    }

    @NonNull
    public static WordLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect and the view is returned unattached.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_word, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WordLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WordLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_word, null, false, bindingComponent);
    }

    /**
     * Implemented by the concrete binding; null is an accepted value.
     */
    public abstract void setWord(@Nullable Word word);

    @Nullable
    public Word getWord() {
        return mWord;
    }

    public abstract void setDictionary(@Nullable Item dictionary);

    @Nullable
    public Item getDictionary() {
        return mDictionary;
    }
}
