/*
 * Concrete binding for activity_settings that ties an included toolbar layout into its own cycle.
 * The included SimpleToolbarBinding is registered as a contained binding, and invalidation,
 * pending-binding checks, the lifecycle owner and execution are all passed on to it. The activity
 * binds no variables, so its own state is a single dirty bit: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.selrilix.chinese.words.R;

public class SettingsActivityBindingImpl extends SettingsActivityBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final AppBarLayout appBar;
    @Nullable
    public final SimpleToolbarBinding includedToolbar;
    public long mDirtyFlags = -1;

    static {
        // Five slots: 0 root, 1 app bar, 2 the included toolbar binding, 3 fragment and 4 banner
        // container.
        INCLUDES = new IncludedLayouts(5);
        // Declares that the view in slot 1 includes layout_simple_tool_bar and that its binding
        // goes in slot 2, which the constructor then reads as includedToolbar.
        INCLUDES.setIncludes(1, new String[]{"layout_simple_tool_bar"}, new int[]{2}, new int[]{R.layout.layout_simple_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
    }

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    public SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[3], (CoordinatorLayout) bindings[0]);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.includedToolbar = (SimpleToolbarBinding) bindings[2];
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.includedToolbar);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The child is invalidated too, so a full rebind also refreshes the toolbar, not only this
        // binding.
        this.includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The result is true if this binding's own flag is set or the included toolbar still
            // has pending bindings. The child is only asked when the own flag is clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as the activity binding.
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The child is executed on every pass, whatever this binding's flag held.
        executeBindingsOn(this.includedToolbar);
    }
}
