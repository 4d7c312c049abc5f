/*
 * Lays out positions as a header at 0, list entries at 1 to n and a footer at n + 1, so the header
 * and footer exist even when the list is empty. setData replaces the mode, the totals and the
 * entries, addData appends entries, and setFooterState redraws only the footer. The header and
 * footer are TextViews built in code, while entries inflate item_wallet_record.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Cash red packets: a header with the totals of the shown list and a switch between received (1) and sent (2),
 * which asks the fragment through its handler (message 1); then the packets; then a footer (1103 loading,
 * 1104 more, 1105 no more, 1106 failed: a tap asks for the page again, message 1103).
 */
public class RedPacketShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context mContext;
    private final Handler handler;
    /**
     * A copy of the entries shown; setData refills it from data and addData appends to it.
     */
    private final List<RedPacketShareEntity.ListBean> list = new ArrayList<>();
    /**
     * Kept only for the header totals; when it is null the header shows 0 packets and "0.00".
     */
    private RedPacketShareEntity.DataBean data;
    /**
     * Mode 1 uses the received wording in the header and the entries; any other value uses the
     * sent wording.
     */
    private int listType = 1;
    /**
     * Starts at 1103, which the footer's default branch shows as loading text.
     */
    private int footerState = 1103;

    public RedPacketShareAdapter(Context context, Handler handler) {
        this.mContext = context;
        this.handler = handler;
    }

    public void setData(int listType, RedPacketShareEntity.DataBean data) {
        this.listType = listType;
        this.data = data;
        list.clear();
        if (data != null && data.getList() != null) {
            list.addAll(data.getList());
        }
        notifyDataSetChanged();
    }

    public void addData(List<RedPacketShareEntity.ListBean> more) {
        if (more != null) {
            list.addAll(more);
            // A null page adds nothing and leaves the rows unchanged.
            notifyDataSetChanged();
        }
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position: 5 entries give 7 items, so position 6 is
        // redrawn.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // Two extra slots: the header and the footer.
        return list.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With no entries there are 2 items: position 0 is the header and position 1 is the
        // footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer share the code-built TextView; only list entries use the record
        // layout.
        if (viewType == TYPE_ITEM) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record, parent, false)) {
            };
        }
        TextView text = new TextView(mContext);
        text.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(mContext, 12);
        text.setPadding(padding, padding, padding, padding);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            TextView header = (TextView) holder.itemView;
            String total = data == null ? "0.00" : data.getTotal_money();
            int num = data == null ? 0 : data.getTotal_num();
            // Both header lines follow listType: the totals line, then the prompt to switch to the
            // other list.
            header.setText((listType == 1 ? "共收到" : "共发出") + num + "个红包，" + total + "元\n"
                    + (listType == 1 ? "查看发出的红包" : "查看收到的红包"));
            // A header tap only posts message 1; what the switch does is left to the handler's
            // owner.
            header.setOnClickListener(v -> handler.sendEmptyMessage(1));
        } else if (type == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            switch (footerState) {
                case 1104:
                    footer.setText("上拉加载更多");
                    break;
                case 1105:
                    footer.setText("已经到底了");
                    break;
                case 1106:
                    footer.setText("加载失败，点击重试");
                    break;
                default:
                    footer.setText("正在加载...");
                    break;
            }
            // Only the failure state gets a listener, which posts 1103 to ask again; in every
            // other state it is cleared, so a recycled footer does not keep a stale retry.
            footer.setOnClickListener(footerState == 1106 ? v -> handler.sendEmptyMessage(1103) : null);
        } else {
            // Subtracting one skips the header: position 1 shows list index 0.
            RedPacketShareEntity.ListBean item = list.get(position - 1);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(item.title);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_desc)).setText(
                    (listType == 1 ? "来自" : "发给") + item.user_name + "  " + item.time);
            ((TextView) holder.itemView.findViewById(R.id.tv_record_money)).setText(item.money + "元");
        }
    }
}
