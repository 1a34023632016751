package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;

/**
 * Typed references for fragment_word_list. toolbar is a nested SimpleToolbarBinding from an
 * included layout, not a plain view.
 */
public abstract class WordListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final SimpleToolbarBinding toolbar;

    /**
     * Stores the three references once. A subclass supplies them positionally, so the order
     * recyclerView, container, toolbar must match its casts.
     */
    public WordListFragmentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ConstraintLayout container, SimpleToolbarBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.container = container;
        this.toolbar = toolbar;
    }

    public static WordListFragmentBinding fromView(@NonNull View view) {
        // Binds an already inflated fragment_word_list view with the default component, through
        // the deprecated component variant.
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WordListFragmentBinding fromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException when the binding returned for the view is of another
        // type.
        return (WordListFragmentBinding)bind(component, view, R.layout.fragment_word_list);
    }

    @NonNull
    public static WordListFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no layout params from a container
        // until it is added to one.
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WordListFragmentBinding fromInflaterWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; with true the root is
        // also added to it.
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WordListFragmentBinding fromInflaterWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (WordListFragmentBinding)inflateInternal(inflater, R.layout.fragment_word_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static WordListFragmentBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a root detached from any view group.
        return (WordListFragmentBinding)inflateInternal(inflater, R.layout.fragment_word_list, null, false, component);
    }
}
