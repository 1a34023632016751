/*
 * Keeps an item_book row in sync with its Item and routes clicks on the row to a
 * BookAdapter.BookListener. Setting the book or the handler ORs a bit into mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears the flags under the lock and writes
 * only the views whose bits are set. The two PositionClickListener instances, made once in the
 * constructor with ids 1 and 2, call back into onItemClick. That method reads the current book and
 * handler at click time, so later setBook or setHandler calls take effect without rebinding the
 * listeners.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.BookAdapter;
import ui.PositionClickListener;
import model.Item;
import ui2.BindingAdapters;

public class BookItemBindingImpl extends BookItemBinding implements PositionClickListener.ItemCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only count is looked up by id (slot 5); slots 1 to 4 are views that mapBindings matches
        // by their layout tags.
        sViewsWithIds.put(com.selrilix.chinese.words.R.id.count, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public BookItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, row LinearLayout, checkbox, name, icon and count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BookItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is name, 2 is selected, 5 is count and 4 is icon, ordered to match
        // BookItemBinding's constructor.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.name.setTag(null);
        this.selected.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag for the variable-free bindings (the click listeners). After
                // construction the flags are 0x4, and because executeBindings tests 0x5, the first
                // pass still writes the name and checkbox; with no book set yet, that means null
                // text and an unchecked box.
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
        // variable ids: 1 is the book, 2 the handler
        if (1 == variableId) {
            setBook((Item) variable);
        }
        else if (2 == variableId) {
            setHandler((BookAdapter.BookListener) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable Item Book) {
        this.mBook = Book;
        synchronized(this) {
            // Bit 0x1 marks the book as changed; the lock keeps the update from being lost against
            // a concurrent executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 (the book) changed; the view update
        // itself waits for the scheduled rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable BookAdapter.BookListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 marks the handler, but no view write tests it, because the listeners read
            // mHandler only when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a setter that runs during the pass sets its bit again
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookName = null;
        // Reads the field once, so the whole pass uses the same Item even if setBook runs
        // meanwhile.
        Item book = mBook;
        boolean bookEnabled = false;

        // 0x5 covers the book bit (0x1) and full invalidation (0x4). For example, flags of 0x2
        // from setHandler alone skip this block and leave the row text as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null book leaves bookName null and bookEnabled false.
                if (book != null) {
                    // read book.name
                    bookName = book.getName();
                    // read book.enabled
                    bookEnabled = book.isEnabled();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setLocalText(this.name, bookName);
            // The checkbox shows the item's isEnabled value; no separate selection state is kept
            // here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, bookEnabled);
        }
        // Listeners are attached only on full invalidation (0x4), because they are fixed objects
        // that need no update when the book or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.icon.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the PositionClickListener; the clicked View argument is not
        // used.
        switch (sourceId) {
            case 1: {
                // click on the row
                Item book = mBook;
                BookAdapter.BookListener handler = mHandler;
                // Clicks are ignored while no handler is set; the book is passed on even if it is
                // null.
                if (handler != null) {
                    handler.onBookClick(book);
                }
                break;
            }
            case 2: {
                // click on the icon
                Item book = mBook;
                BookAdapter.BookListener handler = mHandler;
                if (handler != null) {
                    // A click on the icon is reported through onBookLongClick, not onBookClick.
                    handler.onBookLongClick(book);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
