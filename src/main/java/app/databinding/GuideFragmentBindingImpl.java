/*
 * Concrete binding for the guide fragment layout. The two-argument constructor has the binding
 * library collect six views into an array: the root plus five looked up by id through
 * viewsWithIds. The array constructor then casts each slot to the field it fills. The layout
 * declares no variables or observed fields, so the dirty flag only tracks whether a rebind is
 * pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrilix.chinese.words.R;

public class GuideFragmentBindingImpl extends GuideFragmentBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, and
     * executeBindings resets it to 0.
     */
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

    public GuideFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public GuideFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[5], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[4], (ViewPager)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // The root's tag is cleared once mapping has read it, and setRootTag then associates this
        // binding with the root view.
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
        // The second value is the array slot the constructor reads: slot 1 becomes viewPager, 2
        // indicatorLayout, 3 startButton, 4 startText and 5 iconForward.
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.indicator_layout, 2);
        viewsWithIds.put(com.fsn.cauly.R.id.start, 3);
        viewsWithIds.put(R.id.tv_start, 4);
        viewsWithIds.put(R.id.icon_forward, 5);
    }
}
