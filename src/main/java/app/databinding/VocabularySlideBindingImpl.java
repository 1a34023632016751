/*
 * Concrete slide binding that nests three copies of layout_progress_bar inside a container. It
 * drives one expression: whether the volume row is visible, taken from visible. State is a bit
 * mask guarded by the object lock. Setters and child-change callbacks set bits, and
 * executeBindings copies and clears them, applies the visibility if needed, then runs the three
 * children's pending bindings on every pass. Invalidation, the pending check and the lifecycle
 * owner all fan out to the children, so this binding stays pending while any child is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class VocabularySlideBindingImpl extends VocabularySlideBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots match the size passed to mapBindings; setIncludes places the three
        // included layouts at slots 2, 3 and 4, inside the view at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar", "layout_progress_bar", "layout_progress_bar"},
            new int[] {2, 3, 4},
            new int[] {com.selrilix.chinese.words.R.layout.layout_progress_bar,
                com.selrilix.chinese.words.R.layout.layout_progress_bar,
                com.selrilix.chinese.words.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 13 are plain views found by id; slot 0 is the root and slot 1 the
        // progress-bar container.
        sViewsWithIds.put(com.fsn.cauly.R.id.title, 5);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.description, 6);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.volume, 7);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.divider_volume, 8);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.slide_time, 9);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.divider_slide_time, 10);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.check_sleep_mode, 11);
        sViewsWithIds.put(com.fsn.cauly.R.id.cancel, 12);
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.done, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout progressBarContainer;

    public VocabularySlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public VocabularySlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per included binding, matching ids 0 to 2 in
        // onFieldChange; slot 2 becomes includeCancel, 3 includeSlideTime and 4 includeVolume.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (ProgressBarLayoutBinding) bindings[4]
            , (ProgressBarLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (ProgressBarLayoutBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.progressBarContainer.setTag(null);
        // Registers each child as contained in this binding, so a rebind a child requests is
        // scheduled through this one.
        setContainedBinding(this.includeVolume);
        setContainedBinding(this.includeSlideTime);
        setContainedBinding(this.includeCancel);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit and invalidates every
        // child before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh reaches all three rows and not only
        // the volume row's visibility.
        includeCancel.invalidateAll();
        includeSlideTime.invalidateAll();
        includeVolume.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when any child has work even if this mask is zero, because the children
        // are bound from executeBindings here.
        if (includeCancel.hasPendingBindings()) {
            return true;
        }
        if (includeSlideTime.hasPendingBindings()) {
            return true;
        }
        if (includeVolume.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is visible; any other id returns false and nothing is stored.
        if (5 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // Bit 0x8 together with the invalidate-all bit 0x10 forms the 0x18 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included rows use the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeCancel.setLifecycleOwner(lifecycleOwner);
        includeSlideTime.setLifecycleOwner(lifecycleOwner);
        includeVolume.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the volume, slide-time and cancel rows, in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeVolume((ProgressBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeSlideTime((ProgressBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeCancel((ProgressBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeVolume(ProgressBarLayoutBinding IncludeVolume, int fieldId) {
        // Only field id 0 marks the row; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // executeBindings does not test this bit; the child is bound by
                    // executeBindingsOn on every pass regardless.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeSlideTime(ProgressBarLayoutBinding IncludeSlideTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeCancel(ProgressBarLayoutBinding IncludeCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under one lock, so a bit set by a concurrent setter
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        int visibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
                    // safeUnbox turns null into false, so setVisible(null) gives GONE. For
                    // example, with mVisible TRUE and a mask of 0x8, 0x8 & 0x18 is nonzero and
                    // visibility becomes VISIBLE.
                    boolean visibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(visible);
                    if ((dirtyFlags & 0x18L) != 0) {
                        dirtyFlags |= visibleUnboxed ? 0x40L : 0x20L;
                    }

                    // read visible ? View.VISIBLE : View.GONE
                    visibility = (visibleUnboxed ?
                        (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only the root of the included volume row is shown or hidden; the other rows and the
            // volume text view are left as they are.
            this.includeVolume.getRoot().setVisibility(visibility);
        }
        // Runs on every pass whatever bits were set, so each child's own pending work is flushed
        // here.
        executeBindingsOn(includeCancel);
        executeBindingsOn(includeSlideTime);
        executeBindingsOn(includeVolume);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeVolume
        flag 1 (0x2L): includeSlideTime
        flag 2 (0x4L): includeCancel
        flag 3 (0x8L): visible
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): visible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): visible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
