/*
 * Shows a paged list of classify notices fetched from ClassifyApi, with pull-to-refresh and
 * load-more at the bottom. init() sets up the views and asks for page 1. getData() is the one
 * loader, shared by the refresh listener, the scroll listener and the NoticeHandler. It reads the
 * page counter, the hasMore flag and the loading flag that its callbacks update. The adapter is
 * given the handler, so a message with what 1103 posted through it reloads the current page.
 */
package com.pelmevex.app27848.classify.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.classify.adapter.ClassifyNoticeAdapter;
import com.pelmevex.app27848.wedgit.LoadingView;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.entity.chat.ClassifyNoticeEntity;

import java.lang.ref.WeakReference;
import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

public class ClassifyNoticeActivity extends BaseActivity {

    public SwipeRefreshLayout refreshLayout;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ClassifyNoticeAdapter adapter;
    public NoticeHandler handler = new NoticeHandler(this);
    /**
     * Turns false once a page comes back null or empty, and load-more stops until a later page-1
     * reply brings data.
     */
    public boolean hasMore = true;
    /**
     * Next page to request. It starts at 1 and advances only on a non-empty reply, so a failed
     * request asks for the same page again.
     */
    public int page = 1;
    /**
     * True while a request is in flight. Only the scroll trigger checks it, so a second load-more
     * cannot start on top of a running one.
     */
    private boolean loading = false;

    /**
     * 初始化界面
     *
     * @param savedInstanceState 初始化参数
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_notice);
        setSlideBack();
        // The base class's loading view, if present, is dismissed right away; progress here is
        // shown by the refresh spinner and the adapter footer.
        LoadingView lv = ClassifyNoticeActivity.this.mLoadingView;
        if (lv != null) {
            lv.dismissLoadingView();
        }
        Toolbar toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = findViewById(R.id.recyclerView);
        setBaseBackToolbar(toolbar, "分类通知");
        initRecyclerView();
        // getData() runs after initRecyclerView() because its callbacks write to the adapter
        // created there.
        getData();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }


    /**
     * 初始化列表控件
     */
    public final void initRecyclerView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ClassifyNoticeAdapter(this, handler);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page makes getData() request page 1, whose successful reply clears the
                // old items. Until that reply arrives, the old list stays on screen.
                page = 1;
                getData();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll, so the idle check below knows whether the last adapter
            // position is on screen.
            int lastVisiblePosition = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滑到最后一项时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == adapter.getItemCount()) {
                    // Example: with 20 items, stopping with position 19 visible gives 19 + 1 == 20
                    // and loads the next page. No load starts if the last reply was empty or a
                    // load is already running.
                    if (hasMore && !loading) {
                        adapter.setFooterState(1103);
                        getData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    public void getData() {
        // The page is captured now, so the callbacks act on the page that was asked for even if a
        // refresh resets page meanwhile.
        final int requested = page;
        loading = true;
        HttpClient.getInstance().create(ClassifyApi.class).getNotices(requested)
                .enqueue(new HttpCallback<BaseEntity<List<ClassifyNoticeEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ClassifyNoticeEntity>> response) {
                        List<ClassifyNoticeEntity> notices = response.getData();
                        // Only a page-1 reply replaces the list; later pages append to it.
                        if (requested == 1) {
                            adapter.items.clear();
                        }
                        // Example: page 1 returns 10 notices, so they are added and page becomes
                        // 2. If page 2 then returns an empty list, hasMore turns false, page stays
                        // 2 and the footer is set to 1105.
                        hasMore = notices != null && !notices.isEmpty();
                        if (hasMore) {
                            adapter.items.addAll(notices);
                            page = requested + 1;
                        }
                        adapter.notifyDataSetChanged();
                        adapter.setFooterState(hasMore ? 1104 : 1105);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<List<ClassifyNoticeEntity>> response, int ret) {
                        // Leaves items, page and hasMore as they were, so a retry asks for the
                        // same page again.
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<List<ClassifyNoticeEntity>>> call, Throwable t, int httpCode) {
                        adapter.setFooterState(1106);
                    }

                    @Override
                    public void onAfter() {
                        // Clears the in-flight flag and stops the pull-to-refresh spinner, so the
                        // scroll trigger can start a request again.
                        loading = false;
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Static and holding only a weak reference, so messages queued on it do not keep the activity
     * alive.
     */
    public static class NoticeHandler extends Handler {
        public WeakReference<ClassifyNoticeActivity> activityRef;

        public NoticeHandler(ClassifyNoticeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null) {
                int what = msg.what;
                // If the activity has already been collected, the reference yields null and the
                // message is dropped.
                ClassifyNoticeActivity activity = activityRef.get();
                // 1103: the footer's retry
                if (what == 1103 && activity != null) {
                    activity.adapter.setFooterState(1103);
                    activity.getData();
                }
            }
        }
    }
}
