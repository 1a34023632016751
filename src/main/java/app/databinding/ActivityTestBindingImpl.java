/*
 * Concrete binding for activity_test. A static table maps view ids to slots in the array that
 * mapBindings fills. The constructor casts those slots into the six typed fields and the root
 * ConstraintLayout. No variables or observables are bound, so the dirty mask only records a
 * pending full invalidation, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes into the seven-slot array from mapBindings; slot 0 holds the root
        // layout, so the id-mapped views start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.image1, 1);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.image2, 2);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.image3, 3);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.image4, 4);
        sViewsWithIds.put(com.fsn.cauly.R.id.image, 5);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.button, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, so image comes
        // from slot 5 and button from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once the array is built, then setRootTag records this binding
        // on root so a later bind can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers have already set mDirtyFlags to all ones by this point;
        // invalidateAll narrows it to bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variable ids are handled here, so nothing is stored and the result is true for
            // every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass: hasPendingBindings turns false and no view
            // changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
