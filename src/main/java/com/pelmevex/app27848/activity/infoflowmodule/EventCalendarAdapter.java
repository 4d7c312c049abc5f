/*
 * Draws an event module's items as a one-column list of text rows in a vlayout-backed feed. Each
 * row shows a title and a description, has no image, and opens its link when tapped. The entity
 * passed in is both the data source and what getModuleData returns, so counting and binding read
 * its item list on every call. getItemViewType gives every row one fixed type, and
 * onBindModuleViewHolder fills the two views that EventCalendarViewHolder found once.
 */
package com.pelmevex.app27848.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.EventCalendarEntiy;

import common.app.core.router.UrlRouter;

/**
 * Event calendar module (2105).
 */
public class EventCalendarAdapter extends QfModuleAdapter<EventCalendarEntiy, EventCalendarAdapter.EventCalendarViewHolder> {
    private Context mContext;
    private EventCalendarEntiy entity;

    public EventCalendarAdapter(Context context, EventCalendarEntiy entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One entry per row, in the order of the entity's items.
        return new LinearLayoutHelper();
    }

    @Override
    public EventCalendarEntiy getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null item list counts as empty, so binding, which calls getItems() without a check, is
        // never reached for such a module.
        return entity.getItems() == null ? 0 : entity.getItems().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constant, so all rows come from one holder kind and one
        // layout.
        return 1029;
    }

    @NonNull
    @Override
    public EventCalendarAdapter.EventCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventCalendarAdapter.EventCalendarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_event_calendar, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull EventCalendarAdapter.EventCalendarViewHolder holder, int position, int offset) {
        final EventCalendarEntiy.ItemsBean item = entity.getItems().get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row is the tap target, and it routes by the item's direct string.
                UrlRouter.openUrl(mContext, item.getDirect(), false);
            }
        });
    }

    public static class EventCalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvDesc;

        public EventCalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
