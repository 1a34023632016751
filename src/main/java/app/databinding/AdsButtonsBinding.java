/*
 * Binds a layout of six buttons, a frame container and a constraint-layout root by passing the
 * views found by id to the base class. It binds no variables, so its only state is one dirty bit:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selrilix.chinese.words.R;

public class AdsButtonsBinding extends AdsButtonsBindingBase {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1 lasts only until the constructor's invalidateAll call sets the flags to 1.
     */
    public long mDirtyFlags = -1;
    /**
     * Field initializers run after the superclass constructor returns, so this copies whatever
     * main holds once the base class has assigned it.
     */
    public final ConstraintLayout rootLayout = main;

    static {
        sViewsWithIds.put(R.id.button_facebook, 1);
        sViewsWithIds.put(R.id.button_admob, 2);
        sViewsWithIds.put(R.id.button_sequentially, 3);
        sViewsWithIds.put(R.id.button_fb_banner, 4);
        sViewsWithIds.put(R.id.button_admob_banner, 5);
        sViewsWithIds.put(R.id.button_admix_banner, 6);
        sViewsWithIds.put(com.fsn.cauly.R.id.container, 7);
    }

    public AdsButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    public AdsButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order comes from the base constructor, not from slot numbers: slot 6 goes
        // first, slot 1 fourth and slot 0, the root, last.
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[2], (Button) bindings[5], (Button) bindings[1], (Button) bindings[4], (Button) bindings[3], (FrameLayout) bindings[7], (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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
    }
}
