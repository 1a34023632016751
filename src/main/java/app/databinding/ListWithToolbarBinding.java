/*
 * Binds a list layout whose root holds an included toolbar, so its state is split into two dirty
 * bits. Bit 0x2 marks a full invalidation and bit 0x1 marks a change reported by the included
 * SimpleToolbarBinding. The constructor registers the include as contained and invalidates both
 * bindings; executeBindings clears this binding's flags and then runs the toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;

/**
 * Root layout that includes layout_simple_tool_bar. The included binding, held in toolbar,
 * follows this binding's invalidation, lifecycle owner and execution.
 */
public class ListWithToolbarBinding extends WordListFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    includes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits under the root (view index 0) and is placed in slot 1 of the bindings
    // array, which the constructor casts to SimpleToolbarBinding.
    includes.setIncludes(0
        , new String[] {"layout_simple_tool_bar"}
        , new int[] {1}
        , new int[] {R.layout.layout_simple_tool_bar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.list, 2);
  }

  public long dirtyFlags = -1L;

  public ListWithToolbarBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are used: 0 is the root ConstraintLayout, 1 is the included toolbar binding and
    // 2 is the RecyclerView tagged R.id.list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public ListWithToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There is one local field, the included toolbar, which onFieldChange receives as local field
    // 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (SimpleToolbarBinding) bindings[1]
        );
    this.container.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x2 so that bit 0x1 stays free for onChangeInclude to record toolbar changes.
        dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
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
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude((SimpleToolbarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeInclude(SimpleToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0, which data binding uses for a whole-object change, sets bit 0x1. For
    // example, a toolbar-wide change leaves dirtyFlags at 0x1, so hasPendingBindings returns true
    // until the next executeBindings; other field ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
}
