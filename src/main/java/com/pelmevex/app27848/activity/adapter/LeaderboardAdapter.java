/*
 * Renders rewarder avatars plus one count item, building plain ImageView and TextView rows in code
 * instead of inflating layouts. setData swaps in the users and the reward count together.
 * getItemViewType separates users from the count item by uid, and every row forwards taps to the
 * single callback set through setOnMoreClick.
 */
package com.pelmevex.app27848.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.entity.live.userBean;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A strip of rewarders' avatars; an item whose uid is null is the "more" item showing the reward count.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_USER = 0;
    private static final int TYPE_MORE = 1;

    private final Context mContext;
    private final HashMap<String, Object> extras;
    private final boolean dark;
    private final List<userBean> users = new ArrayList<>();
    private int rewardNum;
    private Function0<Unit> onMoreClick;

    public LeaderboardAdapter(Context context, HashMap<String, Object> extras, boolean dark) {
        this.mContext = context;
        this.extras = extras;
        this.dark = dark;
    }

    public void setData(List<userBean> data, int rewardNum) {
        users.clear();
        // data must not be null, because ArrayList.addAll throws on a null collection.
        users.addAll(data);
        this.rewardNum = rewardNum;
        notifyDataSetChanged();
    }

    public void setOnMoreClick(Function0<Unit> onMoreClick) {
        this.onMoreClick = onMoreClick;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is read from the bean on each call, so users [a, b, {uid null}] give the types
        // USER, USER, MORE.
        return users.get(position).getUid() == null ? TYPE_MORE : TYPE_USER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds are 24dp tall, and avatar rows are also 24dp wide.
        int size = DensityUtils.dp2px(mContext, 24);
        if (viewType == TYPE_MORE) {
            TextView more = new TextView(mContext);
            // Opaque white text when dark is set, dark grey text otherwise.
            more.setTextColor(dark ? 0xFFFFFFFF : 0xFF333333);
            more.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass around the
            // bare view.
            return new RecyclerView.ViewHolder(more) {
            };
        }
        ImageView avatar = new ImageView(mContext);
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(avatar) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The count item shows rewardNum followed by 人, so 12 becomes "12人". Every other row loads
        // that user's avatar into its ImageView.
        if (getItemViewType(position) == TYPE_MORE) {
            ((TextView) holder.itemView).setText(rewardNum + "人");
        } else {
            ImageLoader.INSTANCE.loadAvatar((ImageView) holder.itemView, users.get(position).getAvatar());
        }
        // Every row, whether avatar or count, runs the same callback, and with no callback set a
        // tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onMoreClick != null) {
                onMoreClick.invoke();
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
