/*
 * Concrete binding for the dictionary screen: it maps each view of the layout into an array slot,
 * hands those slots to the abstract parent, and keeps the included handwriting binding in step
 * with its own rebind cycle. The static tables are built once when the class loads. Each
 * constructor call then passes them to mapBindings, which walks the view tree and fills a 15-slot
 * array. Dirty bits in mDirtyFlags record pending work. invalidateAll, onWritingChanged and
 * executeBindings set and clear them under the object's lock, and executeBindings forwards to the
 * include so its pending work runs in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class DictionaryFragmentBindingImpl extends DictionaryFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slot 1, the content ConstraintLayout, contains the layout_chinese_writing include, whose
        // binding goes to slot 2. The size 15 matches the slot count later passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(1, new String[] {"layout_chinese_writing"}, new int[] {2}, new int[] {com.selrilix.chinese.words.R.layout.layout_chinese_writing});
        // Each id maps to its slot in the bindings array. Slots 0, 1 and 2 (the root, the
        // include's parent and the include) are not in this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.selrilix.chinese.words.R.id.tabs, 3);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.edit_layout, 4);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.writing, 5);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.edit_text, 6);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.clear, 7);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.history, 8);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.search, 9);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.viewpager, 10);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.history_margin, 11);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.layout_history, 12);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.histories, 13);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.writing_bg, 14);
    }

    public DictionaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before the other constructor, because the parent's final fields are
        // filled from the array it returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    public DictionaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; it is the included binding, which onFieldChange handles as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (LayoutChineseWritingBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.selrilix.chinese.words.ui.ToggleViewPager) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Links the include to this binding, so rebind requests raised by the include are
        // scheduled through this binding.
        setContainedBinding(this.chineseWriting);
        // These views carried binding tags that mapBindings has already read, so the tags are
        // cleared; setRootTag then links the root view to this binding.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag the mapping below labels null, meaning a full rebind not caused
                // by a variable. The include is invalidated too, so both refresh in the same pass.
                mDirtyFlags = 0x2L;
        }
        chineseWriting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (chineseWriting.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.chineseWriting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onWritingChanged((LayoutChineseWritingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets flag 0x1 and returns true; any other field id returns false, so no
     * rebind is triggered.
     */
    public final boolean onWritingChanged(LayoutChineseWritingBinding Writing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(chineseWriting);
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Initialized right after the parent constructor returns, so it holds the same object the
     * parent stored in handwriting; the constructor body relies on this when it calls
     * setContainedBinding.
     */
    public final LayoutChineseWritingBinding chineseWriting = handwriting;
    /* flag mapping
        flag 0 (0x1L): writing
        flag 1 (0x2L): null
    flag mapping end*/
}
