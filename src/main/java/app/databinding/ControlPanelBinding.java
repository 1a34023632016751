/*
 * Exposes the views of the fragment_vocabulary_layout_control_panel layout: a background
 * container, previous, next, play, speak and favorite buttons, and a countdown icon and text. The
 * constructor receives these views by position and stores them under different names. The static
 * inflate and bind overloads create or attach an instance for that layout through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class ControlPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout toolbarBackground;

    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final ImageView countdownIcon;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView speakButton;

    @NonNull
    public final TextView countdownText;

    /**
     * Parameters map to fields by position, not by name: containerLayout to toolbarBackground,
     * favorite to favoriteButton, iconTimer to countdownIcon, next to nextButton, previous to
     * previousButton, slide to playButton, speak to speakButton and timer to countdownText. A
     * subclass that passes views in another order would wire a button to the wrong field.
     */
    public ControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout containerLayout, ImageView favorite, ImageView iconTimer, ImageView next, ImageView previous, ImageView slide, ImageView speak, TextView timer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBackground = containerLayout;
        this.favoriteButton = favorite;
        this.countdownIcon = iconTimer;
        this.nextButton = next;
        this.previousButton = previous;
        this.playButton = slide;
        this.speakButton = speak;
        this.countdownText = timer;
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast assumes the layout resolves to a ControlPanelBinding subclass. The null root
        // leaves the panel detached.
        return (ControlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, null, false, component);
    }

    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ControlPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ControlPanelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vocabulary_layout_control_panel, root, attachToRoot, component);
    }

    public static ControlPanelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ControlPanelBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Attaches to a control panel view that is already inflated instead of creating one.
        return (ControlPanelBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_vocabulary_layout_control_panel);
    }
}
