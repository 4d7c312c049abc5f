/*
 * Shows one home tab as a paged feed of forum modules, with a collapsible header for one forum,
 * and keeps the first page in a disk cache so it can be shown at once or used when a request
 * fails. initData reads the cache, shows any cached page, then calls loadPage; loadPage requests
 * the page in the page field with the cursors token. The callbacks either replace the adapter
 * contents (page 1) or append to them, then advance page and cursors. Pull-to-refresh, tab clicks,
 * scroll-to-top and matching TagEvents all go through resetPaging before reloading, while
 * RecyclerViewMoreLoader triggers the later pages.
 */
package com.pelmevex.app27848.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.base.BaseColumnFragment;
import com.pelmevex.app27848.fragment.channel.ChannelAuthEntity;
import com.pelmevex.app27848.util.ValueUtils;
import com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.pelmevex.app27848.wedgit.behavior.CommonBehavior;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

import sdk.app.base.event.tab.TagEvent;
import lib.app.base.widget.loadmore.LoadMoreListener;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import common.kit.util.store.KeyValueStore;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;
import lib.base.util.cache.DataCache;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.base.ImageLoader;

import retrofit2.Call;

/**
 * 首页板块Fragment
 */
public class HomeForumFragment extends BaseColumnFragment {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.swiperefreshlayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Header block for the forum returned in the response's forum info; it is filled by onSuc and
     * showHeaderFromData, and its click opens that forum.
     */
    @BindView(R.id.rl_top_forum)
    public RelativeLayout rl_top_forum;//板块信息

    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;//板块名称
    @BindView(R.id.tv_describe)
    public TextView tv_describe;//板块描述
    @BindView(R.id.img_forum)
    public RImageView img_forum;//板块图标

    /**
     * Looked up by hand in initViews rather than bound, so it stays null until initData has run.
     */
    public CoordinatorLayout coordinatorLayout;

    private InfoFlowDelegateAdapter adapter;
    private VirtualLayoutManager layoutManager;
    private CommonBehavior behavior;

    private static final int PAGE_SIZE = 20;
    private boolean showSearchBar = true;
    /**
     * Set when a load-more request starts and cleared in onAfter; RecyclerViewMoreLoader reads it
     * through isLoading so fast scrolling does not start a second request for the same page.
     */
    private boolean loadingMore;//控制快速滚动时的重复加载

    /**
     * Paging state sent with every request: page starts at 1 and cursors at "0", both are advanced
     * only after a successful non-empty response, and resetPaging restores both.
     */
    private int page = 1;
    private String cursors = "0";
    /**
     * Fid of the forum shown in the header; -1 means no forum info has arrived yet, and the header
     * click does nothing in that case.
     */
    private int forumId = -1;

    /**
     * Built in initData as "forum_cache_key" plus tabId, so each tab caches its own first page; it
     * is null until then.
     */
    public String cacheKey = null;
    private DataCache cache;

    /**
     * Holds the cached first page between a cache read and showHeaderFromData, which reads this
     * field rather than taking a parameter, so every caller assigns it first and skips the call
     * when it is null.
     */
    private ModuleDataEntity.DataEntity data;

    /**
     * The request currently in flight; resetPaging cancels it before paging is reset.
     */
    public Call<BaseEntity<ModuleDataEntity.DataEntity>> currentCall;
    /**
     * Read by the load-more listener; onSuc and updateFooterState set it together with the footer
     * state.
     */
    private boolean hasMore = true; // default true

    /**
     * A message with what == 1 reloads the current page; onSuc also uses this handler to delay
     * hiding the loading view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadPage(page);
            }
        }
    };

    /**
     * Reloads from page 1 only when the fragment is inside a channel and the event's tag equals
     * this tab's view tag, so events for other tabs are ignored.
     */
    public void onEvent(TagEvent event) {
        if (isInChannel && tabView != null && event.getTag().equals(tabView.getTag())) {
            resetPaging();
            scrollToTop();
            loadPage(page);
        }
    }

    @Override
    public int getLayoutId() {
        // Reads is_in_channel here, before the layout is inflated, so isInChannel is already set
        // when initData and initViews use it.
        if (getArguments() != null) {
            isInChannel = getArguments().getBoolean("is_in_channel",false);
        }

        return R.layout.fragment_home_forum;
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
    }


    /**
     * 更新页脚长短状态
     *
     * @param dataSize
     */
    private void updateFooterState(int dataSize) {
        // At least PAGE_SIZE items (for example 20) means another page may follow, so footer state
        // 1104 is set and hasMore becomes true; 0 to 19 items (for example 7) sets 1105 and
        // hasMore false; a negative size changes nothing.
        if (dataSize >= PAGE_SIZE) {
            adapter.setFooterState(1104);
            hasMore = true;
        } else if (dataSize >= 0 && dataSize < PAGE_SIZE) {
            adapter.setFooterState(1105);
            hasMore = false;
        }
    }

    private void loadPage(final int attachPage) {
        // An empty string is sent when no select_name has been stored.
        String select_name = KeyValueStore.getInstance().getString("select_name", "");
        // The request uses the page field, not attachPage, so the page actually asked for is
        // whatever page holds when this line runs.
        currentCall = HttpClient.getInstance().create(ForumService.class).getHomeForumData(tabId,channelId, page, cursors,select_name, ValueUtils.signer.sign());
        currentCall.enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

                    @Override
                    public void onAfter() {
                        // Runs after the request completes: it stops the refresh spinner and
                        // clears loadingMore, so the scroll listener can ask for the next page
                        // again.
                        try {
                            if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            loadingMore = false;
                            updateFooterVisibilityPlaceholder();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int errorType) {
                        try {
                            //初始化或者没网的情况走缓存
                            if (attachPage == 1) {
                                // attachPage is 1 for the first load and for retries; in that case
                                // the cached first page is shown, and only if there is none does
                                // the failure view appear with a retry that reloads the current
                                // page.
                                data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                                if (data == null) {
                                    loadingView.showFailed(false, errorType);
                                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            loadingView.showLoading(false);
                                            loadPage(page);
                                        }
                                    });
                                } else {
                                    showHeaderFromData();
                                }
                            } else {
                                // For later pages, a failure only changes the footer and leaves
                                // the items already shown in place.
                                adapter.setFooterState(1106);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        try {
                            // Return code 1211 shows the pai_topic_error message and skips both
                            // the footer change and the cache fallback.
                            if (ret == 1211) {
                                loadingView.showMessage(getString(R.string.pai_topic_error),false);
                            } else {
                                adapter.setFooterState(1106);
                                // Unlike onFail, this checks the page field rather than attachPage
                                // to decide whether to fall back to the cache.
                                if (page == 1) {
                                    data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                                    if (data == null) {
                                        loadingView.showFailed(false,response.getRet());
                                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                loadingView.showLoading(false);
                                                loadPage(page);
                                            }
                                        });
                                    } else {
                                        showHeaderFromData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                        try {
                            // Only a zero ret with a non-null data body counts as success;
                            // anything else goes to the error branch at the end.
                            if (entity.getRet() == 0 && entity.getData() != null) {
                                // Whether more pages follow depends on hasModuleData here, not on
                                // the item count that updateFooterState uses for cached data.
                                if (entity.getData().hasModuleData()) {
                                    adapter.setFooterState(1104);
                                    hasMore = true;
                                } else {
                                    adapter.setFooterState(1105);
                                    hasMore = false;
                                }

                                if (page == 1) {
                                    onDataLoaded(entity.getData());
                                    // The first page replaces the adapter contents and is written
                                    // to the cache when it has modules, or when it carries no
                                    // forum in ext; a first page that has a forum but no modules
                                    // shows the empty view instead.
                                    if (entity.getData().hasModuleData() || entity.getData().getExt() == null || entity.getData().getExt().getForum() == null) {
                                        adapter.clearAll();
                                        cache.put(cacheKey, entity.getData());
                                        adapter.setDataEntity(entity.getData());
                                    } else {
                                        // Inside a channel with refresh disabled, the loading view
                                        // is just dismissed rather than replaced by the empty
                                        // view.
                                        if (isInChannel) {
                                            if (!isRefreshDisabled()) {
                                                loadingView.showEmpty(false);
                                            } else {
                                                loadingView.dismissLoadingView();
                                            }
                                        } else {
                                            loadingView.showEmpty(false);
                                        }
                                        // Returning here leaves page and cursors unchanged, so the
                                        // next request asks for page 1 again.
                                        return;
                                    }
                                } else {
                                    // Pages after the first are appended and never cached, so the
                                    // cache only ever holds page 1.
                                    adapter.appendDataEntity(entity.getData());
                                }

                                if (entity.getData().getExt() != null) {
                                    HomeColumnForumExt forumInfo = entity.getData().getExt().getForumInfo();
                                    if (forumInfo != null) {
                                        // When show_entrance is 1, the header is made visible and
                                        // the list gets 70 dp of top padding so its first item
                                        // starts below the header; otherwise the header is hidden
                                        // and the top padding is reset to 0.
                                        if(forumInfo.getShow_entrance()==1){
                                            rl_top_forum.setVisibility(View.VISIBLE);
                                            recyclerView.setPadding(recyclerView.getPaddingLeft(), DensityUtils.dp2px(context, 70f),recyclerView.getPaddingRight(),recyclerView.getPaddingBottom());
                                        }else {
                                            rl_top_forum.setVisibility(View.GONE);
                                            recyclerView.setPadding(recyclerView.getPaddingLeft(),0,recyclerView.getPaddingRight(),recyclerView.getPaddingBottom());
                                        }
                                        tv_forum_name.setText(forumInfo.getFname());
                                        tv_describe.setText(forumInfo.getDescrip());
                                        if(!StringUtils.isEmpty(forumInfo.getLogo())){
                                            ImageLoader.INSTANCE.loadImage(img_forum, forumInfo.getLogo(),
                                                    ImageOptions.builder().placeholder(R.mipmap.icon_forum_default)
                                                            .error(R.mipmap.icon_forum_default).build());
                                        }
                                        // Stored so the header click can open this forum.
                                        forumId = forumInfo.getFid();
                                    }
                                }

                                // Hides the loading view 200 ms after the data is handed to the
                                // adapter.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingView.dismissLoadingView();
                                    }
                                }, 200);
                                // The server's cursor and the incremented page are used by the
                                // next load-more call; the TagEvent, refresh and tab paths reset
                                // both first.
                                cursors = entity.getData().getCursors();
                                page++;
                            } else {
                                // Error branch, used when ret is not 0 or the body is null; the
                                // page 1 cache fallback here matches the one in onOtherRet.
                                adapter.setFooterState(1106);
                                if (page == 1) {
                                    data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                                    if (data == null) {
                                        loadingView.showFailed(false, entity.getRet());
                                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                loadingView.showLoading(false);
                                                loadPage(page);
                                            }
                                        });
                                    } else {
                                        showHeaderFromData();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

        );

    }







    /**
     * Fills the header and the list from the data field, so data must be non-null on entry. It
     * does not change the header's visibility or the list padding, so these keep whatever onSuc
     * last set.
     */
    private void showHeaderFromData() {
        // Only the header text, logo and forumId depend on forum info; the list below is still
        // filled when forum info is absent.
        HomeColumnForumExt forumInfo = data.getExt() == null ? null : data.getExt().getForumInfo();
        if (forumInfo != null) {
            tv_forum_name.setText(forumInfo.getFname());
            tv_describe.setText(forumInfo.getDescrip());
            if(!StringUtils.isEmpty(forumInfo.getLogo())){
                ImageLoader.INSTANCE.loadImage(img_forum, forumInfo.getLogo(),
                        ImageOptions.builder().placeholder(R.mipmap.icon_forum_default)
                                .error(R.mipmap.icon_forum_default).build());
            }
            forumId = forumInfo.getFid();
        }

        loadingView.dismissLoadingView();
        adapter.clearAll();
        adapter.appendDataEntity(data);
        // Cached data has no separate more-pages flag, so the footer is derived from the feed
        // size; for example a cached page of 20 items still allows load-more.
        updateFooterState(data.getFeed().size());
    }

    private void initViews() {
        coordinatorLayout = getView().findViewById(R.id.main_content);
        // Collapses and restores the header as the list scrolls: it reacts after 80 px of
        // scrolling, moves by at most 100 px and animates over 400 ms.
        behavior = CommonBehavior.from(rl_top_forum).setInChannel(isInChannel).setScrollThreshold(80).setMaxOffset(100).setDuration(400).setInterpolator(new LinearOutSlowInInterpolator());

        layoutManager = new VirtualLayoutManager(context);
        // setRecycleChildrenOnDetach lets the views be recycled when the list is detached, and the
        // adapter shares the list's recycled view pool.
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            // A change duration of 0 stops changed items from flashing with a cross-fade when the
            // adapter updates them.
            itemAnimator.setChangeDuration(0);
        }
        adapter = new InfoFlowDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager);
        recyclerView.setAdapter(adapter);
        // The divider decoration gets the adapter's module adapters so it can space items by
        // module.
        recyclerView.addItemDecoration(new ModuleDivider(context, adapter.getModuleAdapters()));

        swipeRefreshLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging first, then shows the cached first page straight away when there
                // is one, then requests page 1.
                resetPaging();
                data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
                if (data != null) showHeaderFromData();

                loadPage(page);
            }
        });
        // Inside a channel, refresh stays fixed by isRefreshDisabled; outside one, onScrolled
        // turns it on only while item 0 is fully visible.
        if (isInChannel){
            swipeRefreshLayout.setEnabled(!isRefreshDisabled());
        }

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the first time the list comes to rest is the loading view dismissed,
                // because showSearchBar is then set to false and never set back in this class.
                if (showSearchBar) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            loadingView.dismissLoadingView();
                            showSearchBar = false;
                            Logger.d("ForumFragment", "hideSearchBarScrollStateChanged");
                            break;
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (!isInChannel) {
                    swipeRefreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
                }
            }

        });
        // Requests the next page when the user scrolls within 4 items of the end, as long as no
        // load is running and hasMore is true.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
            @Override
            public boolean isLoading() {
                return loadingMore;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public void onLoadMore() {
                // The guard is set before the request, so further scroll events are ignored until
                // onAfter clears it.
                loadingMore = true;
                adapter.setFooterState(1103);
                loadPage(page);
            }

            @Override
            public int getPreloadCount() {
                return 4;
            }

            @Override
            public boolean isLoadMoreEnabled() {
                return true;
            }
        }));
        rl_top_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forumId of -1 means no forum info has been received, so the click is ignored;
                // the fid is passed as a string extra.
                if(forumId!=-1){
                    Intent intent = new Intent(context, ForumPlateActivity.class);
                    intent.putExtra("fid", String.valueOf(forumId));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Packs the tab and channel ids, the in-channel flag and the channel auth entity into
     * arguments; getLayoutId reads is_in_channel back from them.
     */
    public static HomeForumFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", tabId);
        bundle.putInt("channel_id", channelId);
        bundle.putBoolean("is_in_channel",isInChannel);
        bundle.putSerializable("channel_auth", channelAuthEntity);

        HomeForumFragment fragment = new HomeForumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Cancels the previous call, which was made with the old page and cursor, so a reload starts
     * again from page 1 with cursor "0".
     */
    private void resetPaging() {
        page = 1;
        cursors = "0";
        if (currentCall != null) {
            currentCall.cancel();
        }
    }

    /**
     * 回顶部
     */
    private void scrollToTop() {
        if (recyclerView != null) {
            // From far down the list, for example with item 150 first on screen, it jumps to
            // position 20 before scrolling to 0, so the final scroll only covers at most about 20
            // items.
            if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                recyclerView.scrollToPosition(PAGE_SIZE);
            }
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void initData() {
        // Checks before registering so that running initData again does not register twice;
        // onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The cache key must be set before any cache read, and initViews must run before
        // showHeaderFromData or loadPage use the adapter.
        cacheKey = "forum_cache_key" + tabId;
        loadingView.showLoading(false);
        cache = DataCache.get(context);

        initViews();

        try {
            // A cached object of another type is treated as no cache instead of crashing the first
            // load.
            data = (ModuleDataEntity.DataEntity) cache.getAsObject(cacheKey);
        } catch (ClassCastException e) {
            data = null;
            e.printStackTrace();
        }

        // Cached content is shown with the refresh spinner running while page 1 is fetched again;
        // onAfter stops the spinner.
        if (data != null) {
            swipeRefreshLayout.setRefreshing(true);
            showHeaderFromData();
        }

        loadPage(page);
    }

    @Override
    public void clearCache() {
        // Removes only this tab's cached first page; it does nothing if initData has not created
        // the cache yet.
        if (cache != null) {
            cache.remove(cacheKey);
        }
    }

    @Override
    public int getRefreshViewHeight() {
        // Returns 0 before views are bound and the measured height after that.
        return swipeRefreshLayout == null ? 0 : swipeRefreshLayout.getMeasuredHeight();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public void onModuleChanged(Module module) {

    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    @Override
    public String getPageTitle() {
        return title;
    }

    @Override
    public void onTabClicked() {
        try {
            scrollToTop();
            if (behavior != null) {
                behavior.show();
            }

            // Starts a reload only if none is running; the spinner shows at once and the reset and
            // reload follow 1000 ms later.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPaging();
                        loadPage(page);
                    }
                }, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus registered in initData, so TagEvents stop reaching this
        // fragment once it is destroyed.
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onScrollToTop() {
        try {
            if (recyclerView != null) {
                if (layoutManager.findFirstVisibleItemPosition() > PAGE_SIZE) {
                    recyclerView.scrollToPosition(PAGE_SIZE);
                }
                // Unlike scrollToTop, this scrolls smoothly, so the jump to position 20 keeps the
                // animation short.
                recyclerView.smoothScrollToPosition(0);
                if (behavior != null) {
                    behavior.show();
                }

                if (!swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPaging();
                            loadPage(page);
                        }
                    }, 1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
