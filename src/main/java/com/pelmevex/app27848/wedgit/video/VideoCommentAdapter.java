/*
 * Renders one comment as a single-row module showing the username, the text and a summary of its
 * replies. The summary lists each nested reply as a "name: content" line. It ends with the reply
 * count when that count is set and is not "0". An empty summary hides its view. Tapping the row
 * posts a ReplyInfoEvent on the app bus with the target id, the type "comment", the comment id and
 * its author.
 */
package com.pelmevex.app27848.wedgit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;

/** One comment of a video with up to three of its replies; a tap asks the screen to reply to it. */
public class VideoCommentAdapter extends QfModuleAdapter<PaiReplyEntity, VideoCommentAdapter.CommentViewHolder> {
    private final Context mContext;
    private final PaiReplyEntity replyEntity;

    public VideoCommentAdapter(Context context, PaiReplyEntity replyEntity) {
        this.mContext = context;
        this.replyEntity = replyEntity;
    }

    public PaiReplyEntity getReplyEntity() {
        return replyEntity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public PaiReplyEntity getModuleData() {
        return replyEntity;
    }

    @Override
    public int getItemCount() {
        // The module always shows exactly the one comment it was built with.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type, so every row from this adapter uses the same holder.
        return 1300;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_comment, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull CommentViewHolder holder, int position, int offset) {
        holder.usernameView.setText(replyEntity.getUsername());
        holder.contentView.setText(replyEntity.getContent());
        StringBuilder replies = new StringBuilder();
        // Every item in getItems is appended, one per line, in list order.
        if (replyEntity.getItems() != null) {
            for (PaiReplyEntity reply : replyEntity.getItems()) {
                replies.append(reply.getUsername()).append(": ").append(reply.getContent()).append('\n');
            }
        }
        // A null or "0" count adds nothing. Any other string is appended with the suffix after it.
        if (!"0".equals(replyEntity.getReply_num()) && replyEntity.getReply_num() != null) {
            replies.append(replyEntity.getReply_num()).append("条回复");
        }
        // Trimming removes the trailing newline. Two replies and a count of 5 give two reply lines
        // and a third line holding 5 and the suffix. With no replies and no count, the text is
        // empty and the view is hidden.
        holder.repliesView.setText(replies.toString().trim());
        holder.repliesView.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> MyApplication.getBus().post(new ReplyInfoEvent(
                replyEntity.getTarget_id(), "comment", replyEntity.getId(), replyEntity.getUsername())));
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView contentView;
        public TextView repliesView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each later bind reuses them.
            usernameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_content);
            repliesView = itemView.findViewById(R.id.tv_replies);
        }
    }
}
