/*
 * Keeps a dictionary row in step with a DictionaryModule.Model: setModel records the change in
 * mDirtyFlags and asks for a rebind, and executeBindings later writes the model's word and
 * translation into the title and subtitle text views and drives the progress view from whether the
 * word is empty. The two sides share state only through mModel and the synchronized mDirtyFlags,
 * so setting a model never touches views directly.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.module.DictionaryModule;

import ui2.BindingAdapters;

public class DictionaryItemBindingImpl extends WindowDictionaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every child view comes from the id map below or from the slots
        // the constructor clears.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 3 are absent here and
        // are the views whose tags the constructor clears, and the length 10 given to mapBindings
        // is one past the highest slot, 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shadow, 4);
        sViewsWithIds.put(com.fsn.cauly.R.id.content, 5);
        sViewsWithIds.put(R.id.hidden_web, 6);
        sViewsWithIds.put(R.id.thumbnail, 7);
        sViewsWithIds.put(R.id.close, 8);
        sViewsWithIds.put(R.id.open, 9);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // bit 0: model changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Instance initializers run after the superclass constructor returns, so this copies whatever
     * subtitleView holds once that constructor has run.
     */
    public final android.widget.TextView subtitle = subtitleView;

    public DictionaryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DictionaryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.webkit.WebView) bindings[6]
                , (android.widget.ImageView) bindings[9]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that were set on the title, root, progress and subtitle views so they
        // can be located during mapping.
        this.title.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings fills the views even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because the full-rebind bit already covers
                // everything the model bit would.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then works on the copy; a setModel arriving
        // during the view writes sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubtitle = null;
        boolean modelTitleEmpty = false;
        DictionaryModule.Model Model = mModel;
        java.lang.String modelTitle = null;

        // Mask 0x3 takes both bits: after setModel alone dirtyFlags is 0x1 and 0x1 & 0x3 = 1,
        // after invalidateAll it is 0x2 and 0x2 & 0x3 = 2, so either way the text is reread.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves title and subtitle null, so TextUtils.isEmpty yields true
                // and the progress view is passed true.
                if (Model != null) {
                    // read model.title
                    modelTitle = Model.getWord();
                    // read model.subtitle
                    modelSubtitle = Model.getTranslation();
                }

                // read TextUtils.isEmpty(model.title)
                modelTitleEmpty = TextUtils.isEmpty(modelTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, modelTitle);
            BindingAdapters.setVisible(this.progress, modelTitleEmpty);
            TextViewBindingAdapter.setText(this.subtitle, modelSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes variable id 3 to setModel with a cast, so an object of another type throws
        // ClassCastException; any other id returns false to tell the caller it was not handled.
        if (3 == variableId) {
            setModel((DictionaryModule.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DictionaryModule.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3 before scheduling the rebind that runs executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change ever asks
        // for a rebind.
        return false;
    }
}
