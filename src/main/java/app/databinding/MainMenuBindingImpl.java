/*
 * Fills MainMenuBinding's nine view fields from an inflated fragment_main_menu tree and keeps one
 * dirty bit. The constructor maps eight child views by id into slots 1 to 8, takes the root from
 * slot 0, and calls invalidateAll. With no variables, executeBindings only clears the bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MainMenuBindingImpl extends MainMenuBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this tree.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The content id comes from another package's R class, not the app's; mapBindings looks it
        // up in the same tree, so the CardView must carry that exact id.
        sViewsWithIds.put(com.fsn.cauly.R.id.content, 1);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.vocabulary, 2);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.icon_vocabulary, 3);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.translator, 4);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.icon_translator, 5);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.dictionary, 6);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.icon_dictionary, 7);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.close, 8);
    }

    public MainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is close, 1 is content, 6 is dictionary, 7, 5 and 3 are the icons, 0 is the root,
        // 4 is translator and 2 is vocabulary, with 0 observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Only the root carries a layout tag to clear; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, standing for the layout since there are no variables.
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
            // Every id is reported as set, though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
