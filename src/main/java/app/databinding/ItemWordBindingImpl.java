/*
 * Concrete item_word binding that shows the word's Chinese text and routes three click targets to
 * a WordAdapter.WordListener. The setters set dirty bits and request a rebind. executeBindings
 * later copies and clears those bits under the lock and touches only the views they affect. The
 * three click listeners are created once in the constructor, each with its own callback id, and
 * are installed only on a full invalidation. onItemClick reads the current listener and word when
 * a click arrives, so replacing either one never requires reattaching the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.adapter.WordAdapter;
import ui.PositionClickListener;

public class ItemWordBindingImpl extends ItemWordBinding implements PositionClickListener.ItemCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only index is found by its id; the other five slots of the array are located through
        // their tags, which the constructor then clears.
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.index, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener imageRightClickListener;
    @Nullable
    public final android.view.View.OnClickListener imageLeftClickListener;
    @Nullable
    public final android.view.View.OnClickListener itemClickListener;

    public ItemWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are used: 0 is the root frame, 1 the item layout, 2 text, 3 the right image, 4
        // the left image and 5 index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the tag-located views; index, found by id, keeps its own tag.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        imageRightClickListener = new PositionClickListener(this, 2);
        // Callback ids 2 (right image), 3 (left image) and 1 (item layout) are the cases
        // onItemClick switches on, so a change on one side needs the matching change on the other.
        imageLeftClickListener = new PositionClickListener(this, 3);
        itemClickListener = new PositionClickListener(this, 1);
        // Replaces the all-ones initial mask with the invalidate-all bit 0x4, so the first
        // executeBindings both sets the text and installs the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 2 and 9 select listener and word; any other id returns false to tell the caller this
        // binding has no such variable.
        if (2 == variableId) {
            setListener((WordAdapter.WordListener) variable);
        }
        else if (9 == variableId) {
            setWord((com.selrilix.chinese.words.model.Word) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable WordAdapter.WordListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 2, the same id setVariable uses for the listener.
        notifyPropertyChanged(2);
        // executeBindings tests no mask containing bit 0x1, so a listener change rebinds no view;
        // the new listener still takes effect because clicks read mListener directly.
        super.requestRebind();
    }
    @Override
    public void setWord(@Nullable com.selrilix.chinese.words.model.Word Word) {
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the same lock, so a setter that runs during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String wordChinese = null;
        com.selrilix.chinese.words.model.Word word = mWord;

        // 0x6 combines the word bit and invalidate-all. For example, after setWord alone the mask
        // is 0x2, and 0x2 & 0x6 is nonzero, so the text is refreshed while the 0x4 listener block
        // below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null word leaves wordChinese null, which clears the text.
                if (word != null) {
                    // read word.chinese
                    wordChinese = word.getChinese();
                }
        }
        // Listeners are installed only on a full invalidation because the three listener objects
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageLeft.setOnClickListener(imageLeftClickListener);
            this.imageRight.setOnClickListener(imageRightClickListener);
            this.itemLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, wordChinese);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackId, android.view.View view) {
        // Each case reads the fields when the click happens, so even a click before the next
        // executeBindings reaches the latest listener; a null listener drops the click, while a
        // null word is passed on as null.
        switch(callbackId) {
            // Id 1 belongs to the item layout and calls onWordLongClick.
            case 1: {
                // listener
                WordAdapter.WordListener listener = mListener;
                // word
                com.selrilix.chinese.words.model.Word word = mWord;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {




                    listener.onWordLongClick(word);
                }
                break;
            }
            // Id 2 belongs to the right image and calls onWordToggle.
            case 2: {
                // listener
                WordAdapter.WordListener listener = mListener;
                // word
                com.selrilix.chinese.words.model.Word word = mWord;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {




                    listener.onWordToggle(word);
                }
                break;
            }
            // Id 3 belongs to the left image and calls onWordClick.
            case 3: {
                // listener
                WordAdapter.WordListener listener = mListener;
                // word
                com.selrilix.chinese.words.model.Word word = mWord;
                // listener != null
                boolean listenerNotNull = false;



                listenerNotNull = (listener) != (null);
                if (listenerNotNull) {




                    listener.onWordClick(word);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): word
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
