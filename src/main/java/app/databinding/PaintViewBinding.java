/*
 * Concrete binding for a handwriting panel, built on SearchBarBinding. mapBindings fills a
 * six-slot array from the id table. Slots 1 to 5 go to the parent's constructor, and slot 0, the
 * root ConstraintLayout, is kept here as rootLayout. The layout binds no data, so the rebind cycle
 * only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaintViewBinding extends SearchBarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Ids map to slots 1 to 5; slot 0 is the root and needs no id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selrilix.chinese.words.R.id.paint_view, 1);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.close, 2);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.reset, 3);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.undo, 4);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.list, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaintViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 6 covers the root plus the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public PaintViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order: slot 2 (id close), slot 5 (id list), slot 1 (id
        // paint_view), slot 3 (id reset), then slot 4 (id undo).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.selrilix.chinese.words.ui.PaintView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // The root is not passed to the parent, so it is kept here; its tag is cleared because
        // mapBindings has already read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the one labelled null below.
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
        // There are no observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
