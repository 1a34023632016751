/*
 * Concrete binding that fills the fields inherited from FinishPopupBinding. The two-argument
 * constructor has the library collect seven views into an array: slot 0 is the FrameLayout root
 * and slots 1 to 6 are the views listed in viewsWithIds. The array constructor casts each slot to
 * its parameter. No variables or observable fields are bound, so executeBindings only clears the
 * pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public class NativeAdBinding extends FinishPopupBinding {

    public long dirtyFlags = -1L;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    public NativeAdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 4 goes first as a plain View, then 5 and 6
        // as LinearLayouts, 1 as the TextView, 3 as the FrameLayout and 2 as the ScrollView.
        super(bindingComponent, root, 0, (View)bindings[4], (LinearLayout)bindings[5], (LinearLayout)bindings[6], (TextView)bindings[1], (FrameLayout)bindings[3], (ScrollView)bindings[2]);
        this.rootLayout = (FrameLayout)bindings[0];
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
        // Accepts any variable id without storing it and reports it as handled.
        return true;
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.finish_textview, 1);
        viewsWithIds.put(R.id.native_ad_parent, 2);
        viewsWithIds.put(R.id.native_ad_container, 3);
        viewsWithIds.put(R.id.bottom_bg, 4);
        viewsWithIds.put(com.fsn.cauly.R.id.cancel, 5);
        viewsWithIds.put(R.id.done, 6);
    }
}
