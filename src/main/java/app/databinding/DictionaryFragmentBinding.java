/*
 * Holds typed references to the views of the dictionary search screen layout, and offers static
 * helpers that either inflate that layout or bind an already inflated view to it. Every bindView
 * and inflateView overload ends in ViewDataBinding.bind or inflateInternal with the
 * fragment_dictionary layout id. The cast to this abstract type works because the data binding
 * runtime builds the concrete subclass it maps to that layout id. The constructor receives each
 * view already resolved by that subclass and stores it under the name the rest of the app reads.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.ToggleViewPager;

public abstract class DictionaryFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final FrameLayout editLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final ImageView historyButton;
    @NonNull
    public final Space historyMargin;
    @NonNull
    public final CardView historyLayout;
    /**
     * The constructor casts the received LayoutChineseWritingBinding to SearchBarBinding, so the
     * object passed must be both types or construction throws ClassCastException.
     */
    @NonNull
    public final SearchBarBinding handwriting;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToggleViewPager viewPager;
    @NonNull
    public final ImageView handwritingButton;
    @NonNull
    public final View handwritingBackground;

    /**
     * The constructor assigns the single contentLayout argument both here and to
     * handwritingLayout, so the two fields hold the same instance.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /** The panel that holds the handwriting include, under the name the fragment uses. */
    @NonNull
    public final ConstraintLayout handwritingLayout;

    /**
     * Views arrive in positional order, and several are renamed on storing: editText becomes
     * searchEdit, histories becomes historyList, layoutHistory becomes historyLayout, tabs becomes
     * tabLayout, and writingButton and writingBackground become handwritingButton and
     * handwritingBackground. _localFieldCount tells the base class how many observer slots the
     * subclass uses.
     */
    public DictionaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearButton, FrameLayout editLayout, EditText editText, RecyclerView histories, ImageView historyButton, Space historyMargin, CardView layoutHistory, LayoutChineseWritingBinding chineseWriting, ConstraintLayout container, ImageView searchButton, TabLayout tabs, ToggleViewPager viewPager, ImageView writingButton, View writingBackground, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearButton = clearButton;
        this.editLayout = editLayout;
        this.searchEdit = editText;
        this.historyList = histories;
        this.historyButton = historyButton;
        this.historyMargin = historyMargin;
        this.historyLayout = layoutHistory;
        this.handwriting = (SearchBarBinding) chineseWriting;
        this.container = container;
        this.searchButton = searchButton;
        this.tabLayout = tabs;
        this.viewPager = viewPager;
        this.handwritingButton = writingButton;
        this.handwritingBackground = writingBackground;
        this.contentLayout = contentLayout;
        this.handwritingLayout = contentLayout;
    }

    /**
     * Uses DataBindingUtil's process-wide default component, which is null unless the app has
     * installed one.
     */
    public static DictionaryFragmentBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DictionaryFragmentBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The runtime picks the binding class from the fragment_dictionary layout id and builds it
        // over the given view, so the view must have been inflated from that layout.
        return (DictionaryFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dictionary);
    }

    @NonNull
    public static DictionaryFragmentBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DictionaryFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DictionaryFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DictionaryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DictionaryFragmentBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated root gets no parent layout parameters
        // and stays detached until the caller adds it.
        return (DictionaryFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary, null, false, bindingComponent);
    }
}
