/*
 * Holds typed references to the views of the guide fragment layout. It also offers static
 * factories that either bind an already inflated view or inflate the layout themselves. The fields
 * are set once by the constructor, which a concrete subclass calls after the binding library has
 * located each view. Every factory without a component argument forwards to a component-taking
 * variant using the default binding component. So every path ends in bind or inflateInternal with
 * R.layout.fragment_guide.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.chinese.words.R;

public abstract class GuideFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconForward;
    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    public final LinearLayout startButton;
    @NonNull
    public final TextView startText;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The startLayout argument is stored as startButton. Subclasses pass views in this parameter
     * order, so swapping same-typed arguments such as the two LinearLayouts compiles but wires
     * each field to the wrong view.
     */
    public GuideFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconForward, LinearLayout indicatorLayout, LinearLayout startLayout, TextView startText, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.iconForward = iconForward;
        this.indicatorLayout = indicatorLayout;
        this.startButton = startLayout;
        this.startText = startText;
        this.viewPager = viewPager;
    }

    public static GuideFragmentBinding fromView(@NonNull View view) {
        return fromViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuideFragmentBinding fromViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding produced for this layout is not a
        // GuideFragmentBinding.
        return (GuideFragmentBinding)bind(component, view, R.layout.fragment_guide);
    }

    @NonNull
    public static GuideFragmentBinding fromInflater(@NonNull LayoutInflater inflater) {
        return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuideFragmentBinding fromInflaterWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return fromInflaterWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GuideFragmentBinding fromInflaterWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (GuideFragmentBinding)inflateInternal(inflater, R.layout.fragment_guide, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static GuideFragmentBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false returns the inflated root unattached to any view
        // group.
        return (GuideFragmentBinding)inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
    }
}
