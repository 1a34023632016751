/*
 * Concrete binding for the web view fragment that also drives the nested toolbar binding. The
 * library maps nine slots: the root in 0, the included toolbar binding in 1 as described by
 * includes, and seven id-matched views in 2 to 8. Invalidation, pending checks, rebinding and the
 * lifecycle owner all cascade from here to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.chinese.words.R;

public class WebViewFragmentBindingImpl extends WebViewFragmentBinding {

    public long dirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        // There are no expressions of its own to evaluate, so rebinding only runs the toolbar's
        // pending bindings.
        executeBindingsOn(this.toolbar);
    }

    public WebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    public WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[4], (ImageView)bindings[5], (TextView)bindings[6], (ContentLoadingProgressBar)bindings[8], (Space)bindings[7], (SimpleToolbarBinding)bindings[1], (View)bindings[3], (WebView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work if either this binding or the toolbar has any.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks a full rebind. Bit 1 is the one onToolbarChanged sets.
            this.dirtyFlags = 2L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                // Local field 0 is the only one declared, through localFieldCount 1, and its
                // changes are routed to the toolbar handler.
                return this.onToolbarChanged((SimpleToolbarBinding)object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onToolbarChanged(SimpleToolbarBinding toolbar, int fieldId) {
        // Only field id 0 marks this binding dirty with bit 1. Any other field change is ignored
        // and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the nested toolbar binding uses the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        // The root, slot 0, holds one include, layout_simple_tool_bar, whose binding lands in slot
        // 1 of the mapped array.
        includes.setIncludes(0, new String[]{"layout_simple_tool_bar"}, new int[]{1}, new int[]{R.layout.layout_simple_tool_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.web, 2);
        viewsWithIds.put(R.id.toolbar_divider, 3);
        viewsWithIds.put(R.id.error_layout, 4);
        viewsWithIds.put(com.fsn.cauly.R.id.icon, 5);
        viewsWithIds.put(com.fsn.cauly.R.id.message, 6);
        viewsWithIds.put(R.id.progress_margin, 7);
        viewsWithIds.put(R.id.progress, 8);
    }
}
