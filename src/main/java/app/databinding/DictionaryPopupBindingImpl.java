/*
 * Wires the activity_dictionary_popup tree into DictionaryPopupBinding and runs the included
 * WindowDictionaryBinding alongside it. The included binding is observed as local field 0: when it
 * reports a whole-binding change, onChangeWindow sets bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the included binding. As a result, the
 * child is invalidated, checked, given the same lifecycle owner and executed whenever the parent
 * is.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DictionaryPopupBindingImpl extends DictionaryPopupBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The include sits inside slot 1 (the ConstraintLayout), and the binding for
        // the window_dictionary layout is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"window_dictionary"},
            new int[] {2},
            new int[] {com.selrilix.chinese.words.R.layout.window_dictionary});
        // Slots 3 to 7 are found by id; slots 0 and 1 are tagged views matched by mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.toolbar, 3);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.guide_line, 4);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.top_divider, 5);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.fragment, 6);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.banner_container, 7);
    }

    public DictionaryPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, layout, window binding and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DictionaryPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, namely the included window binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (WindowDictionaryBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.layout.setTag(null);
        // Registers the included binding as a child of this one, which is needed before its
        // changes can be routed back here.
        setContainedBinding(this.window);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the layout's own flag; 0x1 (window) is set only by onChangeWindow.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind also refreshes the included window.
        window.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (window.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding runs under the same lifecycle as
        // this one.
        window.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included window; any other id is not observed and returns
                // false.
                return onChangeWindow((WindowDictionaryBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, meaning a rebind is needed, only for fieldId 0; any other fieldId leaves the
     * flags unchanged and returns false.
     */
    public final boolean onChangeWindow(WindowDictionaryBinding Window, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding has nothing of its own to write, so the flags are cleared and the pass
            // moves straight to the child.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(window);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): window
        flag 1 (0x2L): null
    flag mapping end*/
}
