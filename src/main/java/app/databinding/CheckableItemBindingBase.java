/*
 * Gives typed access to the item_setting layout's check box, icon, title and description views,
 * plus a bindable SettingItem that describes one row. Instances come from the static inflate and
 * bind methods, which all resolve R.layout.item_setting and cast the result. The row's content is
 * supplied through setItem, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

import model.SettingItem;

public abstract class CheckableItemBindingBase extends ViewDataBinding {
    /**
     * Read back by getItem. It stays null until setItem is called, so callers must allow for a
     * missing item.
     */
    @Bindable
    public SettingItem item;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter names differ from the fields: checkbox becomes checkBox, description becomes
     * descriptionText and title becomes titleText. Callers therefore pass the views by position in
     * this order.
     */
    public CheckableItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkbox, TextView description, ImageView iconImage, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkbox;
        this.descriptionText = description;
        this.iconImage = iconImage;
        this.titleText = title;
    }

    @Nullable
    public SettingItem getItem() {
        return item;
    }

    /**
     * This method is abstract, so storing the item and refreshing the row views depend on the
     * concrete subclass. The parameter allows null.
     */
    public abstract void setItem(@Nullable SettingItem item);

    @NonNull
    public static CheckableItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckableItemBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and attachToRoot false, the inflated row has no parent and the caller
        // attaches it.
        return (CheckableItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_setting, null, false, component);
    }

    @NonNull
    public static CheckableItemBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckableItemBindingBase inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CheckableItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_setting, root, attachToRoot, component);
    }

    public static CheckableItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableItemBindingBase bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (CheckableItemBindingBase)ViewDataBinding.bind(bindingComponent, view, R.layout.item_setting);
    }
}
