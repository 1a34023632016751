/*
 * Fills one translation-history row from an Article and routes row clicks to a
 * HistoryClickListener. setHistory and setListener each store their value, set a dirty bit and
 * request a rebind. executeBindings writes the article's time, word and translation into the date,
 * title and body views, and on a full invalidation attaches a PositionClickListener to the root.
 * The bits are 1 for a new history, 2 for a new listener and 4 for invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.Article;
import ui.PositionClickListener;
import com.selrilix.chinese.words.ui.fragment.TranslateFragment;
import ui2.BindingAdapters;

public class TranslateHistoryItemBindingImpl extends TranslateHistoryItemBinding implements PositionClickListener.ItemCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1;

    public TranslateHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, none mapped by id: 0 root, 1 title, 2 body and 3 date, as the constructor's
        // casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    public TranslateHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.textDate.setTag(null);
        this.textTitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textBody.setTag(null);
        setRootTag(root);
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 covers both text rebinding (mask 5) and attaching the click listener (mask 4).
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 and 2 are the ids that setHistory and setListener send to notifyPropertyChanged. Any
        // other id is refused.
        if (8 == variableId) {
            setHistory((Article) variable);
        } else if (2 == variableId) {
            setListener((TranslateFragment.HistoryAdapter.HistoryClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable TranslateFragment.HistoryAdapter.HistoryClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // No view shows the listener, so this bit alone changes nothing on screen: flags of 2
            // fail both the 5 and 4 masks in executeBindings. It still makes hasPendingBindings
            // true until the next pass clears it.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHistory(@Nullable Article history) {
        this.history = history;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long date;
        String body;
        String title;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set after this point
            // survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Article history = this.history;
        // Starts at 0, so a null history passes time 0 to setDate.
        date = 0;
        // Example: setHistory alone gives flags 1. 1 & 5 is 1, so the three views are rewritten,
        // while 1 & 4 is 0, so the root listener is not reattached.
        if ((dirtyFlags & 5) != 0) {
            if (history != null) {
                body = history.getTranslation();
                date = history.getTime();
                title = history.getWord();
            } else {
                body = null;
                title = null;
            }
            if ((dirtyFlags & 5) != 0) {
                BindingAdapters.setDate(this.textDate, date);
                TextViewBindingAdapter.setText(this.textTitle, title);
                TextViewBindingAdapter.setText(this.textBody, body);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // Both values are read at click time, and a null history still reaches a non-null listener
        // as null. pos and v are unused.
        Article article = this.history;
        TranslateFragment.HistoryAdapter.HistoryClickListener listener = this.listener;
        boolean hasListener = listener != null;
        if (hasListener) {
            listener.onHistoryClick(article);
        }
    }
}
