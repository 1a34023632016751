/*
 * Concrete binding for the word card with a FrameLayout root. The id table assigns each named view
 * a slot in the array that mapBindings fills. The constructor passes five of those slots to the
 * parent in the parent's parameter order, not in slot order. No variables or expressions are
 * bound, so invalidateAll sets one bit and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public class WordCardBinding extends DictionaryNotificationBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: 1 thumbnail, 2 word, 3 translates, 4 speak, 5 favorite; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail, 1);
    sViewsWithIds.put(R.id.word, 2);
    sViewsWithIds.put(R.id.translates, 3);
    sViewsWithIds.put(R.id.speak, 4);
    sViewsWithIds.put(R.id.favorite, 5);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public WordCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public WordCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives slot 5 favorite, 4 speak and 1 thumbnail, then 3 translates and 2 word.
    // There are three ImageViews and two TextViews, so a wrong index of the same type still
    // compiles and binds the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The root tag is cleared first; invalidateAll then sets bit 0x1 and requests the first
    // rebind.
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
    // Returns true for every id while storing nothing.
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
      // The whole pass is clearing the flags, which makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  // pending rebind flags; all bits set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
