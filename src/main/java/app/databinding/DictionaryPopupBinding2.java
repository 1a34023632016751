/*
 * Typed view holder for the dictionary popup layout, with static helpers that inflate
 * fragment_dictionary_popup or bind an existing view tree to it. Each overload without a component
 * argument fills in DataBindingUtil's default component and delegates to a deprecated overload.
 * That overload calls ViewDataBinding and casts the result, which is the concrete subclass the
 * runtime maps to this layout id. The constructor only stores the five views that subclass
 * resolves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class DictionaryPopupBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ConstraintLayout popupLayout;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final View guideLine;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Stores view references only; the concrete subclass passes 0 as _localFieldCount because
     * nothing here is observed.
     */
    public DictionaryPopupBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, ConstraintLayout popupLayout, FrameLayout fragmentContainer, View guideLine, CoordinatorLayout coordinatorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.popupLayout = popupLayout;
        this.fragmentContainer = fragmentContainer;
        this.guideLine = guideLine;
        this.coordinatorLayout = coordinatorLayout;
    }

    public static DictionaryPopupBinding2 bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DictionaryPopupBinding2 bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The runtime chooses the binding class by the fragment_dictionary_popup layout id, so the
        // view must have been inflated from that layout.
        return (DictionaryPopupBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_dictionary_popup);
    }

    @NonNull
    public static DictionaryPopupBinding2 inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DictionaryPopupBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, in which case attachToRoot has no effect and the inflated view is
        // returned unattached.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DictionaryPopupBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DictionaryPopupBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary_popup, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DictionaryPopupBinding2 inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with no parent and no attaching, so the view comes
        // back detached.
        return (DictionaryPopupBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dictionary_popup, null, false, bindingComponent);
    }
}
