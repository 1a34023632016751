/*
 * Typed binding for the item_header_settings layout: one TextView plus a SettingItem model.
 * setModel is left abstract for a subclass, while getModel just returns the public model field. A
 * value written straight to the field is therefore returned by getModel without going through
 * setModel. The inflate and bind overloads reach inflateInternal or the base bind with this layout
 * id, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

import model.SettingItem;

public abstract class ItemHeaderSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public SettingItem model;

  public ItemHeaderSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable SettingItem model);

  @Nullable
  public SettingItem getModel() {
    // Returns null until a model is assigned.
    return model;
  }

  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHeaderSettingsBinding>inflateInternal(inflater, R.layout.item_header_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent; the caller must attach the returned root.
    return ViewDataBinding.<ItemHeaderSettingsBinding>inflateInternal(inflater, R.layout.item_header_settings, null, false, component);
  }

  public static ItemHeaderSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeaderSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type.
    return (ItemHeaderSettingsBinding)bind(component, view, R.layout.item_header_settings);
  }
}
