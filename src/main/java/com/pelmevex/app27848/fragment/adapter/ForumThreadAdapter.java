/*
 * Shows a list of ForumThreadEntity rows: setData replaces the list, addData appends to it, and
 * both redraw every row. Each row shows the title, the author, an optional type label and the
 * reply count. A tap starts SystemPostActivity with the thread's tid.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread rows of a board list; a tap opens the thread.
 */
public class ForumThreadAdapter extends RecyclerView.Adapter<ForumThreadAdapter.ThreadViewHolder> {

    private Context mContext;
    /**
     * Starts empty; setData clears it before calling addData, so setData(null) leaves it empty.
     */
    private List<ForumThreadEntity> threads = new ArrayList<>();

    public ForumThreadAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ForumThreadEntity> list) {
        threads.clear();
        addData(list);
    }

    public void addData(List<ForumThreadEntity> list) {
        if (list != null) {
            threads.addAll(list);
        }
        // Notifies even for a null list, so setData(null) also clears the rows on screen.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return threads.size();
    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_forum_thread, parent, false));
    }

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position) {
        final ForumThreadEntity thread = threads.get(position);
        holder.tv_title.setText(thread.getTitle());
        holder.tv_author.setText(thread.getAuthor());
        // Rows are recycled, so the label is shown again explicitly when there is a type name;
        // otherwise a label hidden for an earlier thread would stay hidden.
        if (TextUtils.isEmpty(thread.getTypename())) {
            holder.tv_type.setVisibility(View.GONE);
        } else {
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv_type.setText(thread.getTypename());
        }
        // The reply count is followed directly by the label text, with no space.
        holder.tv_reply.setText(thread.getReplies() + "回复");
        // Each bind replaces the holder's listener, so a recycled row opens the thread it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SystemPostActivity.class);
                intent.putExtra(SystemPostActivity.EXTRA_TID, thread.getTid());
                mContext.startActivity(intent);
            }
        });
    }

    public static class ThreadViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_author;
        TextView tv_type;
        TextView tv_reply;

        public ThreadViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_reply = itemView.findViewById(R.id.tv_reply);
        }
    }
}
