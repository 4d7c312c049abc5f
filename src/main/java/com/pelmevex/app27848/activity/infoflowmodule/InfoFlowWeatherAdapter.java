/*
 * Shows one weather row with an icon, a city name and tips from a single entity, and opens the
 * entity's link when tapped. onCreateViewHolder builds a WeatherViewHolder that finds its three
 * views once, and onBindModuleViewHolder copies the entity into them. getItemCount pins the module
 * to one row. getEntity and getModuleData both hand out the same entity.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowWeatherEntity;

import common.app.core.router.UrlRouter;

/**
 * Weather module (207): city, weather icon and tips.
 */
public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, InfoFlowWeatherAdapter.WeatherViewHolder> {
    private Context mContext;
    private InfoFlowWeatherEntity entity;

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        this.mContext = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowWeatherEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1142;
    }

    @NonNull
    @Override
    public InfoFlowWeatherAdapter.WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoFlowWeatherAdapter.WeatherViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_weather, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull InfoFlowWeatherAdapter.WeatherViewHolder holder, int position, int offset) {
        // The icon URL goes through the shared ImageLoader, while the city and tips are set as
        // text.
        ImageLoader.INSTANCE.loadImage(holder.ivIcon, entity.getIcon());
        holder.tvCity.setText(entity.getCity());
        holder.tvTips.setText(entity.getTips());
        // The listener is replaced on each bind, so a reused holder opens this entity's link.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, entity.getDirect(), false);
            }
        });
    }

    /**
     * Returns the same object as getModuleData, the one given to the constructor. The bind reads
     * this entity each time, so changes to it show on the next bind.
     */
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    /**
     * Caches the icon, city and tips views at creation, so a bind only sets content.
     */
    public static class WeatherViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvCity;
        public TextView tvTips;

        public WeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvCity = itemView.findViewById(R.id.tv_city);
            tvTips = itemView.findViewById(R.id.tv_tips);
        }
    }
}
