/*
 * Concrete binding for the popup layout. mapBindings fills a five-slot array from the id table,
 * and the constructor hands those views to the parent. Because the layout binds no data and has no
 * includes or observed fields, the rest of the class only tracks one dirty flag: invalidateAll
 * sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DictionaryPopupBindingImpl2 extends DictionaryPopupBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null here.
        includes = null;
        // Slot 0 is the root CoordinatorLayout, and ids map to slots 1 to 4. One of these ids
        // comes from a different package's R class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selrilix.chinese.words.R.id.guide_line, 1);
        viewsWithIds.put(com.fsn.cauly.R.id.content, 2);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.close, 3);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.fragment, 4);
    }

    public DictionaryPopupBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public DictionaryPopupBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        // Only the root carried a binding tag to clear; setRootTag then links the root view to
        // this binding.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, the one labelled null in the mapping below.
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
        // With no local fields the switch has no cases, so every call returns false.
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
