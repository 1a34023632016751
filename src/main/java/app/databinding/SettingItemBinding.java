package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding that item_setting inflates to; SettingsAdapter holds its rows by this name.
 */
public class SettingItemBinding extends CheckableItemBinding {
    public SettingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
