/*
 * Concrete binding for a translation screen whose only bindable content lives in two included
 * layouts, a toolbar and a search bar. It registers both nested bindings as contained bindings, so
 * their property changes arrive through onFieldChange and set bits in mDirtyFlags. It also
 * forwards invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner to them, so
 * the nested bindings are refreshed and scoped together with the parent. Its own executeBindings
 * writes no views: it clears its flags and then runs the two children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.chinese.words.R;

public class VocabularyBindingImpl extends FragmentTranslateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the number of slots in the bindings array; the includes registered below sit under
        // the views in slots 0 and 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The root in slot 0 contains the included layout_tool_bar, whose binding goes into slot 2
        // and is later cast to ToolbarBinding.
        sIncludes.setIncludes(
                0, new String[] {"layout_tool_bar"}, new int[] {2}, new int[] {R.layout.layout_tool_bar});
        // The view in slot 1 contains layout_chinese_writing, bound into slot 3 and cast to
        // SearchBarBinding.
        sIncludes.setIncludes(
                1, new String[] {"layout_chinese_writing"}, new int[] {3}, new int[] {R.layout.layout_chinese_writing});
        // The remaining views are found by id and placed in slots 4 to 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fsn.cauly.R.id.content, 4);
        sViewsWithIds.put(R.id.left_spinner, 5);
        sViewsWithIds.put(R.id.switch_button, 6);
        sViewsWithIds.put(R.id.right_spinner, 7);
        sViewsWithIds.put(R.id.card_container, 8);
        sViewsWithIds.put(R.id.guide_center, 9);
        sViewsWithIds.put(R.id.top_card, 10);
        sViewsWithIds.put(R.id.top_edit_text, 11);
        sViewsWithIds.put(R.id.writing, 12);
        sViewsWithIds.put(R.id.camera, 13);
        sViewsWithIds.put(R.id.voice, 14);
        sViewsWithIds.put(R.id.speech, 15);
        sViewsWithIds.put(R.id.paste, 16);
        sViewsWithIds.put(R.id.clear, 17);
        sViewsWithIds.put(R.id.translate, 18);
        sViewsWithIds.put(R.id.bottom_card, 19);
        sViewsWithIds.put(R.id.bottom_text, 20);
        sViewsWithIds.put(R.id.small_screen, 21);
        sViewsWithIds.put(R.id.bottom_speech, 22);
        sViewsWithIds.put(R.id.bottom_copy, 23);
        sViewsWithIds.put(R.id.bottom_full, 24);
        sViewsWithIds.put(R.id.bottom_share, 25);
        sViewsWithIds.put(R.id.history_layout, 26);
        sViewsWithIds.put(R.id.history_title, 27);
        sViewsWithIds.put(R.id.history_bar, 28);
        sViewsWithIds.put(R.id.histories, 29);
        sViewsWithIds.put(R.id.progress, 30);
    }
    // bit 0: search bar changed, bit 1: toolbar changed, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public VocabularyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public VocabularyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 leaves room for the two nested bindings, which onFieldChange
        // treats as field 0 for the search bar and field 1 for the toolbar; the arguments follow
        // the superclass parameter order, so the slots appear out of sequence.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[19]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[20]
                , (android.widget.ImageView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.ImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[29]
                , (android.view.View) bindings[28]
                , (androidx.cardview.widget.CardView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (SearchBarBinding) bindings[3]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.FrameLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (ToolbarBinding) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[10]
                , (android.widget.EditText) bindings[11]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Registering each nested binding as contained ties its pending work to this parent's
        // rebind cycle, so this must follow the super call that stored the field.
        setContainedBinding(this.searchBarBinding);
        // Clears the tags that were set on the two panel layouts so they can be located during
        // mapping.
        this.panelLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        this.panelSecondLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the children too, so a full refresh of this screen also refreshes the
        // toolbar and the search bar.
        toolbarBinding.invalidateAll();
        searchBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so the parent reports pending until both nested
        // bindings are settled.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (searchBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag value is never read: this class writes no views itself, so clearing it and
            // running the children is the whole pass.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings inside this pass, the toolbar first and then the
        // search bar.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(searchBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 carries the search bar binding and 1 the toolbar; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSearchBar(SearchBarBinding SearchBarBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true, which the base class takes as a request
            // to rebind; other field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Same rule as onChangeSearchBar, but it sets bit 1 for the toolbar.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested layouts observe the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        searchBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
