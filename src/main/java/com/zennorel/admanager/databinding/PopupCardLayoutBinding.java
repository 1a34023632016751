/*
 * Gives typed access to the views of the popup card layout: a title, a contents frame, a divider,
 * and negative and positive buttons. It also offers static factories that create or attach a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.popup_card_layout, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.zennorel.admanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennorel.admanager.R;

public abstract class PopupCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contents;

  @NonNull
  public final View divider;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  /**
   * The views arrive already located by the subclass and are stored as final fields, so they stay
   * fixed for the binding's whole life.
   */
  public PopupCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contents, View divider, Button negative, Button positive, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.divider = divider;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @NonNull
  public static PopupCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the new view is not added to it.
    return ViewDataBinding.<PopupCardLayoutBinding>inflateInternal(inflater, R.layout.popup_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PopupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupCardLayoutBinding>inflateInternal(inflater, R.layout.popup_card_layout, null, false, component);
  }

  public static PopupCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated popup_card_layout for the cast to this type to
    // hold.
    return (PopupCardLayoutBinding)bind(component, view, R.layout.popup_card_layout);
  }
}
