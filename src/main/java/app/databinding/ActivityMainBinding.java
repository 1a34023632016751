/*
 * Declares the typed view holder for the activity_main layout: a subclass fills the five final
 * view references through the constructor, and the static inflate and bind methods are the entry
 * points that produce it. Each overload that takes no binding component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the matching overload that does. That
 * leaves three terminal calls that name the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

/**
 * Base class for the activity_main layout: three frames, the splash view and one included
 * binding, with no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final FrameLayout fragmentFull;
    @NonNull
    public final FinishPopupBinding finishPopup;
    @NonNull
    public final View splash;

    /**
     * Stores each supplied view exactly as passed, and hands _localFieldCount unchanged to
     * ViewDataBinding; the caller must pass the views in this parameter order, since every one but
     * the nested binding shares a plain View or FrameLayout type.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout bannerContainer, FrameLayout fragment, FrameLayout fragmentFull,
        FinishPopupBinding finishPopup, View splash) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.fragment = fragment;
        this.fragmentFull = fragmentFull;
        this.finishPopup = finishPopup;
        this.splash = splash;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        // Passes a null parent with attachToRoot false, so the inflated tree comes back detached
        // and the caller must add binding.getRoot() to a container itself.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated tree is added to root at once; with false, root only
        // supplies layout params.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Looks up or creates the binding for a view tree that is already inflated; the cast
        // assumes the view really came from activity_main.
        return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
    }
}
