/*
 * Four-column grid of a post's picture attachments whose items can be dragged to reorder. The
 * first dealWithData call builds the adapter, spacing, layout and touch helper. Later calls only
 * hand the new attaches list to the adapter. After each call the grid scrolls to its last item.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.adapter.AddImageAdapter;
import com.pelmevex.app27848.newforum.adapter.AddImageGridSpaceItemDecoration;
import com.pelmevex.app27848.newforum.callback.ChooseImageTouchCallback;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;

public class ChooseImagesWithDragRecycleView extends LinearLayout {
    public Context mContext;
    private RecyclerView recyclerView;
    private AddImageAdapter addDragImageAdapter;

    public ChooseImagesWithDragRecycleView(Context context) {
        super(context);
        initView(context);
    }


    public ChooseImagesWithDragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        this.mContext = context;
        View view = View.inflate(mContext, R.layout.layout_choose_drag_image, this);
        recyclerView = view.findViewById(R.id.recyclerView);
    }


    /**
     * space is applied only on the first call. Later values are ignored because the item
     * decoration is added just once.
     */
    public void dealWithData(ForumItemEntity forumItemEntity, int space) {
        if (recyclerView.getAdapter() == null) {
            addDragImageAdapter = new AddImageAdapter(this.mContext, forumItemEntity.attaches, forumItemEntity);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
            recyclerView.addItemDecoration(new AddImageGridSpaceItemDecoration(mContext, space));//设置间距
            recyclerView.setLayoutManager(layoutManager);
            ChooseImageTouchCallback callback = new ChooseImageTouchCallback(addDragImageAdapter);
            // The touch helper routes drag gestures through the callback, which is bound to the
            // same adapter instance that is set below.
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(addDragImageAdapter);
        } else {
            addDragImageAdapter.updateData(forumItemEntity.attaches);
        }
        //选择图片后，自动滚动到最后类型的item
        if (addDragImageAdapter.getItemCount()-1 > 0) {
            recyclerView.smoothScrollToPosition(addDragImageAdapter.getItemCount()-1);
        }
    }
}
