/*
 * Shows each tag group's name as one padded text row built in code, with no layout resource. The
 * adapter keeps its own list, filled by the constructor and replaced as a whole by setData, which
 * then redraws every row.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

/** A user's badges, one label each. */
public class PersonLevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<UserTagEntity.GroupsBean> groups = new ArrayList<>();

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    public PersonLevelAdapter(Context context, List<UserTagEntity.GroupsBean> groups) {
        this.mContext = context;
        if (groups != null) {
            this.groups.addAll(groups);
        }
    }

    /**
     * A null argument clears every row, the same as an empty list.
     */
    public void setData(List<UserTagEntity.GroupsBean> data) {
        groups.clear();
        if (data != null) {
            groups.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(mContext);
        // Converts 4dp to pixels. At density 2.0, pad is 8, which gives 16px left and right and
        // 8px top and bottom. The int cast drops any fraction.
        int pad = (int) (4 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(groups.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }
}
