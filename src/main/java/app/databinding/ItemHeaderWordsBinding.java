/*
 * Declares the typed holder for the item_header_words layout: one header TextView plus a bindable
 * Item view model whose setter is left abstract for a subclass. Each static inflate or bind
 * overload without a binding component supplies DataBindingUtil.getDefaultComponent() and
 * forwards, so only the three terminal methods name the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

import model.Item;

public abstract class ItemHeaderWordsBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;

    /**
     * Returned by getViewModel; this class never writes it, so it is null until assigned
     * elsewhere.
     */
    @Bindable
    public Item mViewModel;

    public ItemHeaderWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
    }

    public abstract void setViewModel(@Nullable Item viewModel);

    @Nullable
    public Item getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Null parent and attachToRoot false: the row is returned unattached and without container
        // layout params, and the caller attaches the root itself.
        return (ItemHeaderWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header_words, null, false, _bindingComponent);
    }

    @NonNull
    public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHeaderWordsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the row is added to root immediately; with false, root still
        // supplies layout params for the inflated root.
        return (ItemHeaderWordsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_header_words, root, attachToRoot, _bindingComponent);
    }

    public static ItemHeaderWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHeaderWordsBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        // The cast assumes the view tree was inflated from item_header_words.
        return (ItemHeaderWordsBinding)bind(_bindingComponent, view, R.layout.item_header_words);
    }
}
