/*
 * Lists one user's posts of the type given in the arguments, in a VirtualLayoutManager list fed by
 * an InfoFlowDelegateAdapter. init reads uid and type, sets up the list and starts loadData. A
 * non-empty feed goes to the adapter, an empty or missing one shows the empty state, and failures
 * show the failed state. The scroll methods report the list to the surrounding scroll helper.
 */
package com.pelmevex.app27848.fragment.person;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.base.BaseScrollFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.databinding.FragmentBlendBinding;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;

import common.kit.http.HttpClient;
import lib.app.home.scroll.ScrollHelper;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** A tab of a person's home page listing that user's posts of one kind (1 threads, 4 and 5 other kinds). */
public class BlendFragment extends BaseScrollFragment implements ScrollHelper.Listener {
    private FragmentBlendBinding binding;
    private InfoFlowDelegateAdapter adapter;
    private int userId;
    private int type;

    /**
     * Retrofit request that sends uid and type as query parameters.
     */
    public interface Service {
        @GET("user/posts")
        Call<BaseEntity<ModuleDataEntity.DataEntity>> getPosts(@Query("uid") int uid, @Query("type") int type);
    }

    public static BlendFragment newInstance(int userId, int type) {
        BlendFragment fragment = new BlendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("uid", userId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_blend;
    }

    @Override
    public void init() {
        // Without arguments uid is 0 and type is 1; with arguments, a missing key reads as 0.
        userId = getArguments() == null ? 0 : getArguments().getInt("uid");
        type = getArguments() == null ? 1 : getArguments().getInt("type");
        binding = FragmentBlendBinding.bind(((ViewGroup) rootView).getChildAt(0));
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        binding.mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares the RecyclerView's view pool and the same layout manager.
        adapter = new InfoFlowDelegateAdapter(context, binding.mRecyclerView.getRecycledViewPool(), layoutManager);
        binding.mRecyclerView.setAdapter(adapter);
        loadingView.showLoading(false);
        loadData();
    }

    private void loadData() {
        HttpClient.getInstance().create(Service.class).getPosts(userId, type).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                loadingView.dismissLoadingView();
                ModuleDataEntity.DataEntity entity = data.getData();
                // Null data, a null feed and an empty feed all count as no posts, and returning
                // here leaves any earlier content in the adapter.
                if (entity == null || entity.getFeed() == null || entity.getFeed().isEmpty()) {
                    // The footer state gets the same value on both paths.
                    adapter.setFooterState(1105);
                    loadingView.showEmpty("还没有发过帖子", true);
                    return;
                }
                adapter.setFooterState(1105);
                // Only a non-empty feed reaches the adapter.
                adapter.setDataEntity(entity);
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // Shows the server's text in the failed state.
                loadingView.showFailedWithText(true, data.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                loadingView.showFailed(true, code);
                // A tap on the failed state shows loading and calls loadData again with the same
                // uid and type.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadingView.showLoading(false);
                        loadData();
                    }
                });
            }

            @Override
            public void onAfter() {
            }
        });
    }

    @Override
    public View getScrollableView() {
        // Null until init has bound the layout.
        return binding == null ? null : binding.mRecyclerView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // False before binding; after that, whatever the list itself reports.
        return binding != null && binding.mRecyclerView.canScrollVertically(direction);
    }
}
