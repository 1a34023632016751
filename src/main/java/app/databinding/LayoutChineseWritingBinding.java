/*
 * Abstract binding for layout_chinese_writing with no bindable variables. It exposes typed
 * references to the back, erase and undo images, a RecyclerView and a PaintView. The constructor
 * passes the root and local field count to the base class and stores the five views. Callers get
 * an instance through the static inflate and bind overloads, each of which supplies
 * R.layout.layout_chinese_writing and falls back to the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.R;
import com.selrilix.chinese.words.ui.PaintView;

public abstract class LayoutChineseWritingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final ImageView imageErase;

  @NonNull
  public final ImageView imageUndo;

  public LayoutChineseWritingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RecyclerView recyclerView, PaintView paintView, ImageView imageErase,
      ImageView imageUndo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.recyclerView = recyclerView;
    this.paintView = paintView;
    this.imageErase = imageErase;
    this.imageUndo = imageUndo;
  }

  @NonNull
  public static LayoutChineseWritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument form with the default component, which inflates with
    // a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChineseWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChineseWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated views are added to root as part of inflation.
    return (LayoutChineseWritingBinding)inflateInternal(inflater, R.layout.layout_chinese_writing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static LayoutChineseWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutChineseWritingBinding)inflateInternal(inflater, R.layout.layout_chinese_writing, null, false, bindingComponent);
  }

  public static LayoutChineseWritingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChineseWritingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes view was inflated from layout_chinese_writing, because bind looks up the
    // binding for that layout id.
    return (LayoutChineseWritingBinding)bind(bindingComponent, view, R.layout.layout_chinese_writing);
  }
}
