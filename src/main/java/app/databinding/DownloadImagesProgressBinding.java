/*
 * Concrete binding for the download-images layout. Its static table gives each view id a slot in
 * the array that mapBindings fills. The constructor hands those slots to the parent fields in the
 * parent's parameter order. It has no variables and no bound expressions, so invalidateAll sets
 * one dirty bit and executeBindings clears it. Apart from clearing the root tag, this class writes
 * no view state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fsn.cauly.R;

public class DownloadImagesProgressBinding extends DownloadImagesBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The slot numbers must agree with the indexes the constructor reads: 1 image, 2 bottom
    // background, 3 cancel, 4 done, 5 percent, 6 progress. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(com.selrilix.chinese.words.R.id.bottom_bg, 2);
    sViewsWithIds.put(R.id.cancel, 3);
    sViewsWithIds.put(com.selrilix.chinese.words.R.id.done, 4);
    sViewsWithIds.put(R.id.percent, 5);
    sViewsWithIds.put(com.selrilix.chinese.words.R.id.progress, 6);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public DownloadImagesProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public DownloadImagesProgressBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here follows the parent's parameters, not the slot numbers, so bindings[2] comes
    // first and bindings[1] fourth.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[6]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and requests a rebind, so hasPendingBindings stays true until the
    // first executeBindings.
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
    // Stores nothing for any id and returns true in every case.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the only work done, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }

  // pending rebind flags; all bits set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
