/*
 * Binds a WordImage model to four image views of a thumbnails layout. setWordImage, called
 * directly or through setVariable with id 10, stores the model, sets dirty flag 0x1 and requests a
 * rebind. executeBindings later takes the flags, checks which byte arrays of the model are
 * present, and passes each image view to BindingAdapters together with the model and a per-view
 * number. Slot 0 is the root, and slots 1 to 4 are the image views, found by their binding tags
 * since no ids are mapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui2.BindingAdapters;

public class WordImageBinding extends ThumbnailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because mapBindings finds the root and the four image views through their binding tags
     * rather than by id.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public WordImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public WordImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags are cleared once mapping is done, because they were only needed for mapBindings
        // to find these views.
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag labelled null below, meaning a full rebind in which no variable
                // changed.
                mDirtyFlags = 0x2L;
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
        // Variable id 10 is the only one this binding accepts; any other id stores nothing and
        // returns false.
        if (10 == variableId) {
            setWordImage((com.selrilix.chinese.words.model.WordImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWordImage(@Nullable com.selrilix.chinese.words.model.WordImage WordImage) {
        this.mWordImage = WordImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
        // Flags are copied and cleared in one locked step, so a setWordImage arriving during the
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean wordImagePreviewImageJavaLangObjectNull = false;
        com.selrilix.chinese.words.model.WordImage wordImage = this.mWordImage;
        boolean wordImageThumbnailJavaLangObjectNull = false;
        boolean wordImageFullImageJavaLangObjectNull = false;

        // Either a new model (0x1) or a full invalidate (0x2) triggers the reads; the mask 0x3
        // covers both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three booleans stay false, so setVisible receives false
                // for image2 to image4 and every setWordImage call receives null.
                if (wordImage != null) {
                    // read wordImage.previewImage
                    byte[] wordImagePreviewImageGetPreviewImage = wordImage.getPreviewImage();
                    // read wordImage.thumbnail
                    byte[] wordImageThumbnailGetThumbnail = wordImage.getThumbnail();
                    // read wordImage.fullImage
                    byte[] wordImageFullImageGetFullImage = wordImage.getFullImage();


                    // read (wordImage.previewImage) != (null)
                    wordImagePreviewImageJavaLangObjectNull = (wordImagePreviewImageGetPreviewImage) != (null);
                    // read (wordImage.thumbnail) != (null)
                    wordImageThumbnailJavaLangObjectNull = (wordImageThumbnailGetThumbnail) != (null);
                    // read (wordImage.fullImage) != (null)
                    wordImageFullImageJavaLangObjectNull = (wordImageFullImageGetFullImage) != (null);
                }
        }
        // image1 gets no visibility call. Each other view's visibility follows one byte array:
        // image2 follows fullImage, image3 follows previewImage and image4 follows thumbnail. For
        // example, a model with only a thumbnail passes false, false, true.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setWordImage(this.image1, wordImage, 1);
            BindingAdapters.setVisible(this.image2, wordImageFullImageJavaLangObjectNull);
            BindingAdapters.setWordImage(this.image2, wordImage, 4);
            BindingAdapters.setVisible(this.image3, wordImagePreviewImageJavaLangObjectNull);
            BindingAdapters.setWordImage(this.image3, wordImage, 2);
            BindingAdapters.setVisible(this.image4, wordImageThumbnailJavaLangObjectNull);
            BindingAdapters.setWordImage(this.image4, wordImage, 3);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): wordImage
        flag 1 (0x2L): null
    flag mapping end*/
}
