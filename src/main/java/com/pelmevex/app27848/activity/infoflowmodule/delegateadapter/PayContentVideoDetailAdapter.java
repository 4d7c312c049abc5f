/*
 * Turns the module items under a paid video into rows. buildExtraAdapters maps each item to an
 * adapter: a one-row TitleAdapter for type 999999 and a VideoCommentAdapter for type 1300. addData
 * appends more items through appendItems. addReply builds a comment adapter itself, splices it
 * into moduleAdapters and passes the list to refreshAdapters. scrollToComment walks that same list
 * in order, summing row counts, and scrolls the kept layoutManager to the first comment.
 */
package com.pelmevex.app27848.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.wedgit.video.VideoCommentAdapter;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

import java.util.List;

/** The rows under a paid video: section headings (999999) and comments (1300). */
public class PayContentVideoDetailAdapter extends BaseQfDelegateAdapter {
    /**
     * Item type codes read by buildExtraAdapters. An item of any other type gets no adapter from
     * it.
     */
    public static final int TYPE_TITLE = 999999;
    public static final int TYPE_COMMENT = 1300;

    private final VirtualLayoutManager layoutManager;
    private final String videoId;

    public PayContentVideoDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledPool, VirtualLayoutManager layoutManager, String videoId) {
        super(context, recycledPool, layoutManager);
        this.layoutManager = layoutManager;
        this.videoId = videoId;
    }

    public void addData(List<ModuleItemEntity> items) {
        appendItems(items);
    }

    /** A new top-level comment goes first under the 全部评论 heading, or ends the list when there is none. */
    public void addReply(PaiReplyCallBackEntity.Reply reply) {
        VideoCommentAdapter adapter = new VideoCommentAdapter(context, reply.getData());
        // The loop never breaks, so with several 全部评论 titles the insert goes after the last one.
        // For [title A, comment, title 全部评论, comment], index ends as 3, which places the new
        // comment ahead of the older one. Only an exact title match counts.
        int index = moduleAdapters.size();
        for (int i = 0; i < moduleAdapters.size(); i++) {
            if (moduleAdapters.get(i) instanceof TitleAdapter
                    && "全部评论".equals(((TitleAdapter) moduleAdapters.get(i)).getModuleData().title)) {
                index = i + 1;
            }
        }
        // refreshAdapters receives the changed list. notifyDataSetChanged then rebinds every row,
        // since all positions after the insert shift.
        moduleAdapters.add(index, adapter);
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /** Scrolls to the first comment row. */
    public void scrollToComment() {
        // Positions count rows, not adapters: each adapter before the first comment adds its
        // getItemCount. With a title (1 row) and a three-row module ahead, the scroll targets
        // position 4 with its top at the list's top. With no comment adapter, nothing scrolls.
        int position = 0;
        for (QfModuleAdapter adapter : moduleAdapters) {
            if (adapter instanceof VideoCommentAdapter) {
                layoutManager.scrollToPositionWithOffset(position, 0);
                return;
            }
            position += adapter.getItemCount();
        }
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
        if (itemEntity.getType() == TYPE_TITLE) {
            // Title data may already be the entity or may still be raw. Only raw data goes through
            // parseEntity, and a null result adds no row.
            InfoFlowTitleModelEntity title = itemEntity.getData() instanceof InfoFlowTitleModelEntity
                    ? (InfoFlowTitleModelEntity) itemEntity.getData()
                    : parseEntity(itemEntity.getData(), InfoFlowTitleModelEntity.class);
            if (title != null) {
                moduleAdapters.add(new TitleAdapter(context, title));
            }
        } else if (itemEntity.getType() == TYPE_COMMENT) {
            // Comment data always goes through parseEntity. A null result skips the item without
            // adding a row.
            PaiReplyEntity reply = parseEntity(itemEntity.getData(), PaiReplyEntity.class);
            if (reply != null) {
                moduleAdapters.add(new VideoCommentAdapter(context, reply));
            }
        }
    }

    /**
     * One-row module for a section heading, with fixed view type 1301 and inflated from
     * item_pay_video_title. addReply finds its insert point by reading this adapter's entity
     * title.
     */
    public static class TitleAdapter extends QfModuleAdapter<InfoFlowTitleModelEntity, TitleAdapter.TitleViewHolder> {
        private final Context mContext;
        private final InfoFlowTitleModelEntity entity;

        public TitleAdapter(Context context, InfoFlowTitleModelEntity entity) {
            this.mContext = context;
            this.entity = entity;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return new LinearLayoutHelper();
        }

        @Override
        public InfoFlowTitleModelEntity getModuleData() {
            return entity;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public int getItemViewType(int position) {
            return 1301;
        }

        @NonNull
        @Override
        public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_video_title, parent, false));
        }

        @Override
        public void onBindModuleViewHolder(@NonNull TitleViewHolder holder, int position, int offset) {
            // Reads entity.title at each bind, so the row shows whatever title the entity holds at
            // that time.
            holder.titleView.setText(entity.title);
        }

        public static class TitleViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public TitleViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
            }
        }
    }
}
