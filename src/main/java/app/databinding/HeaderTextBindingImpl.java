/*
 * Fills one TextView with the category of an Item. setHeader stores the item and sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and
 * clears the flags under the lock. If either bit is set, it passes header.getCategory(), or null
 * when no header is set, to BindingAdapters.setLocalText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.Item;
import ui2.BindingAdapters;

public class HeaderTextBindingImpl extends BookHeaderItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HeaderTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the TextView handed to
        // the superclass. The id table is null, so mapBindings gets no id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HeaderTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // headerText is already set here, because field initializers run after super() returns and
        // before this line.
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment may drop a pending 0x1 bit, which does no harm since
            // executeBindings treats both bits the same.
            mDirtyFlags = 0x2L;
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
        // 1 is the id of the header variable
        if (1 == variableId) {
            // A value that is not an Item throws ClassCastException at this cast.
            setHeader((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable Item Header) {
        this.header = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable checks.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHeader call made during binding sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerCategory = null;
        Item header = this.header;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. header is
        // still null, so null goes to setLocalText.
        if ((dirtyFlags & 0x3L) != 0) {

                if (header != null) {
                    // read header.getCategory()
                    headerCategory = header.getCategory();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setLocalText(this.headerText, headerCategory);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    public final android.widget.TextView headerText = titleText;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
