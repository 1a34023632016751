/*
 * Binds one settings row to a SettingItem. setItem stores the item and marks it dirty;
 * executeBindings later copies the item's title, description, icon and checked state into the
 * views, and shows the checkbox only for checkable items. The row root gets a
 * PositionClickListener that holds this binding as its ItemCallback, and onItemClick forwards to
 * the item's own listener when both exist. In mDirtyFlags, bit 1 marks a new item and bit 2 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import model.SettingItem;
import ui.PositionClickListener;
import ui2.BindingAdapters;

public class CheckableItemBinding extends CheckableItemBindingBase implements PositionClickListener.ItemCallback {
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener mCallback;
    /**
     * The -1 is replaced with 2 by the constructor's invalidateAll before any pass runs.
     */
    public long mDirtyFlags = -1;

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so none of the 5 slots is found through an id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings (5 slots): 0 is the root, 1 the icon, 2 the title text, 3
        // the description text and 4 the checkbox.
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.checkBox.setTag(null);
        this.descriptionText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Created once per binding and reused. executeBindings attaches it to the root only when
        // bit 2 is set.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes executeBindings' mask 3, so every item view is rebound. It is also the
            // only bit that attaches the click listener.
            this.mDirtyFlags = 2;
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
        // 7 is the same id that setItem passes to notifyPropertyChanged. Any other id is refused
        // with false.
        if (7 == variableId) {
            setItem((SettingItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable SettingItem item) {
        this.item = item;
        synchronized (this) {
            // The OR keeps a pending bit 2, so a setItem right after invalidateAll still gets the
            // click listener attached.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String itemTitle;
        String itemDescription;
        boolean isCheckable;
        boolean isChecked;
        int srcResId;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A bit set by another
            // thread after this point stays for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SettingItem settingItem = this.item;
        String title = null;
        String description = null;
        int checkVisibility = 0;
        boolean checked = false;
        int iconResId = 0;
        // Example: after setItem alone the flags are 1. 1 & 3 is 1, so the views are rebound, but
        // 1 & 2 is 0, so the click listener is left as it is.
        if ((dirtyFlags & 3) != 0) {
            if (settingItem != null) {
                itemTitle = settingItem.getTitle();
                int src = settingItem.getIcon();
                String desc = settingItem.getDescription();
                isChecked = settingItem.isChecked();
                isCheckable = settingItem.isCheckable();
                itemDescription = desc;
                srcResId = src;
            } else {
                isChecked = false;
                isCheckable = false;
                srcResId = 0;
                itemDescription = null;
                itemTitle = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isCheckable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            title = itemTitle;
            description = itemDescription;
            checked = isChecked;
            iconResId = srcResId;
            // A null item leaves every field at its default: unchecked, checkbox GONE rather than
            // VISIBLE, icon id 0, and null texts.
            checkVisibility = isCheckable ? View.VISIBLE : View.GONE;
        }
        if ((3 & dirtyFlags) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.checkBox.setVisibility(checkVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            BindingAdapters.setSrc(this.iconImage, iconResId);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 2) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final void onItemClick(int pos, View v) {
        // The item is read at click time, so a row rebound with a new item forwards to that item's
        // listener. pos and v are unused, and a null item or null listener makes the click do
        // nothing.
        SettingItem settingItem = this.item;
        boolean hasItem = settingItem != null;
        if (hasItem) {
            SettingItem.ClickListener listener = settingItem.getListener();
            boolean hasListener = listener != null;
            if (hasListener) {
                listener.onClick();
            }
        }
    }
}
