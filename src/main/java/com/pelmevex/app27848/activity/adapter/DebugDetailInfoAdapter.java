/*
 * Shows a list of DebugBean rows in a RecyclerView. Each row has a title, a value and an optional
 * copy button. setData copies the given list into the adapter's own list and redraws everything.
 * onBindViewHolder then lays out each row from its bean and wires the copy button to the system
 * clipboard. DebugViewHolder looks up its four views once, so binding only sets text, visibility
 * and orientation.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.DebugViewHolder> {

    private Context mContext;
    /**
     * The adapter's own list of rows. setData clears and refills it, so later changes to the
     * caller's list don't reach the adapter.
     */
    private final List<DebugBean> infos = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<DebugBean> data) {
        infos.clear();
        // A null list leaves the adapter empty instead of failing.
        if (data != null) {
            infos.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DebugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DebugViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_debuginfo_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DebugViewHolder holder, int position) {
        final DebugBean bean = infos.get(position);
        // Long values stack under the title, while short ones sit beside it on the same line.
        holder.content.setOrientation(bean.isLongValue() ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        holder.title.setText(bean.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so a bean with no title collapses that view
        // instead of leaving a blank gap.
        holder.title.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        holder.value.setText(bean.getValue());
        holder.value.setVisibility(TextUtils.isEmpty(bean.getValue()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bean.getCopyValue())) {
            holder.copy.setVisibility(View.GONE);
        } else {
            holder.copy.setVisibility(View.VISIBLE);
            // The listener is set on every bind because holders are recycled, so it must capture
            // this row's bean and not one left behind by an earlier row.
            holder.copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The title becomes the clip's label, and the clipboard receives getCopyValue,
                    // not the displayed value.
                    clipboard.setPrimaryClip(ClipData.newPlainText(bean.getTitle(), bean.getCopyValue()));
                    Toast.makeText(mContext, R.string.debuginfo_copied, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    static class DebugViewHolder extends RecyclerView.ViewHolder {
        LinearLayout content;
        TextView title;
        TextView value;
        TextView copy;

        DebugViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.ll_debuginfo_item);
            title = itemView.findViewById(R.id.tv_debuginfo_item_title);
            value = itemView.findViewById(R.id.tv_debuginfo_item_value);
            copy = itemView.findViewById(R.id.tv_debuginfo_item_copy);
        }
    }
}
