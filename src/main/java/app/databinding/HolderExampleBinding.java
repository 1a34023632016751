/*
 * Binds holder_example, a row that shows one DictionaryFragment.Example in two TextViews,
 * firstText and secondText. It holds two bindable variables, mWord and mListener. Their getters
 * are concrete, while the setters are abstract, leaving the subclass to mark the binding dirty and
 * schedule a rebind on each change. The static inflate and bind overloads supply DataBindingUtil's
 * default component when none is passed, then end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the holder_example layout id.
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
import com.selrilix.chinese.words.ui.fragment.DictionaryFragment;

public abstract class HolderExampleBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Assigning this public field directly updates no view; setWord in the subclass also sets a
   * dirty bit and requests a rebind.
   */
  @Bindable
  public DictionaryFragment.Example mWord;

  /**
   * The subclass reads the listener at click time, so changing it needs no view update.
   */
  @Bindable
  public DictionaryFragment.ExampleAdapter.ExampleClickListener mListener;

  public HolderExampleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setWord(@Nullable DictionaryFragment.Example word);

  @Nullable
  public DictionaryFragment.Example getWord() {
    return mWord;
  }

  public abstract void setListener(@Nullable DictionaryFragment.ExampleAdapter.ExampleClickListener listener);

  @Nullable
  public DictionaryFragment.ExampleAdapter.ExampleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static HolderExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HolderExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HolderExampleBinding>inflateInternal(inflater, R.layout.holder_example, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HolderExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row root gets no layout parameters from a container.
    return ViewDataBinding.<HolderExampleBinding>inflateInternal(inflater, R.layout.holder_example, null, false, component);
  }

  public static HolderExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderExampleBinding bind(@NonNull View view, @Nullable Object component) {
    return (HolderExampleBinding) ViewDataBinding.bind(component, view, R.layout.holder_example);
  }
}
