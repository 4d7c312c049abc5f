/*
 * An ItemTouchHelper callback that allows dragging in all four directions and no swiping. It
 * forwards each move, drag start and drag end to an ItemTouchAdapter, which owns the actual data
 * changes. Holders of view type 1 can neither be dragged nor be dropped onto. Positions are read
 * from the holders at the moment of each event.
 */
package com.pelmevex.app27848.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag to reorder the image tiles of a grid; the add tile (the last one while under the cap) stays put.
 */
public class ChooseImageTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder);

        void onSwiped(int position);

        void onStartDrag(int position, RecyclerView.ViewHolder holder);

        void onFinishDrag(int position, RecyclerView.ViewHolder holder);
    }

    private final ItemTouchAdapter adapter;

    public ChooseImageTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    private static boolean isAddTile(RecyclerView.ViewHolder holder) {
        // View type 1 is the one this callback treats as the fixed tile, so the adapter must give
        // that tile exactly this type.
        return holder.getItemViewType() == 1;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isAddTile(viewHolder)) {
            // Returning 0 flags means the helper never starts a drag or a swipe on this holder.
            return 0;
        }
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // The swipe flags are 0, so swiping never triggers onSwiped.
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (isAddTile(target)) {
            // Refusing a type 1 target keeps images from being dropped onto or past that tile.
            return false;
        }
        // Returning true tells the helper the move happened, so ItemTouchAdapter.onMove must
        // really move the item and notify. Otherwise the views and the data drift apart.
        adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition(), viewHolder);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only the start of a drag is forwarded here. When a drag ends, this method gets a null
        // holder and clearView reports the finish instead.
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            adapter.onStartDrag(viewHolder.getAdapterPosition(), viewHolder);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // This is the position where the tile ended up. It can be -1 (RecyclerView.NO_POSITION) if
        // the item is no longer in the adapter.
        adapter.onFinishDrag(viewHolder.getAdapterPosition(), viewHolder);
    }
}
