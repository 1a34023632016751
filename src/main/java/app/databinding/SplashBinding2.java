/*
 * Binds a layout whose ConstraintLayout root holds three FrameLayouts, a splash view and an
 * included finish popup layout with its own binding. The included binding is registered as
 * contained. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to it, so the popup is refreshed in the same pass as this binding. No variables are bound here;
 * mDirtyFlags only records invalidation and changes reported for the popup.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.chinese.words.R;

public class SplashBinding2 extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The include is declared on slot 0, the root, which puts the
        // layout_finish_popup binding in slot 1, and ids fill slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_finish_popup"},
            new int[] {1},
            new int[] {R.layout.layout_finish_popup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.fragment_full, 4);
        sViewsWithIds.put(R.id.splash, 5);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SplashBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SplashBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field, for the included popup binding held in finishPopup. It is localFieldId
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (FinishPopupBinding) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Marks finishPopup as a binding contained in this one. It is the object behind local
        // field 0.
        setContainedBinding(this.finishPopup);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and bit 0x1 a change reported by the popup.
                // The popup is invalidated too, so both rebind.
                mDirtyFlags = 0x2L;
        }
        finishPopup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (finishPopup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        finishPopup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFinishPopup((FinishPopupBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFinishPopup(FinishPopupBinding FinishPopupObj, int fieldId) {
        // Field id 0 means the popup binding as a whole changed. Other field ids are ignored and
        // return false.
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
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the popup right after this binding clears its own flags.
        executeBindingsOn(finishPopup);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
