/*
 * Binds a Word and a dictionary Item onto a word row. setWord and setDictionary store the value,
 * set a dirty bit and request a rebind. executeBindings later reads both values and updates only
 * the views whose inputs changed. The word drives the row's visibility, the Chinese text and a
 * bracketed pronunciation line, while the dictionary supplies the header text. setVariable routes
 * generic variable ids to the two setters, and invalidateAll forces every update on the next pass.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fsn.cauly.R;
import com.selrilix.chinese.words.model.Word;
import model.Item;
import ui2.BindingAdapters;

public class WordItemBinding2 extends WordLayoutBinding {

    // 1 = word changed, 2 = dictionary changed, 4 = full rebind
    public long dirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter running during this pass
            // then sets fresh bits and requests another rebind instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Word word = this.mWord;
        Item dictionary = this.mDictionary;
        String chinese = null;
        String pronounceText = null;
        boolean pronounceVisible = false;
        boolean wordPresent = false;
        // Mask 5 selects the word bit or the full-rebind bit. For example, after invalidateAll
        // dirty is 4, and 4 & 5 is 4, so the word views update.
        long wordDirty = dirty & 5L;
        if (wordDirty != 0L) {
            if (word != null) {
                wordPresent = true;
            }

            String pronounce = null;
            if (word != null) {
                chinese = word.getChinese();
                pronounce = word.getPronounce();
            }

            // For pronounce "nǐ hǎo" the text becomes "[nǐ hǎo]". A null pronounce is appended as
            // "null", giving "[null]", but pronounceVisible is false in that case.
            StringBuilder openBuilder = new StringBuilder();
            openBuilder.append("[");
            openBuilder.append(pronounce);
            pronounceText = openBuilder.toString();
            // XOR with true negates isEmpty, so this is true only for a non-null, non-empty
            // pronounce.
            pronounceVisible = TextUtils.isEmpty(pronounce) ^ true;
            StringBuilder closeBuilder = new StringBuilder();
            closeBuilder.append(pronounceText);
            closeBuilder.append("]");
            pronounceText = closeBuilder.toString();
        }

        // Mask 6 picks the dictionary bit or the full-rebind bit. After setWord alone, dirty is 1,
        // so 1 & 6 = 0 and the header is left untouched.
        long dictionaryDirty = dirty & 6L;
        String dictionaryName = null;
        if (dictionaryDirty != 0L && dictionary != null) {
            dictionaryName = dictionary.getName();
        }

        if (dictionaryDirty != 0L) {
            // With a null dictionary the adapter is called with a null name.
            BindingAdapters.setLocalText(this.header, dictionaryName);
        }

        if (wordDirty != 0L) {
            // wordPresent is false for a null word, and that is the value the row's visibility
            // adapter receives.
            BindingAdapters.setVisible(this.rootLayout, wordPresent);
            TextViewBindingAdapter.setText(this.pinyinText, pronounceText);
            BindingAdapters.setVisible(this.pinyinText, pronounceVisible);
            TextViewBindingAdapter.setText(this.wordText, chinese);
        }

    }

    public WordItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public WordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // header, pinyinText and wordText, the views executeBindings writes to, have their tags
        // cleared after mapping. The three views in viewsWithIds occupy slots 4 to 6.
        super(bindingComponent, root, 0, (TextView)bindings[1], (ConstraintLayout)bindings[4], (ImageView)bindings[6], (ConstraintLayout)bindings[5], (TextView)bindings[3], (AppCompatTextView)bindings[2]);
        this.header.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.pinyinText.setTag(null);
        this.wordText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough for a full pass because both masks, 5 and 6, include it.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (9 == variableId) {
            this.setWord((Word)variable);
        } else if (1 == variableId) {
            this.setDictionary((Item)variable);
        } else {
            // An unmatched id returns false, so the caller learns this layout has no such
            // variable.
            handled = false;
        }

        return handled;
    }

    @Override
    public void setWord(@Nullable Word word) {
        this.mWord = word;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers with the same id 9 that setVariable uses for the word, then schedules
        // executeBindings.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setDictionary(@Nullable Item dictionary) {
        this.mDictionary = dictionary;
        synchronized(this) {
            // Only bit 2 is set, so a dictionary change does not refresh the word-dependent views.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        // These three views are referenced but not bound by any expression.
        viewsWithIds.put(R.id.container, 4);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.layout_word, 5);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.icon_dictionary, 6);
    }
}
