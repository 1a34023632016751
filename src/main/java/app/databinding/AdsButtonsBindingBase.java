/*
 * Holds typed references to the views of the activity_native_ad layout: six buttons, a FrameLayout
 * placeholder and the root ConstraintLayout, each assigned once in the constructor and final
 * afterwards. The static inflate and bind overloads are how callers get an instance. Each one ends
 * in a ViewDataBinding call with R.layout.activity_native_ad and casts the result to this type.
 * The shorter overloads only fill in DataBindingUtil's default component before delegating.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class AdsButtonsBindingBase extends ViewDataBinding {
    @NonNull
    public final Button buttonAdmixBanner;

    @NonNull
    public final Button buttonAdmob;

    @NonNull
    public final Button buttonAdmobBanner;

    @NonNull
    public final Button buttonFacebook;

    @NonNull
    public final Button buttonFbBanner;

    @NonNull
    public final Button buttonSequentially;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final ConstraintLayout main;

    /**
     * _localFieldCount goes straight to ViewDataBinding and counts the observable fields a
     * subclass tracks. The view arguments are stored as given, so they must already be the views
     * of this layout.
     */
    public AdsButtonsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Button buttonAdmixBanner, Button buttonAdmob, Button buttonAdmobBanner, Button buttonFacebook, Button buttonFbBanner, Button buttonSequentially, FrameLayout flAdplaceholder, ConstraintLayout main) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonAdmixBanner = buttonAdmixBanner;
        this.buttonAdmob = buttonAdmob;
        this.buttonAdmobBanner = buttonAdmobBanner;
        this.buttonFacebook = buttonFacebook;
        this.buttonFbBanner = buttonFbBanner;
        this.buttonSequentially = buttonSequentially;
        this.flAdplaceholder = flAdplaceholder;
        this.main = main;
    }

    @NonNull
    public static AdsButtonsBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdsButtonsBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view tree, and the caller adds
        // the root view to a parent later.
        return (AdsButtonsBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad, null, false, component);
    }

    @NonNull
    public static AdsButtonsBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdsButtonsBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdsButtonsBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.activity_native_ad, root, attachToRoot, component);
    }

    public static AdsButtonsBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdsButtonsBindingBase bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Binds a view tree that already exists instead of inflating a new one. The view must come
        // from activity_native_ad for the cast to this type to succeed.
        return (AdsButtonsBindingBase)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_native_ad);
    }
}
