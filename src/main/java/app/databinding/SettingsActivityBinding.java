/*
 * Base binding type for the activity_settings layout, holding its banner container, fragment frame
 * and coordinator root. Its static inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with that layout id, then cast the result to this class. The overloads
 * without a component argument supply DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class SettingsActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final CoordinatorLayout root;

    /**
     * _localFieldCount goes straight to ViewDataBinding. SettingsActivityBindingImpl passes 0
     * because it observes no fields.
     */
    public SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bannerContainer, FrameLayout fragment, CoordinatorLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.fragment = fragment;
        this.root = root;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (SettingsActivityBinding) inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the layout is inflated without layout params from a container.
        return (SettingsActivityBinding) inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }

    public static SettingsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds view as the root of an activity_settings layout and casts the binding found to
        // this class.
        return (SettingsActivityBinding) bind(bindingComponent, view, R.layout.activity_settings);
    }
}
