/*
 * Fills the four translate text views of the vocabulary dictionary layout from a Dictionary's
 * entry list. setDictionary stores the dictionary, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock and, if either bit was
 * set, hands the list to BindingAdapters.setTranslates once per view with a fixed index and the id
 * of the matching label. The other views are only located and exposed, never written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Dictionary;
import ui2.BindingAdapters;

import java.util.List;

public class VocabularyDictionaryFragmentBindingImpl extends VocabularyDictionaryFragmentBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * ~0L sets every bit, but the constructor's invalidateAll replaces it with 2 before any pass
     * runs.
     */
    public long mDirtyFlags = ~0L;

    static {
        sViewsWithIds.put(R.id.translates, 5);
        sViewsWithIds.put(R.id.vertical_bar, 6);
        sViewsWithIds.put(R.id.guide_vertical, 7);
        sViewsWithIds.put(R.id.text_first, 8);
        sViewsWithIds.put(R.id.text_second, 9);
        sViewsWithIds.put(R.id.text_third, 10);
        sViewsWithIds.put(R.id.text_fourth, 11);
        sViewsWithIds.put(com.fsn.cauly.R.id.visible, 12);
    }

    public VocabularyDictionaryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, sViewsWithIds));
    }

    public VocabularyDictionaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Guideline) bindings[7], (TextView) bindings[8], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[5], (View) bindings[6],
                (ImageView) bindings[12]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTranslate.setTag(null);
        this.fourthTranslate.setTag(null);
        this.secondTranslate.setTag(null);
        this.thirdTranslate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 matches the id that setDictionary sends to notifyPropertyChanged. Any other id is
        // refused with false.
        if (3 != variableId) {
            return false;
        }
        setDictionary((Dictionary) variable);
        return true;
    }

    @Override
    public void setDictionary(@Nullable Dictionary dictionary) {
        this.dictionary = dictionary;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<String> entries;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Dictionary dictionary = this.dictionary;
        // Entries are read only when a bit in mask 3 is set. Otherwise no setTranslates call
        // follows, so the null set here is never used.
        if ((dirtyFlags & 3) == 0) {
            entries = null;
        } else if (dictionary != null) {
            entries = dictionary.getEntries();
        } else {
            entries = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The index picks the entry: 0 for first, 1 for second, 2 for third and 3 for fourth.
            // The last argument is the label view paired with each translate. Example: after
            // setDictionary the flags are 1, and 1 & 3 is 1, so all four views get calls, the
            // first with index 0 and text_first.
            BindingAdapters.setTranslates(this.firstTranslate, entries, 0, R.id.text_first);
            BindingAdapters.setTranslates(this.fourthTranslate, entries, 3, R.id.text_fourth);
            BindingAdapters.setTranslates(this.secondTranslate, entries, 1, R.id.text_second);
            BindingAdapters.setTranslates(this.thirdTranslate, entries, 2, R.id.text_third);
        }
    }
}
