/*
 * Click listener that keeps a position fixed at construction and forwards it, with the clicked
 * view, to an ItemCallback, so one callback can serve many rows.
 */
package ui;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public interface ItemCallback { void onItemClick(int position, View view); }
    public final int position;
    public final ItemCallback itemCallback;

    public PositionClickListener(ItemCallback itemCallback, int position) {
        this.itemCallback = itemCallback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        itemCallback.onItemClick(position, view);
    }
}
