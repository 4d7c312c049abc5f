/*
 * The chosen list belongs to the page and is changed in place here, and the handler is how the
 * page learns of changes. A group's id is its gid as a string, and a group counts as picked when
 * chosen holds an entity with that uid or preselected holds the id. entityOf turns a group into
 * the ChatRecentlyEntity the page receives, with chat type 2.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.chat.MyGroupEntity;
import com.qianfanyun.base.entity.chat.ChatRecentlyEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's groups as share targets. Single choose: a tap hands the group to the page (what 100). Multi
 * choose: a tap picks or unpicks it in the page's list (what 1), up to chooseNum picks with the preselected ones.
 */
public class ShareGroupAdapter extends RecyclerView.Adapter<ShareGroupAdapter.GroupViewHolder> {
    private final Context mContext;
    private final boolean isMultiChoose;
    private final Handler handler;
    private final List<ChatRecentlyEntity> chosen;
    private final List<String> preselected;
    private final int chooseNum;
    private final List<MyGroupEntity.MyGroupList.MyGroupData> groups = new ArrayList<>();

    public ShareGroupAdapter(Context context, boolean isMultiChoose, Handler handler, List<ChatRecentlyEntity> chosen,
                             ArrayList<String> preselected, int chooseNum) {
        mContext = context;
        this.isMultiChoose = isMultiChoose;
        this.handler = handler;
        this.chosen = chosen;
        // A null preselected list becomes an empty one, so the contains checks need no null test.
        this.preselected = preselected == null ? new ArrayList<>() : preselected;
        this.chooseNum = chooseNum;
    }

    public void setData(List<MyGroupEntity.MyGroupList.MyGroupData> data) {
        groups.clear();
        groups.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_share_group, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        final MyGroupEntity.MyGroupList.MyGroupData group = groups.get(position);
        final String id = String.valueOf(group.getGid());
        holder.nameView.setText(group.getName());
        ImageLoader.INSTANCE.loadImage(holder.coverView, group.getCover());
        // The tick shows only in multi choose, and only for groups that are picked now or
        // preselected.
        holder.checkView.setVisibility(isMultiChoose && (indexOf(id) >= 0 || preselected.contains(id)) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (!isMultiChoose) {
                // The group goes to the page as the message's obj; nothing is recorded in chosen.
                Message msg = handler.obtainMessage(100, entityOf(group));
                handler.sendMessage(msg);
                return;
            }
            // Tapping a preselected group neither unpicks it nor picks it again.
            if (preselected.contains(id)) {
                return;
            }
            int index = indexOf(id);
            if (index >= 0) {
                chosen.remove(index);
            } else if (chooseNum > 0 && chosen.size() + preselected.size() >= chooseNum) {
                Toast.makeText(mContext, "最多选择" + chooseNum + "个", Toast.LENGTH_SHORT).show();
                return;
            } else {
                chosen.add(entityOf(group));
            }
            // Uses the holder's current position rather than the one it was bound at, in case rows
            // moved since binding; the what 1 message is sent only when chosen changed.
            notifyItemChanged(holder.getAdapterPosition());
            handler.sendEmptyMessage(1);
        });
    }

    private int indexOf(String id) {
        // Linear search through chosen by uid; returns -1 when the group is not picked.
        for (int i = 0; i < chosen.size(); i++) {
            if (id.equals(chosen.get(i).getUid())) {
                return i;
            }
        }
        return -1;
    }

    private static ChatRecentlyEntity entityOf(MyGroupEntity.MyGroupList.MyGroupData group) {
        ChatRecentlyEntity entity = new ChatRecentlyEntity();
        // The uid field carries the group id so that indexOf can match it later.
        entity.setUid(String.valueOf(group.getGid()));
        entity.setNickname(group.getName());
        entity.setAvatar(group.getCover());
        entity.setChatType(2);
        return entity;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        final ImageView coverView;
        final TextView nameView;
        final ImageView checkView;

        GroupViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_share_group_cover);
            nameView = itemView.findViewById(R.id.tv_share_group_name);
            checkView = itemView.findViewById(R.id.iv_share_group_check);
        }
    }
}
