/*
 * Adapter for a RecyclerView that shows a list of dating user cards followed by one footer row for
 * the load-more state. setData replaces the list and addData appends to it; both parse each feed
 * item's data into a DatingHomeHeaderEntity. Binding a card fills in the avatar, the info line,
 * the badges and the online marker. Tapping the hello button records the tapped user's details in
 * shared fields and requests a greeting list, which opens a selection dialog; tapping the card
 * opens that user's profile page. setFooterState redraws only the footer through a payload bind,
 * and the footer's retry tap calls the LoadMoreListener.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.DatingHomeActivity;
import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.pelmevex.app27848.util.DatingHiUtil;
import com.pelmevex.app27848.util.LoginHelper;
import com.pelmevex.app27848.wedgit.dialog.PaiHiSelectDialog;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.FastClickHelper;
import com.pelmevex.app27848.util.UserManager;

import lib.base.image.ImageOptions;
import com.pelmevex.app27848.base.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {
    /**
     * Called from the footer's retry tap; if it is null, the tap does nothing.
     */
    public LoadMoreListener loadMoreListener;
    // view types: user item and trailing footer
    public static final int TYPE_ITEM = 0x01;
    public static final int TYPE_FOOTER = 0x02;
    public Context context;
    public List<DatingHomeHeaderEntity> items=new ArrayList<>();
    /**
     * Footer state codes run from 1103 to 1107 as handled in bindFooterState; the starting value
     * 1107 keeps every footer view hidden until a state is set.
     */
    public int footerState = 1107;
    /**
     * Each hello tap writes these just before calling loadPaiHiList, which copies them straight
     * away because the next tap overwrites them.
     */
    public String clickedAvatar,clickedUsername;
    public boolean clickedIsVip;

    public JiaoyouFragmentAdapter(Context context){
        this.context=context;
    }

    /**
     * New rows go in after the existing items and before the footer. For example, with 10 items
     * and a feed of 5, positions 10 to 14 are inserted and the footer moves from 10 to 15.
     */
    public void addData(ModuleDataEntity.DataEntity  data) {
        int start = items.size();
        List<ModuleItemEntity> list = data.getFeed();
        for (ModuleItemEntity moduleItemEntity : list) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.parseEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        notifyItemRangeInserted(start, data.getFeed().size());
    }

    public int getFooterState() {
        return footerState;
    }

    @Override
    public int getItemCount() {
        // There is always one more row than there are items, for the footer: 3 items give a count
        // of 4, with the footer at position 3.
        return items != null ? items.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, so every position below it is an item.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }

        return TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            // The lookup is only installed when the RecyclerView uses a GridLayoutManager; other
            // layout managers keep their own sizing.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isFooter = (TYPE_FOOTER == getItemViewType(position));
                    // The footer fills the whole row, for example 2 cells when the span count is
                    // 2, while each user card takes one cell.
                    return isFooter ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public final void loadPaiHiList(int userId) {
        // The fields are copied before the request starts because a later hello tap could change
        // them before the callback runs.
        final String avatar = clickedAvatar;
        final String username = clickedUsername;
        final boolean isVip = clickedIsVip;
        DatingHiUtil.Companion.requestHiList(userId, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> paiHiDataBaseEntity, Integer code) {
                // The callback only acts when the code is 0; any other code shows nothing at all.
                if (code == 0) {
                    if (paiHiDataBaseEntity.getData() != null && paiHiDataBaseEntity.getData().size() > 0) {
                        PaiHiSelectDialog dialog = new PaiHiSelectDialog(context,"TopJiaoYouFragment");
                        // Avatar, name and VIP flag are the values captured when this request
                        // was made, so they always match userId.
                        dialog.showWithData(userId,paiHiDataBaseEntity.getData(),avatar,username,isVip);
                    } else {
                        // With code 0 but an empty or null list, the server's text is shown as a
                        // toast and no dialog opens.
                        Toast.makeText(context, "" + paiHiDataBaseEntity.getText(), Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView baseView, int pos) {
        if (getItemViewType(pos) == TYPE_ITEM) {
            final ItemViewHolder holder = (ItemViewHolder) baseView;
            // Item rows fill positions 0 to size-1 and the footer sits after them, so pos can be
            // used directly as the index into items.
            final DatingHomeHeaderEntity item = items.get(pos);
            ImageLoader.INSTANCE.loadImage(holder.avatarView, item.getAvatar(), ImageOptions.builder().cornerRadius(8).placeholder(R.drawable.bg_corner_8_dddddd).error(R.drawable.bg_corner_8_dddddd).build());
            holder.nameView.setText(item.getUsername());
            //用户基本信息：年龄·身高·职业

            StringBuilder stringBuilder = new StringBuilder(item.getAge());
            // hasPart becomes true once any part has been written, so a separator is added only
            // between two parts.
            boolean hasPart = false;
            // The age is already in the builder from its constructor, so here only the flag needs
            // to be set.
            if (!item.getAge().isEmpty()) {
                hasPart = true;
            }

            if (!item.getHeight().isEmpty()) {
                if (hasPart) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getHeight());
                hasPart = true;
            }

            if (!item.getJob().isEmpty()) {
                if (hasPart) {
                    stringBuilder.append("·");
                }
                stringBuilder.append(item.getJob());
            }

            // Worked example: age "25", height empty and job "Teacher" give "25·Teacher"; an empty
            // age with height "170cm" and an empty job gives just "170cm".
            holder.infoView.setText(stringBuilder);

            //状态逻辑处理
            if (item.is_vip() == 1) {
                // VIP status overrides hot_tag: a VIP user gets the membership badge plus the
                // extra VIP icon, whatever hot_tag holds.
                holder.vipBadgeView.setVisibility(View.VISIBLE);
                holder.vipBadgeView.setImageResource(R.mipmap.ic_pay_memb);
                holder.vipIconView.setVisibility(View.VISIBLE);
            } else {
                // For users who are not VIP, a hot_tag of 1 or 2 picks one of two badge images,
                // any other value hides the badge, and the VIP icon is always hidden.
                if (item.getHot_tag() == 1) {
                    holder.vipBadgeView.setVisibility(View.VISIBLE);
                    holder.vipBadgeView.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    holder.vipBadgeView.setVisibility(View.VISIBLE);
                    holder.vipBadgeView.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    holder.vipBadgeView.setVisibility(View.GONE);
                }
                holder.vipIconView.setVisibility(View.GONE);
            }

            if (item.is_online() == 1) {
                holder.lineLayout.setVisibility(View.VISIBLE);
            } else {
                holder.lineLayout.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled holder never keeps the
            // previous item's click handler.
            holder.helloView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FastClickHelper.isFastClick())
                        return;

                    // A user who is not logged in is sent to log in, and no greeting request is
                    // made.
                    if (!UserManager.getInstance().isLogin()) {
                        LoginHelper.toLogin();
                        return;
                    }

                    // The user id is converted to an int for the request; the tapped user's
                    // details are saved just before loadPaiHiList copies them.
                    final int userId = Integer.valueOf(item.getUser_id());
                    clickedAvatar=item.getAvatar();
                    clickedUsername=item.getUsername();
                    clickedIsVip=item.is_vip()==1;
                    loadPaiHiList(userId);
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (FastClickHelper.isFastClick())
                        return;

                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    // The id is passed to the profile page as a String extra under "user_id".
                    intent.putExtra("user_id", "" + item.getUser_id());
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(pos) == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) baseView;
            // A full bind of the footer also sets its retry listener; againView is only visible in
            // state 1106.
            footerViewHolder.bindFooterState(footerState);
            footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (FastClickHelper.isFastClick())
                        return;

                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full rebind. A non-empty list comes from setFooterState,
        // and only its first entry is checked.
        if (payloads.isEmpty())
            onBindViewHolder(holder, position);
        else {
            // Only the footer's visibility and retry listener are refreshed here, which leaves the
            // rest of the row untouched.
            if ((int) payloads.get(0) == TYPE_FOOTER) {
                if (holder instanceof FooterViewHolder) {
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    footerViewHolder.bindFooterState(footerState);
                    footerViewHolder.againView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (FastClickHelper.isFastClick())
                                return;

                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore();
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * Clears and rebuilds the whole list, then refreshes every row; use addData to append a
     * further page.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        items.clear();
        List<ModuleItemEntity> list = data.getFeed();
        for (ModuleItemEntity moduleItemEntity : list) {
            DatingHomeHeaderEntity entity = BaseQfDelegateAdapter.parseEntity(moduleItemEntity.getData(), DatingHomeHeaderEntity.class);
            items.add(entity);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        this.footerState = state;
        // Passing TYPE_FOOTER as the payload sends the change to the partial onBindViewHolder,
        // which redraws only the footer state.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // Any view type other than TYPE_ITEM gets the footer layout.
        if (type == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, viewGroup, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false));
        }
    }

    public class ItemViewHolder extends BaseView {

        public ImageView avatarView;
        public ImageView vipBadgeView;
        public LinearLayout lineLayout;
        public ImageView helloView;
        public TextView nameView;
        public ImageView vipIconView;
        public TextView infoView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarView = getView(R.id.iv_item_jiaoyou);
            vipBadgeView = getView(R.id.iv_payvip_item_jiaoyou);
            lineLayout = getView(R.id.ll_line_item_jiaoyou);
            helloView = getView(R.id.iv_hi_item_jiaoyou);
            nameView = getView(R.id.tv_name_item_jiaoyou);
            vipIconView = getView(R.id.iv_vip_item_jiaoyou);
            infoView = getView(R.id.tv_info_item_jiaoyou);
        }
    }

    public class FooterViewHolder extends BaseView {
        public TextView noMoreView;
        public TextView againView;
        public ProgressBar loadingView;
        public LinearLayout footerLayout;
        public TextView loadMoreView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreView = getView(R.id.tv_footer_nomore);
            againView = getView(R.id.tv_footer_again);
            loadingView = getView(R.id.pro_footer);
            footerLayout = getView(R.id.ll_footer);
            loadMoreView = getView(R.id.tv_footer_loadmore);
        }

        /**
         * Each known state shows at most one of the four views; 1107 hides all of them.
         */
        public void bindFooterState(int state) {
            switch (state) {
                case 1103: // loading
                    loadingView.setVisibility(View.VISIBLE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1104: // load more
                    loadingView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.VISIBLE);
                    break;
                case 1105: // no more data
                    loadingView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.VISIBLE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1106: // error, tap to retry
                    loadingView.setVisibility(View.GONE);
                    againView.setVisibility(View.VISIBLE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                case 1107: // hidden
                    loadingView.setVisibility(View.GONE);
                    againView.setVisibility(View.GONE);
                    noMoreView.setVisibility(View.GONE);
                    loadMoreView.setVisibility(View.GONE);
                    break;
                // An unknown state leaves all visibilities as they were from the last bind.
                default:
                    break;
            }
        }
    }
}
