/*
 * RecyclerView adapter that lists PoisEntity places, showing each one's name, address and a check
 * icon when its selected flag is set. Tapping a row makes that row the only selected place,
 * redraws the list and then reports the position to the optional OnItemClickListener. addPois
 * appends entries with a ranged insert notification, and clearPois empties the list and redraws
 * everything.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.PoisEntity;

import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapAdapter extends RecyclerView.Adapter<BaiduMapAdapter.BaiduMapViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PoisEntity> poiList;
    private OnItemClickListener listener;

    /**
     * Starts with its own empty list, which addPois then fills.
     */
    public BaiduMapAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.poiList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list rather than a copy, so addPois, clearPois and selection changes also
     * modify the list the caller holds.
     */
    public BaiduMapAdapter(Context context, List<PoisEntity> poiList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.poiList = poiList;
    }

    @Override
    public BaiduMapViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_baidumap_address_detail, parent, false);
        return new BaiduMapViewHolder(view);
    }

    public static class BaiduMapViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poi_info)
        public TextView location_name;
        @BindView(R.id.poi_location)
        public TextView location_detail;

        @BindView(R.id.ic_choose)
        public ImageView ic_choose;

        public View rootView;

        public BaiduMapViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the generated
            // BaiduMapAdapter$BaiduMapViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final BaiduMapViewHolder holder, final int position) {
        try {
            PoisEntity info = poiList.get(position);
            // Concatenating with an empty string turns a null name or address into the text "null"
            // rather than throwing.
            holder.location_name.setText(info.getName() + "");
            holder.location_detail.setText(info.getAddr() + "");
            if (info.isHasSelected()) {
                holder.ic_choose.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected
                // rows keep the same layout.
                holder.ic_choose.setVisibility(View.INVISIBLE);
            }
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated first, so the listener already sees the new flags
                    // when it runs.
                    updateSelection(position);
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return poiList.size();
    }

    public void addPois(List<PoisEntity> poisInfoList) {
        int previousDataSize = poiList.size();
        poiList.addAll(poisInfoList);
        // For example, with 5 existing entries and 3 added, rows 5 to 7 are reported as inserted.
        notifyItemRangeInserted(previousDataSize, poisInfoList.size());
        Logger.e("baiduMapAdapter", "addLocationData; DataSize ===>" + poiList.size() + "; locationListSize===>" + poiList.size());
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clearPois() {
        poiList.clear();
        notifyDataSetChanged();
    }

    /**
     * All flags are cleared before the chosen one is set, keeping at most one place selected. An
     * out-of-range index throws after the clearing and is only printed, which leaves every place
     * unselected and the list not redrawn.
     */
    private synchronized void updateSelection(int selectIndex) {
        try {
            for (PoisEntity poi : poiList) {
                poi.setHasSelected(false);
            }
            poiList.get(selectIndex).setHasSelected(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
