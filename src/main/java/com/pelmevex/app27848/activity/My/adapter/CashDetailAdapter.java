/*
 * Shows gift income records followed by one footer row, whose text follows footerState. setData
 * replaces the rows, addData appends to them, and setFooterState redraws only the footer. The item
 * count is always the list size plus one, so the footer shows even when there are no records.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.gift.CashDetailActivity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/** Gift income rows, then a footer in one of CashDetailActivity's Type_* states. */
public class CashDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context mContext;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> list = new ArrayList<>();
    /**
     * Starts in the loading state, so the footer reads as loading until the activity reports an
     * outcome.
     */
    private int footerState = CashDetailActivity.Type_loading_Progress;

    public CashDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last position. With 3 records this refreshes position 3.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 are items and position 3 is the footer. With no
        // records, position 0 is the footer.
        return position == list.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record, parent, false)) {
            };
        }
        TextView footer = new TextView(mContext);
        footer.setGravity(Gravity.CENTER);
        int padding = DensityUtils.dp2px(mContext, 12);
        footer.setPadding(padding, padding, padding, padding);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            String text;
            // The cases must be compile-time constants of CashDetailActivity. The default covers
            // Type_loading_Progress and any unknown value.
            switch (footerState) {
                case CashDetailActivity.Type_No_More:
                    text = "已经到底了";
                    break;
                case CashDetailActivity.Type_Request_Failed:
                    text = "加载失败";
                    break;
                case CashDetailActivity.Type_Load_More:
                    text = "上拉加载更多";
                    break;
                default:
                    text = "正在加载...";
                    break;
            }
            ((TextView) holder.itemView).setText(text);
            return;
        }
        // Only non-footer positions reach this point, so the index is always below list.size().
        GiftCashDetailEntity.DataEntity.CashDetailData item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(item.gift_name);
        ((TextView) holder.itemView.findViewById(R.id.tv_record_desc)).setText(item.user_name + "  " + item.time);
        ((TextView) holder.itemView.findViewById(R.id.tv_record_money)).setText("+" + item.cash);
    }
}
