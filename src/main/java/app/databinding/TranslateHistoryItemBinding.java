/*
 * Base binding type for the item_translate_history row, holding its date, title and body text
 * views plus two bindable values: the history Article and a click listener. Subclasses implement
 * the two setters, and the getters return the fields as those setters last stored them. The static
 * inflate and bind overloads resolve to inflateInternal or ViewDataBinding.bind with the row
 * layout id, and cast the result to this type.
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
import model.Article;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;

public abstract class TranslateHistoryItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textBody;
    /**
     * Set through setListener. TranslateHistoryItemBindingImpl shows it in no view and reads it
     * only when the row is clicked.
     */
    @Bindable
    public TranslateFragment.HistoryAdapter.HistoryClickListener listener;
    /**
     * The row's data. In TranslateHistoryItemBindingImpl a null history leaves both texts null and
     * passes time 0 to the date view.
     */
    @Bindable
    public Article history;

    /**
     * Abstract so the implementation can set its dirty bit and notify observers on each set.
     */
    public abstract void setListener(@Nullable TranslateFragment.HistoryAdapter.HistoryClickListener listener);

    public abstract void setHistory(@Nullable Article history);

    public TranslateHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textDate, TextView textTitle, TextView textBody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDate = textDate;
        this.textTitle = textTitle;
        this.textBody = textBody;
    }

    @Nullable
    public TranslateFragment.HistoryAdapter.HistoryClickListener getListener() {
        return this.listener;
    }

    @Nullable
    public Article getHistory() {
        return this.history;
    }

    @NonNull
    public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated row is added to root; with false, root only supplies
        // layout params.
        return (TranslateHistoryItemBinding) inflateInternal(inflater, R.layout.item_translate_history, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static TranslateHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the row is inflated without layout params from a container.
        return (TranslateHistoryItemBinding) inflateInternal(inflater, R.layout.item_translate_history, null, false, bindingComponent);
    }

    public static TranslateHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TranslateHistoryItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds view as the root of an item_translate_history layout and casts the binding found
        // to this type.
        return (TranslateHistoryItemBinding) bind(bindingComponent, view, R.layout.item_translate_history);
    }
}
