/*
 * Shows one countdown row for an entity that has a title, an end time and a direct link. Each bind
 * works out the seconds left from the end time and the current clock. While time remains, the bind
 * writes an h:mm:ss text and sets a click that opens the link. Once the end has passed, it asks
 * the CountDownRemoveListener given at construction to drop this adapter. The time is computed
 * only when the row is bound, and nothing here refreshes it between binds.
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
import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.InfoFlowCountDownEntity;

import common.app.core.router.UrlRouter;

/**
 * Count down module (2104): the title and the time left; once the end has passed the module asks to be removed.
 */
public class InfoFlowCountDownAdapter extends QfModuleAdapter<InfoFlowCountDownEntity, BaseView> {
    private Context mContext;
    private InfoFlowCountDownEntity entity;
    private CountDownRemoveListener removeListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, CountDownRemoveListener removeListener) {
        this.mContext = context;
        this.entity = entity;
        this.removeListener = removeListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowCountDownEntity getModuleData() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1143;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_count_down, parent, false));
    }

    @Override
    public void onBindModuleViewHolder(@NonNull BaseView holder, int position, int offset) {
        // The end time is in seconds, so the millisecond clock is divided by 1000 first. With end
        // 1000 and now 996,500 ms, the integer division gives 996, so left is 4.
        long left = entity.getEnd_time() - System.currentTimeMillis() / 1000;
        holder.setText(R.id.tv_title, entity.getTitle());
        if (left <= 0) {
            // Removal is posted to run after the current bind rather than inside it, because
            // RecyclerView is still binding when this runs. A null listener makes the posted step
            // do nothing.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    if (removeListener != null) {
                        removeListener.onRemove(InfoFlowCountDownAdapter.this);
                    }
                }
            });
            return;
        }
        // Hours are not wrapped: left 3725 gives 1:02:05, and left 90000 gives 25:00:00.
        holder.setText(R.id.tv_time, String.format("%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UrlRouter.openUrl(mContext, entity.getDirect(), false);
            }
        });
    }

    public interface CountDownRemoveListener {
        void onRemove(DelegateAdapter.Adapter adapter);
    }
}
