/*
 * Fills an example row from the current Example and forwards row clicks to the current listener.
 * setWord and setListener store the value, set a dirty bit and request a rebind. executeBindings
 * later reads and clears the bits under the object's lock, and it writes the texts only when a new
 * word or a full invalidation is pending. Clicks on the root go through mCallback1 to onItemClick,
 * which reads mListener and mWord at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.PositionClickListener;
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

public class HolderExampleBindingImpl extends HolderExampleBinding implements PositionClickListener.ItemCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    public HolderExampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three binding slots: the constructor reads index 0 as the root ConstraintLayout, and
        // indexes 1 and 2 as firstText and secondText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public HolderExampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick.
        mCallback1 = new PositionClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings both fills the texts and attaches the click
        // listener.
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
        // 4: word, 2: listener
        if (4 == variableId) {
            setWord((DictionaryFragment.Example) variable);
        }
        else if (2 == variableId) {
            setListener((DictionaryFragment.ExampleAdapter.ExampleClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable DictionaryFragment.Example Word) {
        this.mWord = Word;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers under the same id 4 that setVariable uses for word.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable DictionaryFragment.ExampleAdapter.ExampleClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
        synchronized(this) {
            // Flags are copied and reset in one locked step, so a setter that runs during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DictionaryFragment.Example word = mWord;
        java.lang.String firstTextValue = null;
        int wordFlag = 0;
        java.lang.String wordWord = null;
        java.lang.String secondTextValue = null;
        java.lang.String wordmeaning = null;

        // Mask 0x5 covers a new word (0x1) and a full invalidation (0x4); a listener change alone
        // (0x2) skips all text work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (word != null) {
                wordFlag = 1;
            }

            if ((dirtyFlags & 0x5L) != 0) {
                // A non-null word raises bits 0x10 and 0x40, which enable the reads of word.word
                // and word.meaning below.
                if(wordFlag != 0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0 && word != null) {
            wordmeaning = word.meaning;
        }
        if ((dirtyFlags & 0x10L) != 0 && word != null) {
            wordWord = word.word;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setWord(null) leaves wordFlag at 0, and both texts become empty strings;
            // setWord with an Example whose word is "a" and meaning is "b" shows "a" and "b".
            firstTextValue = ((wordFlag == 0) ? ("") : (wordWord));
            secondTextValue = ((wordFlag != 0) ? (wordmeaning) : (""));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, firstTextValue);
            TextViewBindingAdapter.setText(this.secondText, secondTextValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation; because onItemClick reads the listener at
            // click time, setListener never needs to reattach it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        DictionaryFragment.ExampleAdapter.ExampleClickListener listener = mListener;
        DictionaryFragment.Example word = mWord;
        boolean listenerJavaLangObjectNull = false;

        // With no listener a click is ignored; the word passed on may be null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onExampleSelected(word);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
