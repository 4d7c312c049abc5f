/*
 * Fetches a user's gift popularity ranking from gift/popularity, sending the page position plus
 * one as the type, and lists each entry as rank, name and score. init reads the arguments, wires
 * the list and pull-to-refresh, registers on the bus and starts the first load. Each answer
 * replaces the whole list and then offers the viewer's own entry through postMine.
 * PageSelectedEvent updates which page is selected, so the entry of whichever page becomes
 * selected is posted again.
 */
package com.pelmevex.app27848.fragment.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;

import common.base.app.event.popularity.AppConfig;
import common.base.app.event.popularity.PageSelectedEvent;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * One page of a user's gift-popularity ranking (position 0 this week, 1 all time). While it is the selected page
 * it posts the viewer's own line (AppConfig) for the screen's bottom bar.
 */
public class PopularityRankFragment extends BaseFragment {

    /**
     * Retrofit interface built by HttpClient; uid and type become query parameters.
     */
    public interface PopularityService {
        @GET("gift/popularity")
        Call<BaseEntity<JSONObject>> getPopularityList(@Query("uid") int uid, @Query("type") int type);
    }

    private int uid;
    private int position;
    /**
     * Index of the selected page, 0 until the first PageSelectedEvent, so page 0 posts its entry
     * as soon as it loads.
     */
    private int selected;
    /**
     * Starts empty so the adapter has a size before the first answer; each answer replaces the
     * reference.
     */
    private JSONArray list = new JSONArray();
    /**
     * The viewer's own entry from the latest answer; it stays null until then, which keeps
     * postMine silent.
     */
    private JSONObject mine;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;

    public static PopularityRankFragment newInstance(int uid, int position) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("position", position);
        PopularityRankFragment fragment = new PopularityRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recyclerview;
    }

    @Override
    public void init() {
        uid = getArguments().getInt("uid");
        position = getArguments().getInt("position");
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
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
                // Example: rank 3 with popularity 120 shows "No.3" followed by two spaces and the
                // name, and "120人气".
                JSONObject item = list.getJSONObject(index);
                ((TextView) holder.itemView.findViewById(R.id.tv_record_title)).setText("No." + item.getIntValue("rank") + "  " + item.getString("username"));
                ((TextView) holder.itemView.findViewById(R.id.tv_record_money)).setText(item.getIntValue("popularity") + "人气");
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
        // Pull-to-refresh reruns the same request; onAfter stops the spinner whatever the result.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Registered here and unregistered in onDestroy.
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        // Position 0 asks for type 1, position 1 for type 2.
        HttpClient.getInstance().create(PopularityService.class).getPopularityList(uid, position + 1).enqueue(new HttpCallback<BaseEntity<JSONObject>>() {
            @Override
            public void onSuc(BaseEntity<JSONObject> entity) {
                list = entity.getData().getJSONArray("list");
                mine = entity.getData().getJSONObject("mine");
                // The adapter reads the list field on each bind, so swapping the reference and
                // notifying is enough.
                recyclerView.getAdapter().notifyDataSetChanged();
                if (list.isEmpty()) {
                    loadingView.showEmpty(true, "还没有人送出礼物");
                } else {
                    loadingView.dismissLoadingView();
                }
                // Posted after the list update, so the bottom bar follows the latest answer.
                postMine();
            }

            @Override
            public void onOtherRet(BaseEntity<JSONObject> entity, int ret) {
                loadingView.showFailed(ret);
                // The retry listener reruns the same request.
                loadingView.setOnFailedClickListener(v -> loadData());
            }

            @Override
            public void onFail(Call<BaseEntity<JSONObject>> call, Throwable t, int code) {
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(v -> loadData());
            }

            @Override
            public void onAfter() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void postMine() {
        // Only the selected page posts, so two loaded pages do not overwrite each other's bottom
        // bar.
        if (mine != null && selected == position) {
            MyApplication.getBus().post(new AppConfig(mine.getString("num"), mine.getString("avatar"),
                    mine.getString("content"), mine.getString("url"), mine.getIntValue("vip")));
        }
    }

    public void onEvent(PageSelectedEvent event) {
        selected = event.getPosition();
        // Reposting on selection shows the newly selected page's entry without a new request.
        postMine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
