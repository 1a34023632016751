/*
 * Binds the vocabulary screen: a root ConstraintLayout, a content layout, nine views found by id,
 * and six included layouts (toolbar, slide, word, thumbnails, dictionary and control panel), each
 * with its own binding. Three variables are stored by their setters: a Word, an Item view model
 * and a Dictionary. Each setter sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then pushes only the changed values into the word and dictionary child bindings and runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded
 * to all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.model.Dictionary;
import com.selrilix.chinese.words.model.Word;

import model.Item;

public class VocabularyFragmentBinding extends FragmentVocabularyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 17 slots. Slot 0 is the root and carries the toolbar (2) and slide (7)
        // includes. Slot 1 is the content layout and carries word (3), thumbnails (4), dictionary
        // (5) and control panel (6). Ids fill slots 8 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_tool_bar", "fragment_vocabulary_layout_slide"},
            new int[] {2, 7},
            new int[] {R.layout.layout_tool_bar, R.layout.fragment_vocabulary_layout_slide});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_vocabulary_layout_word", "fragment_vocabulary_layout_thumbnails", "fragment_vocabulary_layout_dictionary", "fragment_vocabulary_layout_control_panel"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.fragment_vocabulary_layout_word, R.layout.fragment_vocabulary_layout_thumbnails, R.layout.fragment_vocabulary_layout_dictionary, R.layout.fragment_vocabulary_layout_control_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clock_layout, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.clock, 10);
        sViewsWithIds.put(R.id.root_card, 11);
        sViewsWithIds.put(R.id.expanded_image_layout, 12);
        sViewsWithIds.put(R.id.expanded_image, 13);
        sViewsWithIds.put(R.id.control_divider, 14);
        sViewsWithIds.put(R.id.advertisement, 15);
        sViewsWithIds.put(R.id.black_overlay, 16);
    }

    public VocabularyFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public VocabularyFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 local fields, one per included binding. onFieldChange numbers them 0
        // dictionary, 1 thumbnails, 2 control panel, 3 toolbar, 4 slide and 5 word.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextClock) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[14]
            , (ControlPanelBinding) bindings[6]
            , (android.widget.TextClock) bindings[9]
            , (VocabularyDictionaryFragmentBinding) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (ThumbnailsBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (VocabularySlideBinding) bindings[7]
            , (ToolbarBinding) bindings[2]
            , (WordLayoutBinding) bindings[3]
            );
        // Tags are cleared only on the two views this binding holds directly. The included layouts
        // keep their own binding objects, which are registered here as contained.
        this.contentLayout.setTag(null);
        setContainedBinding(this.controlPanelBinding);
        setContainedBinding(this.dictionaryBinding);
        setContainedBinding(this.thumbnailsBinding);
        this.rootLayout.setTag(null);
        setContainedBinding(this.slideBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.wordBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 to 0x20 record changes reported by the six children, 0x40 the
                // word, 0x80 the view model, 0x100 the dictionary, and 0x200 a full invalidation.
                // This is why each mask tested in executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        toolbarBinding.invalidateAll();
        wordBinding.invalidateAll();
        thumbnailsBinding.invalidateAll();
        dictionaryBinding.invalidateAll();
        controlPanelBinding.invalidateAll();
        slideBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child in turn, and returns at the first one with
        // pending work.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (wordBinding.hasPendingBindings()) {
            return true;
        }
        if (thumbnailsBinding.hasPendingBindings()) {
            return true;
        }
        if (dictionaryBinding.hasPendingBindings()) {
            return true;
        }
        if (controlPanelBinding.hasPendingBindings()) {
            return true;
        }
        if (slideBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child as well, so each included binding uses the same
        // lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        wordBinding.setLifecycleOwner(lifecycleOwner);
        thumbnailsBinding.setLifecycleOwner(lifecycleOwner);
        dictionaryBinding.setLifecycleOwner(lifecycleOwner);
        controlPanelBinding.setLifecycleOwner(lifecycleOwner);
        slideBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters: 9 word, 1 view
        // model, 3 dictionary. Any other id returns false.
        if (9 == variableId) {
            setWord((Word) variable);
        }
        else if (1 == variableId) {
            setViewModel((Item) variable);
        }
        else if (3 == variableId) {
            setDictionary((Dictionary) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable Word Word) {
        this.mWord = Word;
        synchronized(this) {
            // Sets only the word bit, so the next pass updates wordBinding's word without pushing
            // the dictionary or view model again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable Item ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDictionary(@Nullable Dictionary Dictionary) {
        this.mDictionary = Dictionary;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId chooses which child reported a change. The matching handler acts only
        // when fieldId is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeDictionary((VocabularyDictionaryFragmentBinding) object, fieldId);
            case 1 :
                return onChangeThumbnails((ThumbnailsBinding) object, fieldId);
            case 2 :
                return onChangeControlPanel((ControlPanelBinding) object, fieldId);
            case 3 :
                return onChangeToolBar((ToolbarBinding) object, fieldId);
            case 4 :
                return onChangeSlide((VocabularySlideBinding) object, fieldId);
            case 5 :
                return onChangeWord((WordLayoutBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDictionary(VocabularyDictionaryFragmentBinding DictionaryObj, int fieldId) {
        // Field id 0 means the dictionary child as a whole changed, which is recorded as bit 0x1.
        // Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeThumbnails(ThumbnailsBinding ThumbnailsObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeControlPanel(ControlPanelBinding ControlPanelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToolBar(ToolbarBinding ToolBarObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSlide(VocabularySlideBinding SlideObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWord(WordLayoutBinding WordObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Word word = mWord;
        Item viewModel = mViewModel;
        Dictionary dictionary = mDictionary;

        // Example: after only setDictionary, the flags are 0x100. 0x100 & 0x300 is nonzero, so the
        // dictionary child is updated. 0x100 & 0x280 and 0x100 & 0x240 are zero, so wordBinding is
        // left alone. After invalidateAll (0x200), all three updates run.
        if ((dirtyFlags & 0x300L) != 0) {
            dictionaryBinding.setDictionary(dictionary);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // The Item view model is handed to the word child through that child's setDictionary
            // setter.
            wordBinding.setDictionary(viewModel);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            wordBinding.setWord(word);
        }
        // Children run after the setters above, so each one sees its new values in this same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(wordBinding);
        executeBindingsOn(thumbnailsBinding);
        executeBindingsOn(dictionaryBinding);
        executeBindingsOn(controlPanelBinding);
        executeBindingsOn(slideBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
