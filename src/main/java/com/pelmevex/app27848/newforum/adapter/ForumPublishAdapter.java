/*
 * Shows the blocks of a post between an optional header view and a footer row that is always
 * present. The block list is held by reference, so the caller sees every add, replace and append
 * made here. Adapter positions are offset by getHeaderCount, and the footer always takes the last
 * position. Text for @, topics and emoji goes through appendText into currentItem, the type 7
 * block last opened or written. Opening a block hands it to ForumDetailEditActivity, and the
 * edited entity that comes back replaces it.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.newforum.activity.ForumDetailEditActivity;
import com.pelmevex.app27848.newforum.widget.AddPostItemPopupWindow;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

/**
 * The blocks of a post under a header (the title), with an "add" row at the end. A text-and-images block (type 7)
 * opens ForumDetailEditActivity; @, topic and emoji go into the block edited last.
 */
public class ForumPublishAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    private final List<ForumItemEntity> mData;
    private final Context mContext;
    private View headerView;
    /**
     * This can still point at a block that has since been removed from mData; appendText checks
     * for that before writing.
     */
    private ForumItemEntity currentItem;

    public ForumPublishAdapter(List<ForumItemEntity> data, RecyclerView recyclerView) {
        this.mData = data;
        this.mContext = recyclerView.getContext();
    }

    public void addHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        // The header count is 0 or 1, and every mapping between positions and block indexes
        // subtracts it.
        return headerView == null ? 0 : 1;
    }

    public void addAtPerson(ContactsDetailEntity entity) {
        appendText("@" + entity.getNickname() + " ");
    }

    public void addTopic(InfoFlowTopicEntity entity) {
        appendText("#" + entity.getTitle() + "# ");
    }

    public void addEmojicon(Emojicon emojicon) {
        appendText(emojicon.getEmojiStr());
    }

    private void appendText(String text) {
        ForumItemEntity item = currentItem;
        // Falls back when no block was chosen or the chosen one is gone. The loop keeps the last
        // type 7 block, so blocks of types 7, 3, 7 pick the third.
        if (item == null || !mData.contains(item)) {
            item = null;
            for (ForumItemEntity each : mData) {
                if (each.getType() == 7) item = each;
            }
        }
        // With no type 7 block at all, a new empty one is appended at the end of the list, just
        // above the footer.
        if (item == null) {
            item = new ForumItemEntity();
            item.setType(7);
            mData.add(item);
        }
        // The same raw text is appended to both the HTML and the plain form. A null field starts
        // as empty so the first append does not produce "null".
        item.content = (item.content == null ? "" : item.content) + text;
        item.contentWithOutHtml = (item.contentWithOutHtml == null ? "" : item.contentWithOutHtml) + text;
        currentItem = item;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The +1 is the footer. For example, a header plus 3 blocks gives 5 positions, with the
        // footer at position 4.
        return getHeaderCount() + mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) return TYPE_HEADER;
        // This is checked after the header test, so with no header and no blocks, position 0 is
        // the footer.
        if (position == getItemCount() - 1) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            // The header view itself is used as is, with its layout params replaced by full width
            // and wrapped height.
            view = headerView;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_publish_add, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_forum_publish_block, parent, false);
        }
        // The subclass is empty because RecyclerView.ViewHolder is abstract; views are looked up
        // again on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            holder.itemView.findViewById(R.id.tv_add_item).setOnClickListener(v -> {
                AddPostItemPopupWindow popup = new AddPostItemPopupWindow(mContext);
                // Each block returned by the popup is appended after the existing ones, and the
                // whole list is redrawn.
                popup.setCallBack(item -> {
                    mData.add(item);
                    notifyDataSetChanged();
                });
                popup.showAsDropDown(v);
            });
        } else if (type == TYPE_ITEM) {
            // Subtracting the header count turns the adapter position into the block's index in
            // mData.
            final ForumItemEntity item = mData.get(position - getHeaderCount());
            TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
            ImageView ivCover = holder.itemView.findViewById(R.id.iv_cover);
            tvContent.setText(summary(item));
            if (item.attaches != null && item.attaches.size() > 0) {
                ivCover.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadImage(ivCover, item.attaches.get(0).getUrl());
            } else {
                ivCover.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                // Only type 7 blocks open the editor; taps on blocks of any other type are
                // ignored.
                if (item.getType() != 7) return;
                currentItem = item;
                ForumDetailEditActivity.navToActivity(mContext, item, data -> {
                    // The index is looked up again when the result arrives, because the block may
                    // have been dragged meanwhile. If the block is gone, the result is dropped,
                    // but the list still refreshes.
                    int index = mData.indexOf(item);
                    if (index >= 0) {
                        mData.set(index, data);
                        currentItem = data;
                    }
                    notifyDataSetChanged();
                });
            });
        }
    }

    private String summary(ForumItemEntity item) {
        String text = item.contentWithOutHtml;
        if (TextUtils.isEmpty(text) && item.content != null) {
            // When no plain text is stored, tags are stripped from the HTML instead, so
            // "<p>hi</p>" becomes "hi".
            text = item.content.replaceAll("<[^>]*>", "");
        }
        // A type 3 block with no text falls back to its vote title.
        if (TextUtils.isEmpty(text) && item.getType() == 3) {
            text = item.vote_title;
        }
        if (TextUtils.isEmpty(text)) {
            text = mContext.getString(R.string.forum_publish_item_hint);
        }
        // The number of attachments is appended as a suffix: text "hi" with 2 attaches shows "hi
        // [2]".
        if (item.attaches != null && item.attaches.size() > 0) {
            text = text + "  [" + item.attaches.size() + "]";
        }
        return text;
    }
}
