/*
 * Lets ItemTouchHelper drag the block rows of a ForumPublishAdapter up and down. Each step swaps
 * two entries in the list it was given and then tells the adapter. Header and footer rows neither
 * move nor accept a drop. The list must be the same one the adapter shows, because only
 * notifyItemMoved is called and nothing is reloaded.
 */
package com.pelmevex.app27848.newforum.callback;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.newforum.adapter.ForumPublishAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

import java.util.Collections;
import java.util.List;

/**
 * Drag the blocks of a post up and down; the header (title) and the footer (add block) don't move.
 */
public class PostItemTouchCallback extends ItemTouchHelper.Callback {
    private final ForumPublishAdapter adapter;
    private final List<ForumItemEntity> list;

    public PostItemTouchCallback(ForumPublishAdapter adapter, List<ForumItemEntity> list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() != ForumPublishAdapter.TYPE_ITEM) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (target.getItemViewType() != ForumPublishAdapter.TYPE_ITEM) {
            return false;
        }
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        int offset = adapter.getHeaderCount();
        // Adapter positions include the header, so subtracting it gives list indexes. With a
        // header, a move from 2 to 3 swaps list entries 1 and 2.
        Collections.swap(list, from - offset, to - offset);
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
