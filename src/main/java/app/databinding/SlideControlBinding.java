/*
 * Binds the control panel layout with a FrameLayout root and no data variables. The static table
 * gives ids for slots 1 to 8, and the constructor hands those views to ControlPanelBinding.
 * Because nothing is bound, executeBindings only clears mDirtyFlags. hasPendingBindings therefore
 * reports true from construction until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fsn.cauly.R;

public class SlideControlBinding extends ControlPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's number is its slot in the bindings array. Slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.previous, 2);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.favorite, 3);
        sViewsWithIds.put(R.id.slide, 4);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.speak, 5);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.next, 6);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.icon_timer, 7);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.timer, 8);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public SlideControlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public SlideControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match ControlPanelBinding's parameter order. For example, slot 4
        // (id slide) becomes playButton and slot 7 (id icon_timer) becomes countdownIcon.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since no variables need separate flags for their
                // changes.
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
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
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
