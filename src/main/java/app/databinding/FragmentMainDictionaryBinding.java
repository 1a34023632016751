/*
 * Binds the fragment_main_dictionary layout: a ConstraintLayout root plus the binding of an
 * included toolbar layout. The included binding is exposed twice, as includedToolbar with its
 * declared type and as toolbar, the same object cast to ToolbarBinding, so code may use either
 * field. Static inflate and bind overloads fill in DataBindingUtil's default component when none
 * is given, then end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * fragment_main_dictionary layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilix.chinese.words.R;

public abstract class FragmentMainDictionaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutToolBarBinding includedToolbar;

  /**
   * The included toolbar under the name and type the fragment uses.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public FragmentMainDictionaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LayoutToolBarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.includedToolbar = includedToolbar;
    // Casts the same instance rather than creating a new one, so construction requires the
    // included binding to be a ToolbarBinding; otherwise a ClassCastException is thrown here.
    this.toolbar = (ToolbarBinding) includedToolbar;
  }

  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainDictionaryBinding>inflateInternal(inflater, R.layout.fragment_main_dictionary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentMainDictionaryBinding>inflateInternal(inflater, R.layout.fragment_main_dictionary, null, false, component);
  }

  public static FragmentMainDictionaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainDictionaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMainDictionaryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_dictionary);
  }
}
