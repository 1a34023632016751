/*
 * Wires the list-screen layout's root and four id-tagged views into the fields of
 * ListFragmentBinding. It declares no variables or observed fields, so its only binding state is
 * one dirty bit. Construction maps the views, marks the binding dirty and requests a rebind;
 * executeBindings later clears the bit without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;

public class GuideListBinding extends ListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // These are slot numbers for mapBindings, and the constructor casts each slot to a view type;
    // for example, R.id.list lands in slot 4 and becomes the RecyclerView.
    viewsWithIds.put(R.id.guide, 1);
    viewsWithIds.put(R.id.root, 2);
    viewsWithIds.put(R.id.header, 3);
    viewsWithIds.put(R.id.list, 4);
  }

  public GuideListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are needed: slot 0 is the layout root, which needs no id entry, and the four ids
    // above fill slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  public GuideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[1]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.emptyContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag used; any nonzero value makes hasPendingBindings report true
        // until executeBindings resets it to 0.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, yet every variable id is reported as set and the value is ignored.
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
        this.dirtyFlags = 0;
    }
  }
}
