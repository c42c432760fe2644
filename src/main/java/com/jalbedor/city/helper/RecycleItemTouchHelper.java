/*
 * Passes ItemTouchHelper's drag events to a small callback that receives adapter positions rather
 * than view holders.
 */
package com.jalbedor.city.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag (long press, up or down) reorders rows through the callback's onMove. Rows are not swiped
 * away here: the horizontal swipe belongs to SwipeItemLayout.
 */
public class RecycleItemTouchHelper extends ItemTouchHelper.Callback {

    private final ItemTouchHelperCallback helperCallback;

    public RecycleItemTouchHelper(ItemTouchHelperCallback helperCallback) {
        this.helperCallback = helperCallback;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed up and down; the swipe flags are 0, so the helper starts no swipe on
        // these rows.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are read at the moment of the move; returning true tells ItemTouchHelper the
        // row has moved, so the callback has to reorder the adapter's data to match.
        helperCallback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        helperCallback.onItemDelete(viewHolder.getAdapterPosition());
    }

    public interface ItemTouchHelperCallback {
        void onMove(int fromPosition, int toPosition);

        void onItemDelete(int position);
    }
}
