/*
 * Concrete binding for the progress bar layout. The library maps four views, the ConstraintLayout
 * root in slot 0 and three id-matched views in slots 1 to 3, and the array constructor casts them
 * into the inherited fields. No variables are bound, so the dirty flag only records that
 * invalidateAll requested a rebind which executeBindings has not yet run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fsn.cauly.R;

public class ProgressBarLayoutBindingImpl extends ProgressBarLayoutBinding {

    public long dirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public ProgressBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ProgressBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the seek bar and slot 2 the text, matching the viewsWithIds entries rather
        // than the constructor's parameter order.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (AppCompatSeekBar)bindings[3], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The tag is cleared after mapping, and setRootTag then links this binding to its root
        // view.
        this.rootLayout.setTag(null);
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        // Ids from two R classes feed the same table. A view whose id is not found during mapping
        // leaves its slot null.
        viewsWithIds.put(R.id.icon, 1);
        viewsWithIds.put(R.id.text, 2);
        viewsWithIds.put(com.selrilix.chinese.words.R.id.progress, 3);
    }
}
