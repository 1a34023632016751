/*
 * Exposes typed references to five views of the list fragment layout: a guideline, an image, a
 * RecyclerView and two ConstraintLayout containers. It also supplies static factories that bind an
 * existing view or inflate R.layout.fragment_list. A concrete subclass passes the located views to
 * the constructor, which stores them in final fields, so callers read fields instead of searching
 * the hierarchy. The convenience factories fill in the default binding component and delegate to
 * the component-taking versions, which end in bind or inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;

public abstract class ListFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final ConstraintLayout emptyContainer;

    /**
     * listContainer and emptyContainer share a type. A caller that swaps their argument positions
     * still compiles but wires each field to the other container.
     */
    public ListFragmentBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView imageView, RecyclerView recyclerView, ConstraintLayout listContainer, ConstraintLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
        this.emptyContainer = emptyContainer;
    }

    public static ListFragmentBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListFragmentBinding fromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Casting to ListFragmentBinding throws ClassCastException if the binding returned for the
        // view is of another class.
        return (ListFragmentBinding)bind(component, view, R.layout.fragment_list);
    }

    @NonNull
    public static ListFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListFragmentBinding fromInflaterWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListFragmentBinding fromInflaterWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ListFragmentBinding)inflateInternal(inflater, R.layout.fragment_list, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ListFragmentBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root comes back detached and without layout params
        // derived from a parent.
        return (ListFragmentBinding)inflateInternal(inflater, R.layout.fragment_list, null, false, component);
    }
}
