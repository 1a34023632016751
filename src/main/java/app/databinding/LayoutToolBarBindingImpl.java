/*
 * Concrete binding for layout_tool_bar that only locates views: with no variables or expressions,
 * executeBindings just clears the dirty flags, and setVariable reports every id as set. Views are
 * found through sViewsWithIds, which gives each view id a binding index, and the constructor hands
 * the views to its parent in parameter order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public class LayoutToolBarBindingImpl extends ToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root Toolbar; the six ids below take indexes 1 to 6, which gives
        // the seven slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter, 1);
        sViewsWithIds.put(com.fsn.cauly.R.id.center, 2);
        sViewsWithIds.put(com.fsn.cauly.R.id.icon, 3);
        sViewsWithIds.put(com.fsn.cauly.R.id.title, 4);
        sViewsWithIds.put(R.id.button_settings, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public LayoutToolBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutToolBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: index 5, the button_settings view, goes first as settingsButton, and index 0,
        // the root, goes last as the toolbar.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (Toolbar) bindings[0]
            );
        // Only the root's tag is cleared; the other views are found by id.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it marks a full rebind, which executeBindings clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
