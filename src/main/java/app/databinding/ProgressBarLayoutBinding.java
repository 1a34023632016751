/*
 * Declares typed references to an icon, a seek bar and a value text for the progress bar layout.
 * Static factories either bind an existing view or inflate R.layout.layout_progress_bar. A
 * concrete subclass passes the views found by the binding library to the constructor, which stores
 * them in final fields. Each factory without a component argument supplies the default component
 * and delegates, so every path ends in bind or inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class ProgressBarLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final TextView valueText;

    /**
     * The progress and text parameters are stored as seekBar and valueText. Callers must keep the
     * icon, seek bar, text order.
     */
    public ProgressBarLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, AppCompatSeekBar progress, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.seekBar = progress;
        this.valueText = text;
    }

    public static ProgressBarLayoutBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProgressBarLayoutBinding fromViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ProgressBarLayoutBinding)bind(component, view, R.layout.layout_progress_bar);
    }

    @NonNull
    public static ProgressBarLayoutBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ProgressBarLayoutBinding fromInflaterWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflated root is added to parent. With false, parent is
        // only used to resolve the root's layout params.
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProgressBarLayoutBinding fromInflaterWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ProgressBarLayoutBinding)inflateInternal(inflater, R.layout.layout_progress_bar, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ProgressBarLayoutBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns a detached root.
        return (ProgressBarLayoutBinding)inflateInternal(inflater, R.layout.layout_progress_bar, null, false, component);
    }
}
