/*
 * Lists nearby people and always ends with one footer row whose look follows footerState. addData
 * appends rows while skipping entries already present, and it switches the footer to STATE_NO_MORE
 * when given an empty page. clear empties the rows. The footer always sits at position
 * items.size(), so getItemCount is one larger than the list and getItemViewType marks the last
 * position as the footer. In the error state, tapping the retry text sends message 1204 to the
 * Handler from the constructor. Tapping a person row opens PersonHomeActivity with that user's id.
 */
package com.pelmevex.app27848.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.PersonHomeActivity;
import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;
import com.qianfanyun.base.wedgit.LayerIconsAvatar;
import com.pelmevex.app27848.wedgit.UserLevelLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Public and mutable. Changing it directly skips the notify calls that addData and clear make.
     */
    public List<InfoFlowNearByPeople> items;
    /**
     * The footer is chosen by position, not by anything stored in items.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * footerState holds one of these four values; any other value leaves the footer views as they
     * were.
     */
    public static final int STATE_LOADING = 5; // 底部正在加载中
    public static final int STATE_LOAD_MORE = 6; // 底部加载
    public static final int STATE_NO_MORE = 7; // 底部已经全部加载
    public static final int STATE_ERROR = 8; // 底部加载失败

    // 当前加载状态，默认为正在加载
    private int footerState = STATE_LOADING;
    /**
     * Supplied by the caller, which handles the retry message sent from the footer.
     */
    private Handler handler;

    public ChatNearbyAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        items = new ArrayList<InfoFlowNearByPeople>();
    }


    /**
     * Every case sets all four views explicitly because a recycled footer holder still carries the
     * visibilities from its last state.
     */
    private void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        final FooterViewHolder viewHolder = (FooterViewHolder) holder;
        switch (footerState) {
            case STATE_LOADING:
                // 正在加载
                viewHolder.proFooter.setVisibility(View.VISIBLE);
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_LOAD_MORE:
                // 加载更多
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_NO_MORE:
                // 没有更多的数据了
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                viewHolder.tvFooterAgain.setVisibility(View.GONE);
                break;
            case STATE_ERROR:
                viewHolder.tvFooterLoadmore.setVisibility(View.GONE);
                viewHolder.proFooter.setVisibility(View.GONE);
                viewHolder.tvFooterNomore.setVisibility(View.GONE);
                viewHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                // The retry listener is attached only here. In the other states the retry view is
                // GONE, so it cannot be tapped.
                viewHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends only the what code 1204 with no payload; the reload itself is left
                        // to the Handler's owner.
                        handler.sendEmptyMessage(1204);
                    }
                });
                break;
        }
    }

    private void bindItemViewHolder(RecyclerView.ViewHolder holderItem, int position) {
        final ItemViewHolder holder = (ItemViewHolder) holderItem;
        // The position is always a valid items index here, because the last position is routed to
        // the footer instead.
        final InfoFlowNearByPeople item = items.get(position);
        holder.name.setText(item.getUser_name());
        holder.customAvatar.setAvatar(item.getUser_icon(), item.getBadges());
        holder.userLevelLayout.setTags(item.getTags());
        item.getUser_gender();
        // An empty string shows the placeholder text. A null message leaves the view's current
        // text unchanged.
        if (item.getUser_sign_message() != null) {
            if (item.getUser_sign_message().equals("")) {
                holder.signMessage.setText("这人很懒，什么都没有留下...");
            } else {
                holder.signMessage.setText(item.getUser_sign_message());
            }
        }
        holder.listItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonHomeActivity.class);
                // The id is turned into a String by concatenation with "" before being put under
                // the "uid" extra.
                intent.putExtra("uid", "" + item.getUser_id());
                context.startActivity(intent);

            }
        });
        holder.nearbyTime.setText(item.getNear_last_time());
        holder.nearbyDistance.setText(item.getNear_distance());

    }

    /**
     * The list must not be null. A non-empty page leaves footerState untouched, so the caller sets
     * the next footer state itself.
     */
    public void addData(List<InfoFlowNearByPeople> infoFlowNearByPeopleList) {
        if (infoFlowNearByPeopleList.size() > 0) {
            int positionStart = items.size();
            for (InfoFlowNearByPeople item : infoFlowNearByPeopleList) {
                // Duplicates are found with equals() on InfoFlowNearByPeople and skipped.
                // An empty list gets a full refresh; otherwise the new rows are inserted after the
                // old ones.
                if(!items.contains(item)){
                    items.add(item);
                }
            }
            if(positionStart==0){
                notifyDataSetChanged();
            }else {
                // Example: 10 rows are present and 5 arrive, 1 of them a duplicate; 4 are added
                // and rows 10 to 13 are reported as inserted. If all of them are duplicates, the
                // count is 0.
                notifyItemRangeInserted(positionStart, items.size() - positionStart);
            }
        } else {
            setFooterState(STATE_NO_MORE);
        }
    }

    /**
     * footerState is not reset, so the footer keeps its last state after clearing.
     */
    public void clear(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            // With 3 items the count is 4, so only position 3 reaches this branch.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 更新加载状态
     */
    public void setFooterState(int state) {
        this.footerState = state;
        // getItemCount() - 1 equals items.size(), the footer's position, so only the footer
        // rebinds.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 如果是列表项，则绑定数据到列表项
        if (holder instanceof ItemViewHolder) {
            // Dispatches on the holder's class. This matches the view type because
            // onCreateViewHolder builds an ItemViewHolder only for TYPE_ITEM.
            bindItemViewHolder(holder, position);
        } else {
            bindFooterViewHolder(holder);
        }
    }

    /**
     * 注册ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets a footer holder.
        if (viewType == TYPE_ITEM) {
            // 普通item项的ViewHolder
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.nearby_list_item, parent, false));
        } else {
            // 底部加载更多项的ViewHolder
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
    }

    /**
     * 列表item项的ViewHolder
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.la_avatar)
        public LayerIconsAvatar customAvatar;
        @BindView(R.id.name_nearby)
        public TextView name;
        @BindView(R.id.sex_nearby)
        public UserLevelLayout userLevelLayout;
        @BindView(R.id.sign_message)
        public TextView signMessage;
        @BindView(R.id.nearby_time)
        public TextView nearbyTime;
        @BindView(R.id.nearby_distance)
        public TextView nearbyDistance;
        @BindView(R.id.nearby_List_item_container)
        public RelativeLayout listItemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 底部加载更多项的ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pro_footer)
        public ProgressBar proFooter;
        @BindView(R.id.tv_footer_nomore)
        public TextView tvFooterNomore;
        @BindView(R.id.tv_footer_again)
        public TextView tvFooterAgain;
        @BindView(R.id.ll_footer)
        public LinearLayout llFooter;
        @BindView(R.id.tv_footer_loadmore)
        public TextView tvFooterLoadmore;

        /**
         * Binds through ChatNearbyAdapter$FooterViewHolder_ViewBinding, so every footer id must
         * exist in item_footer.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
