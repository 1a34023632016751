/*
 * Gives typed access to the web view fragment layout: an error panel with icon and message, a
 * loading progress bar with its spacer, a divider, and the WebView itself. The toolbar is held as
 * a nested SimpleToolbarBinding rather than a view. A concrete subclass hands the located views
 * and the nested binding to the constructor, which stores them once in final fields. The static
 * factories either bind an existing view or inflate R.layout.fragment_web_view, and the variants
 * without a component delegate using the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class WebViewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout errorLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView message;
    @NonNull
    public final ContentLoadingProgressBar progress;
    @NonNull
    public final Space progressMargin;
    /**
     * Nested binding for the included toolbar layout; its views are reached through its own
     * fields.
     */
    @NonNull
    public final SimpleToolbarBinding toolbar;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final WebView web;

    /**
     * The subclass passes these positionally from its mapped array, so the parameter order here
     * must stay in step with the casts there.
     */
    public WebViewFragmentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout errorLayout, ImageView icon, TextView message, ContentLoadingProgressBar progress, Space progressMargin, SimpleToolbarBinding toolbar, View toolbarDivider, WebView web) {
        super(bindingComponent, root, localFieldCount);
        this.errorLayout = errorLayout;
        this.icon = icon;
        this.message = message;
        this.progress = progress;
        this.progressMargin = progressMargin;
        this.toolbar = toolbar;
        this.toolbarDivider = toolbarDivider;
        this.web = web;
    }

    public static WebViewFragmentBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewFragmentBinding fromViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (WebViewFragmentBinding)bind(component, view, R.layout.fragment_web_view);
    }

    @NonNull
    public static WebViewFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewFragmentBinding fromInflaterWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewFragmentBinding fromInflaterWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent false, a non-null parent still lets the inflater build layout params
        // for the root without adding it.
        return (WebViewFragmentBinding)inflateInternal(inflater, R.layout.fragment_web_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static WebViewFragmentBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (WebViewFragmentBinding)inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
    }
}
