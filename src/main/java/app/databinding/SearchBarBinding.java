/*
 * Gives the handwriting panel's views the names the screens use. Each field is assigned once in
 * the constructor from a view passed to the parent binding, and no view is looked up or created
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilix.chinese.words.ui.PaintView;

/**
 * layout_chinese_writing (the handwriting panel) as the screens see it: the names each screen uses
 * for the panel's views.
 */
public abstract class SearchBarBinding extends LayoutChineseWritingBinding {
  @NonNull
  public final PaintView handwritingView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final ImageView undoButton;

  @NonNull
  public final RecyclerView candidateList;

  @NonNull
  public final RecyclerView exampleList;

  public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, RecyclerView recyclerView, PaintView paintView, ImageView imageErase,
      ImageView imageUndo) {
    super(_bindingComponent, _root, _localFieldCount, imageBack, recyclerView, paintView, imageErase, imageUndo);
    this.handwritingView = paintView;
    this.closeButton = imageBack;
    this.clearButton = imageErase;
    this.undoButton = imageUndo;
    // candidateList and exampleList are the same RecyclerView, so setting an adapter or layout
    // manager through one also changes what the other shows.
    this.candidateList = recyclerView;
    this.exampleList = recyclerView;
  }
}
