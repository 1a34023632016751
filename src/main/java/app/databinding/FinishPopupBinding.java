/*
 * Holds references to the six views of the layout_finish_popup layout and offers helpers that
 * inflate it or bind an already inflated view. Each non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding and casts the result to this abstract type. Which concrete subclass is built for
 * the layout id is decided by the data binding runtime, and that subclass passes the resolved
 * views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class FinishPopupBinding extends ViewDataBinding {

    @NonNull
    public final View dimView;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final LinearLayout exitButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameter names differ from the fields they fill: contentLayout is stored as cancelButton,
     * buttonLayout as exitButton and closeLayout as adContainer, so callers must pass the views in
     * this positional order.
     */
    public FinishPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, View dimView, LinearLayout contentLayout, LinearLayout buttonLayout, TextView messageText, FrameLayout closeLayout, ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dimView = dimView;
        this.cancelButton = contentLayout;
        this.exitButton = buttonLayout;
        this.messageText = messageText;
        this.adContainer = closeLayout;
        this.scrollView = scrollView;
    }

    public static FinishPopupBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FinishPopupBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must have been inflated from layout_finish_popup, because the runtime selects
        // the binding class by that layout id.
        return (FinishPopupBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_finish_popup);
    }

    @NonNull
    public static FinishPopupBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FinishPopupBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root makes attachToRoot irrelevant, and the view is returned unattached.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FinishPopupBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FinishPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish_popup, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FinishPopupBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given and nothing is attached, so the caller must add the returned root
        // view to a container itself.
        return (FinishPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_finish_popup, null, false, bindingComponent);
    }
}
