/*
 * Concrete binding for the history row. It maps the inflated views into an array, keeps the item
 * and listener handed to its setters, and writes the item's label and time into the two TextViews
 * when executeBindings runs. Setters and invalidateAll set bits in mDirtyFlags under a lock and
 * request a rebind. executeBindings takes and clears those bits and updates only the views whose
 * bits are set. Clicks on the root layout reach onItemClick, which passes the current item to the
 * current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

import ui2.BindingAdapters;
import model.Timestamped;
import ui.PositionClickListener;

public class DictionaryHistoryItemWithListenerBinding extends DictionaryHistoryItemBinding
    implements PositionClickListener.ItemCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public DictionaryHistoryItemWithListenerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns three slots: slot 0 is the root layout, 1 the word view and 2 the time
    // view, as the next constructor reads them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DictionaryHistoryItemWithListenerBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Tags are cleared once the views are held in the array.
    this.timeView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.wordView.setTag(null);
    setRootTag(root);
    // Created once, with this binding as the callback; executeBindings attaches it to the root
    // layout only when bit 0x4 is set.
    clickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x4 is set, yet the 0x5 mask in executeBindings also matches it, so a full pass
        // rebinds the text and the click listener together.
        mDirtyFlags = 0x4L;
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
    // Ids 6 and 2 match the ones passed to notifyPropertyChanged in setItem and setListener; any
    // other id is reported as not set.
    if (6 == variableId) {
      setItem((Timestamped) variable);
    }
    else if (2 == variableId) {
      setListener((DictionaryFragment.HistoryAdapter.HistoryClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListener(@Nullable DictionaryFragment.HistoryAdapter.HistoryClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // No branch of executeBindings tests 0x2, so setting a listener alone updates no view; the
      // new value takes effect at the next click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable Timestamped item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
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
      // Flags are copied and cleared under the lock, so a setter called while views are being
      // updated sets a fresh bit for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemLabel = null;
    long itemTime = 0;
    Timestamped item = mItem;
    // Example: after setItem alone the flags are 0x1. Since 0x1 & 0x5 is 1, the text is rewritten;
    // since 0x1 & 0x4 is 0, the click listener is left alone. A null item leaves the label null
    // and the time 0.
    if ((dirtyFlags & 0x5L) != 0) {
      if (item != null) {
        itemLabel = item.getLabel();
        itemTime = item.getTime();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapters.setDate(this.timeView, itemTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wordView, itemLabel);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View view) {
    // The fields are read at click time, so the latest item and listener are used. Position and
    // view are ignored, and a null item is still passed on when a listener exists.
    Timestamped item = mItem;
    DictionaryFragment.HistoryAdapter.HistoryClickListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener.onHistorySelected(item)
    boolean listenerOnHistorySelectedItem = false;

    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {
      listenerOnHistorySelectedItem = true;
    }
    if (listenerOnHistorySelectedItem) {
      listener.onHistorySelected(item);
    }
  }

  // pending rebind flags: 0x1 item, 0x2 listener, 0x4 click listener setup
  public long mDirtyFlags = 0xffffffffffffffffL;
}
