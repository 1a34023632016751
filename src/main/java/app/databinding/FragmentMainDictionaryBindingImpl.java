/*
 * Concrete binding for fragment_main_dictionary that owns no variables of its own and only keeps
 * the included toolbar binding in step with it. Dirty bits live in mDirtyFlags: bit 0x1 records a
 * change reported by the included toolbar, and bit 0x2 records a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the included binding,
 * so rebinding the fragment also rebinds the toolbar.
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

import com.selrilix.chinese.words.R;

public class FragmentMainDictionaryBindingImpl extends FragmentMainDictionaryBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Two binding slots; the root at index 0 contains one include, layout_tool_bar, whose binding
    // is stored at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"layout_tool_bar"},
        new int[] {1},
        new int[] {R.layout.layout_tool_bar});
    sViewsWithIds = null;
  }

  public long mDirtyFlags = -1L;

  public FragmentMainDictionaryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentMainDictionaryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves field id 0 for the included toolbar, which onFieldChange
    // later routes to onChangeToolbar.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (LayoutToolBarBinding) bindings[1]
        );
    this.constraintLayout.setTag(null);
    // Registers the include with this binding as its container.
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables here; every id is reported as set without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutToolBarBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeToolbar(LayoutToolBarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // any property of the included toolbar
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
    // Runs the toolbar's own pending bindings after this binding's flags have been cleared.
    executeBindingsOn(includedToolbar);
  }
  /* flag mapping
      flag 0 (0x1L): Toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
