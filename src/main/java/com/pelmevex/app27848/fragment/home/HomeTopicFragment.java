/*
 * Shows a two-column staggered feed of topic posts for one home tab, with an optional topic
 * entrance bar above it. On first visibility it binds views, wires pull-to-refresh and
 * scroll-based paging, shows any non-empty cached first page and then requests page one from the
 * network in either case. requestTopicData sends the shared page and cursors fields. A bound
 * response advances page and stores the next cursors, while resetParams rewinds both and cancels
 * the in-flight call before refreshes from pulls, tab clicks, scroll-to-top and bus events. Only
 * first-page responses are written to the per-tab cache.
 */
package com.pelmevex.app27848.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Pai.PaiTagActivity;
import com.pelmevex.app27848.base.BaseColumnFragment;
import com.pelmevex.app27848.entity.home.HomeTopicEntity;
import com.pelmevex.app27848.fragment.adapter.column.ColumnTopicAdapter;
import com.pelmevex.app27848.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app27848.util.ValueUtils;
import com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app27848.wedgit.behavior.CommonBehavior;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import common.app.core.event.RefreshEvent;
import lib.app.base.event.channel.ChannelRefreshEvent;
import lib.app.base.widget.loadmore.LoadMoreListener;
import lib.base.net.api.TopicService;
import lib.base.core.callback.HttpCallback;
import lib.base.util.cache.DataCache;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import com.wangjing.utilslibrary.DensityUtils;
import common.kit.util.store.KeyValueStore;
import common.kit.http.HttpClient;

import retrofit2.Call;

/**
 * describe: 首页话题Fragment
 */

public class HomeTopicFragment extends BaseColumnFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "HomeTopicFragment";


    /**
     * These static accessors let other classes read or write the private paging and view fields of
     * a given instance; the setters return the value they assign.
     */
    public static SwipeRefreshLayout getSwipeRefreshLayout(HomeTopicFragment home) {
        return home.swipeRefreshLayout;
    }

    private SwipeRefreshLayout swipeRefreshLayout;

    public static RecyclerView getRecyclerView(HomeTopicFragment home) {
        return home.recyclerView;
    }

    private RecyclerView recyclerView;

    public static boolean isLoading(HomeTopicFragment home) {
        return home.isLoading;
    }

    public static boolean setLoading(HomeTopicFragment home, boolean loading) {
        return home.isLoading = loading;
    }

    /**
     * True while a request is in flight. The load-more listener reads it so it won't start another
     * page fetch, and the request's onAfter callback clears it.
     */
    private boolean isLoading = false;

    public static boolean hasMore(HomeTopicFragment home) {
        return home.hasMore;
    }

    public static boolean setHasMore(HomeTopicFragment home, boolean hasMore) {
        return home.hasMore = hasMore;
    }

    /**
     * Set from each successful response: true when it carries module data and false otherwise. The
     * load-more listener reads it as its hasMore answer.
     */
    private boolean hasMore = true;

    public static ColumnTopicAdapter getTopicAdapter(HomeTopicFragment home) {
        return home.topicAdapter;
    }

    private ColumnTopicAdapter topicAdapter;

    public static int getPage(HomeTopicFragment home) {
        return home.page;
    }

    /**
     * The 1-based page to request next. bindTopicData increments it after each bound response, and
     * resetParams sets it back to 1.
     */
    private int page = 1;

    public static String setCursors(HomeTopicFragment home, String cursors) {
        return home.cursors = cursors;
    }

    /**
     * Server-supplied paging cursor sent with every request. It starts at and resets to "0", and
     * is replaced from each response that reaches bindTopicData.
     */
    private String cursors = "0";
    private StaggeredGridLayoutManager layoutManager;
    private CommonBehavior commonBehavior;
    private LinearLayout topEntranceLayout;
    private RImageView topicIcon;
    private TextView topicNameView;
    private TextView topicContentView;
    private CoordinatorLayout coordinatorLayout;
    /**
     * Kept so that resetParams can cancel the current request when a refresh starts.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> topicCall;
    private DataCache dataCache;
    /**
     * Set in initViews to "topic_cache_key" plus tabId, so tab 3 gets "topic_cache_key3" and each
     * tab caches its own first page.
     */
    private String cacheKey = null;


    /**
     * Packs the tab, channel, channel mode and channel auth into the arguments bundle. getLayoutId
     * reads is_in_channel back before initViews needs it.
     */
    public static HomeTopicFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        HomeTopicFragment fragment = new HomeTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        // Arguments are read here because this runs before the views are built, and initViews
        // configures the behavior and pull-to-refresh from isInChannel.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel", false);
        }
        return R.layout.fragment_home_topic;
    }

    @Override
    public void onFirstVisible() {
        loadingView.showLoading(false);
        // The isRegistered check keeps a repeated call from registering twice; onDestroyView
        // unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // Order matters: initViews creates the views, adapter and cacheKey that initListeners and
        // loadCachedData then use.
        initViews();
        initListeners();
        //首页缓存
        loadCachedData();
    }

    private void initViews() {
        swipeRefreshLayout = getRootLayout().findViewById(R.id.swiperefreshlayout_topic);
        recyclerView = getRootLayout().findViewById(R.id.recyclerview_topic);
        topEntranceLayout = getRootLayout().findViewById(R.id.ll_topic_top);
        topicIcon = getRootLayout().findViewById(R.id.smv_topic);
        topicNameView = getRootLayout().findViewById(R.id.tv_topic_name);
        topicContentView = getRootLayout().findViewById(R.id.tv_topic_content);
        coordinatorLayout = getRootLayout().findViewById(R.id.nested_coordinatorlayout);

        //初始化头部
        initHeader();
        cacheKey = "topic_cache_key" + tabId;
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        topicAdapter = new ColumnTopicAdapter(context);
        // Two columns, which is why scrollToTop and onScrollToTop pass a two-element array to
        // findFirstVisibleItemPositions.
        layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topicAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加header行为
        commonBehavior = CommonBehavior.from(topEntranceLayout)
                .setGravity(Gravity.BOTTOM)
                .setInChannel(isInChannel)
                .setScrollThreshold(100)
                .setDuration(400)
                .setInterpolator(new LinearOutSlowInInterpolator());
        // In a channel, pull-to-refresh is switched on or off once here from isRefreshDisabled.
        // Outside a channel, the scroll listener in initListeners toggles it instead.
        if (isInChannel) {
            swipeRefreshLayout.setEnabled(!isRefreshDisabled());
        }

    }

    private void initListeners() {
        // This only shows the spinner; loadCachedData starts the first request itself.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                //在刚进来的时候显示下拉刷新
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                //列表滚动到顶部时才开启swipeRefreshLayout
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
                }

                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The loader gets a preload count of 4, the isLoading and hasMore fields, and a load-more
        // switch that is always on. onLoadMore marks loading, sets footer state 1103 and fetches
        // whatever page the page field holds.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                isLoading = true;
                topicAdapter.setFooterState(1103);
                requestTopicData();
            }
        }));

    }

    private void loadCachedData() {
        dataCache = DataCache.get(context);
        // If the stored object is a HomeTopicEntity.DataEntity rather than the
        // ModuleDataEntity.DataEntity cast below, the whole cache is cleared, not just this key,
        // so the cast is not applied to that type.
        Object cachedObject = dataCache.getAsObject(cacheKey);
        if (cachedObject instanceof HomeTopicEntity.DataEntity) {
            dataCache.clear();
        }
        ModuleDataEntity.DataEntity cachedData = (ModuleDataEntity.DataEntity) dataCache.getAsObject(cacheKey);
        // Cached data is shown only when its feed is non-empty. Trace: page is set to 1, and
        // bindTopicData shows the cache, passing false so it is not rewritten, which moves page to
        // 2. Then page goes back to 1, so the network request fetches the first page afresh and
        // replaces the cached rows.
        if (cachedData != null && cachedData.getFeed() != null && cachedData.getFeed().size() != 0) {
            page = 1;
            bindTopicData(cachedData, false);
            loadingView.dismissLoadingView();
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            requestTopicData();
        } else {
            requestTopicData();
        }

    }

    /**
     * Page 1 sets up the entrance bar, caches the data if cacheable and replaces the adapter
     * contents; later pages append. Either way page is incremented, so the next request asks for
     * the following page. cacheable is false for data that came from the cache.
     */
    private void bindTopicData(ModuleDataEntity.DataEntity feedData, boolean cacheable) {
        if (feedData != null) {
            //如果是第一页加载
            if (page == 1) {
                ModuleDataEntity.DataEntity.ExtEntity extEntity = feedData.getExt();
                if (extEntity != null) {
                    ModuleDataEntity.DataEntity.ExtEntity.TopicEntity topicEntity = extEntity.getTopic();
                    if (topicEntity != null) {

                        // A show_entrance value of 1 shows the bar and gives the list 70dp of top
                        // padding. Any other value hides the bar and sets that padding to 0.
                        if (topicEntity.getShow_entrance() == 1) {
                            topEntranceLayout.setVisibility(View.VISIBLE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70), recyclerView
                                    .getPaddingRight(), recyclerView.getPaddingBottom());
                        } else {
                            topEntranceLayout.setVisibility(View.GONE);
                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 0), recyclerView
                                    .getPaddingRight(), recyclerView.getPaddingBottom());
                        }
                        ImageLoader.INSTANCE.loadImage(topicIcon, topicEntity.getIcon(), ImageOptions.builder().placeholderColor(R.color.color_c3c3c3).errorColor(R.color.color_f2f2f2).build());
                        topicNameView.setText(topicEntity.getName());
                        topicContentView.setText(topicEntity.getJoin_img_numStr());
                        topEntranceLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PaiTagActivity.class);
                                // The topic id is passed as a string extra under tag_id.
                                intent.putExtra("tag_id", "" + topicEntity.getId());
                                startActivity(intent);
                            }
                        });
                    }
                }
                // Only first-page data is cached, so each tab's key holds at most one page.
                if (cacheable) {
                    dataCache.put(cacheKey, feedData);
                }
                topicAdapter.setData(feedData);
            } else {
                //如果是第二页以上的加载
                topicAdapter.addData(feedData);
            }
            page++;
        } else {
            //没有数据时显示空页面
            loadingView.showEmpty(false);
        }
    }

    public void requestTopicData() {
        isLoading = true;
        // The selected topic is read from the key-value store under select_name, or empty when
        // none is stored. It is sent with the tab, channel, page and cursors plus a request
        // signature.
        String selectTopic = KeyValueStore.getInstance().getString("select_name", "");
        topicCall = HttpClient.getInstance().create(TopicService.class)
                .getTopicList(tabId, channelId, page, cursors, selectTopic, ValueUtils.signer.sign());
        topicCall.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                try {
                    // Clearing isLoading here lets the load-more listener fetch again.
                    isLoading = false;
                    updateFooterVisibilityPlaceholder();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                try {
                    // A call cancelled by resetParams has a newer request behind it.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    //进入错误状态页面
                    loadingView.showFailed(false, code);
                    // The retry button shows the loading view and repeats the request with the
                    // current page and cursors.
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading(false);
                            requestTopicData();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                try {
                    loadingView.dismissLoadingView();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A null data payload leaves the list, footer and hasMore unchanged.
                    if (entity.getData() != null) {
                        onDataLoaded(entity.getData());
                        // hasMore follows whether this response has module data: footer state 1104
                        // goes with more data and 1105 with none.
                        if (entity.getData().hasModuleData()) {
                            topicAdapter.setFooterState(1104);
                            hasMore = true;
                        } else {
                            topicAdapter.setFooterState(1105);
                            hasMore = false;
                        }
                        //第一页有话题但没有内容时显示空页面
                        if (page == 1 && !entity.getData().hasModuleData() && entity.getData().getExt() != null && entity.getData().getExt().getTopic() != null) {
                            // In a channel with refresh disabled, the empty view is not shown.
                            // Either way, the return below skips the cursor update and the bind,
                            // so page stays at 1.
                            if (isInChannel) {
                                if (!isRefreshDisabled()) {
                                    loadingView.showEmpty(false);
                                }
                            } else {
                                loadingView.showEmpty(false);
                            }
                            return;   //避免执行下面代码
                        }
                        // The next cursor is stored before binding, so the following page request
                        // sends it.
                        setCursors(HomeTopicFragment.this, entity.getData().getCursors());

                        bindTopicData(entity.getData(), true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> entity, int ret) {
                try {
                    // A ret of 1211 shows the empty view with the pai_topic_error text. Other
                    // codes show the failed view with retry only while page is 1, leaving content
                    // from later pages in place.
                    if (ret == 1211) {
                        loadingView.showEmptyWithTip(getString(R.string.pai_topic_error), false);
                    } else {
                        if (getPage(HomeTopicFragment.this) == 1) {
                            loadingView.showFailed(false, entity.getRet());
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadingView.showLoading(false);
                                    requestTopicData();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onTabClicked() {
        try {
            // Jumps to the top and shows the entrance bar. Unless a refresh is already running, it
            // also starts the spinner, then after 500 ms resets paging and requests page 1.
            scrollToTop();
            if (commonBehavior != null) {
                commonBehavior.show();
            }
            if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        resetParams();
                        requestTopicData();
                    }
                }, 500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollToTop() {
        try {
            if (recyclerView != null) {
                // Only the first column's position is checked: past item 11 the list is first sent
                // to 11 and then to 0. The refresh flow after this is the same as in onTabClicked.
                int[] firstVisibleItem = layoutManager.findFirstVisibleItemPositions(new int[2]);
                if (firstVisibleItem[0] > 11) {
                    recyclerView.smoothScrollToPosition(11);
                }
                recyclerView.smoothScrollToPosition(0);
                if (commonBehavior != null) {
                    commonBehavior.show();
                }
                if (swipeRefreshLayout != null && !swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    swipeRefreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            resetParams();
                            requestTopicData();
                        }
                    }, 500);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Cancelling the in-flight call lets its onFail return early on isCanceled, so the superseded
     * request does not show the failed view.
     */
    private void resetParams() {
        page = 1;
        cursors = "0";
        if (topicCall != null) {
            topicCall.cancel();
        }
    }

    /**
     * Handler for RefreshEvent on the bus registered in onFirstVisible. It shows the spinner and
     * then runs the same reset and first-page request as a pull.
     */
    public void onEvent(RefreshEvent event) {
        swipeRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        resetParams();
        requestTopicData();

    }

    private void scrollToTop() {
        if (recyclerView != null) {
            // Same position check as onScrollToTop, but this jumps without animation.
            int[] firstVisibleItem = layoutManager.findFirstVisibleItemPositions(new int[2]);
            if (firstVisibleItem[0] > 11) {
                recyclerView.scrollToPosition(11);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    public void onEvent(ChannelRefreshEvent event) {
        // Handled only in channel mode once tabView exists, and only when the event tag equals
        // this tab's tag. No spinner is started here.
        if (!isInChannel || tabView == null) {
            return;
        }
        if (event.getTag().equals(tabView.getTag())) {
            resetParams();
            scrollToTop();
            requestTopicData();
        }
    }


    @Override
    public int getRefreshViewHeight() {
        // Returns 0 until initViews has bound the refresh layout.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }


    @Override
    public void clearCache() {
        // Removes only this tab's entry, unlike the full clear in loadCachedData. dataCache stays
        // null until loadCachedData runs.
        if (dataCache != null) {
            dataCache.remove(cacheKey);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onFirstVisible.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public void onColumnShown() {
        super.onColumnShown();

    }

    public void initHeader() {
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }


    @Override
    public String getPageTitle() {
        return title;
    }


}
