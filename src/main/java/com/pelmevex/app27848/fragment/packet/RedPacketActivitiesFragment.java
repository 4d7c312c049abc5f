/*
 * Loads the user's activity red packets from RedPacketService.getActivityList and lists each one
 * with its name, brand or expiry label, and award. Tapping a row opens RewardRedPackDetailActivity
 * with that packet. init sets up an inline adapter over the list field, pull-to-refresh and the
 * first load. Each load asks for page 1 and replaces the whole list.
 */
package com.pelmevex.app27848.fragment.packet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import shared.base.net.service.RedPacketService;

/**
 * Activity red packets: the reward packets the user received; a tap opens the packet's detail.
 */
public class RedPacketActivitiesFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Kept as one final instance that is cleared and refilled in place, so the adapter, which
     * reads it on every bind, sees the current contents.
     */
    private final List<EnvelopeDetail> list = new ArrayList<>();

    public static RedPacketActivitiesFragment newInstance() {
        RedPacketActivitiesFragment fragment = new RedPacketActivitiesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Status 7 replaces the brand name with a fixed expired label; the amount shows
                // the award name plus its unit, a null unit adds nothing, and a null name leaves
                // the amount blank.
                EnvelopeDetail detail = list.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText(detail.getPacketName());
                ((TextView) holder.itemView.findViewById(R.id.tv_record_desc)).setText(
                        detail.getStatus() == 7 ? "已过期" : detail.getBrand_name());
                ((TextView) holder.itemView.findViewById(R.id.tv_record_money)).setText(detail.getAward_name() == null ? ""
                        : detail.getAward_name() + (detail.getAward_name_unit() == null ? "" : detail.getAward_name_unit()));
                // The listener is set on each bind, so a recycled row opens the packet it now
                // shows.
                holder.itemView.setOnClickListener(v -> RewardRedPackDetailActivity.navToActivity(context, detail, null));
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        // Pull-to-refresh reruns the full load; onAfter hides the spinner on success and failure
        // alike.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        loadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Always page 1: there is no further paging, and each answer replaces what was shown.
        HttpClient.getInstance().create(RedPacketService.class).getActivityList(1).enqueue(new HttpCallback<BaseEntity<List<EnvelopeDetail>>>() {
            @Override
            public void onSuc(BaseEntity<List<EnvelopeDetail>> entity) {
                list.clear();
                // A null payload counts as empty and leads to the empty state.
                if (entity.getData() != null) {
                    list.addAll(entity.getData());
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                // The list is already cleared when the empty label appears, so old rows do not
                // linger behind it.
                if (list.isEmpty()) {
                    loadingView.showEmpty(true, "暂无活动红包");
                } else {
                    loadingView.dismissLoadingView();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<List<EnvelopeDetail>> entity, int ret) {
                loadingView.showFailed(ret);
                // Failures keep the previous rows and offer a retry that reruns the same request.
                loadingView.setOnFailedClickListener(v -> loadData());
            }

            @Override
            public void onFail(Call<BaseEntity<List<EnvelopeDetail>>> call, Throwable t, int code) {
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(v -> loadData());
            }

            @Override
            public void onAfter() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
