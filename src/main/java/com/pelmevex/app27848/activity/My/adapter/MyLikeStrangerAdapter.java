/*
 * The list is shared with the caller and read on every bind, so the caller must notify the adapter
 * after changing it. The footer always occupies the last position, and a retry tap shows the
 * spinner before asking the handler to reload.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.my.MyLikeEntity;

import java.util.List;

/**
 * Who liked a user: one row per liker, then a footer (1103 loading, 1104 more, 1105 no more, 1106 retry; a
 * retry tap sends 1103 to the handler).
 */
public class MyLikeStrangerAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * View types are arbitrary distinct ints, kept apart from the footer-state codes.
     */
    public static final int TYPE_ITEM = 1204;
    public static final int TYPE_FOOTER = 1203;

    private final Context mContext;
    private final List<MyLikeEntity.MyLikeData> list;
    private final Handler handler;
    /**
     * Starts in the load-more state, so the footer first shows the load-more text.
     */
    private int footerState = 1104;

    public MyLikeStrangerAdapter(Context context, List<MyLikeEntity.MyLikeData> list, Handler handler) {
        this.mContext = context;
        this.list = list;
        this.handler = handler;
    }

    public void setFooterState(int state) {
        footerState = state;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the footer.
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_footer : R.layout.item_my_like_stranger;
        return new BaseView(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            MyLikeEntity.MyLikeData data = list.get(position);
            ImageLoader.INSTANCE.loadAvatar((ImageView) holder.getView(R.id.iv_avatar_like_stranger), data.getAvatar());
            holder.setText(R.id.tv_name_like_stranger, data.getUsername());
            return;
        }
        // For the four known codes exactly one footer view is visible. Any other value hides all
        // four.
        holder.setVisible(R.id.pro_footer, footerState == 1103);
        holder.setVisible(R.id.tv_footer_loadmore, footerState == 1104);
        holder.setVisible(R.id.tv_footer_nomore, footerState == 1105);
        holder.setVisible(R.id.tv_footer_again, footerState == 1106);
        TextView again = holder.getView(R.id.tv_footer_again);
        // A new listener replaces the old one on every footer bind, even while the retry view is
        // hidden.
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer switches to the spinner first, and the handler then receives 1103 on
                // its own looper.
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            }
        });
    }
}
