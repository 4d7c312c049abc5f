/*
 * Shows one forum board page: it takes the board id from fragment arguments or from the host
 * activity's intent, requests the board data once, and fills a header RecyclerView, a tabbed
 * ViewPager of post lists, a sort filter popup and a type selector popup. initViews drives the
 * setup in order: event bus registration, id lookup, then views, listeners and the request, and
 * finally the two popups that the request's success handler later fills. The response is cached in
 * fields (tabs, filterList, themeType, forumExt, shareInfo) that the tab, publish, share and
 * filter click handlers read afterwards. Bus events from elsewhere in the app change the selected
 * type, stop the refresh spinner, toggle the publish button and refresh the tab bar.
 */
package com.pelmevex.app27848.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPublishActivity;
import com.pelmevex.app27848.activity.Forum.SelectTypeActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.ForumPlateHeadDelegateAdapter;
import com.pelmevex.app27848.base.BaseHomeFragment;
import com.pelmevex.app27848.fragment.adapter.ForumPlatePagerAdapter;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.wedgit.AlphaMaskLayout;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app27848.wedgit.DoubleTapRelativeLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.cmd.UpdateUserInfoEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.forum.ForumPlateFilterEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import common.app.core.router.UrlRouter;
import common.app.core.widget.share.ShareDialog;
import com.pelmevex.app27848.wedgit.ForumFilterPopup;
import com.pelmevex.app27848.wedgit.ForumSelectPopup;
import common.app.core.widget.doubleclick.OnDoubleClickListener;
import common.app.core.event.forum.PublishFlagEvent;
import common.app.core.event.forum.RefreshEvent;
import common.app.core.event.forum.SettingApi;
import com.pelmevex.app27848.event.forum.TypeSelectEvent;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;
import common.base.lib.util.AdUtil;
import com.pelmevex.app27848.util.LoginUtils;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import common.kit.util.ResourceUtil;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;
import common.kit.util.url.UrlHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 板块主页面
 */
public class ForumPlateFragment extends BaseHomeFragment {
    private static final String TAG = "ForumPlateActivity";

    /**
     * Read from the host activity's intent in initViews; both values go into LocalShareEntity when
     * the share dialog is shown.
     */
    public static final String EXTRA_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    public static final String EXTRA_F_CHILD_PLAT_INDEX = "f_child_plat_index";

    /**
     * Read with an empty default when the page is opened by a plain intent rather than a URL
     * Scheme view action.
     */
    public static final String EXTRA_FNAME = "FNAME";
    /**
     * 板块ID
     */
    public static final String EXTRA_FID = "fid";

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    /**
     * Stays hidden until a response brings a non-empty sort list, and is hidden again on the third
     * tab.
     */
    @BindView(R.id.imv_filter)
    public ImageView imv_filter;
    @BindView(R.id.imv_search)
    public ImageView imvSearch;
    @BindView(R.id.tabLayout)
    public PagerSlidingTabStrip tabLayout;
    @BindView(R.id.viewpager)
    public NoHScrollFixedViewPager viewpager;
    /**
     * Shown only when publishFlag is "1"; applySkin and PublishFlagEvent can hide it later.
     */
    @BindView(R.id.iv_publish)
    public FloatingActionButton iv_publish;
    @BindView(R.id.tv_forum_name)
    public TextView tv_forum_name;
    /**
     * Becomes visible only when the response carries types, and then opens the same popup as the
     * board title.
     */
    @BindView(R.id.iv_forward)
    public ImageView iv_forward;
    /**
     * Replaces the toolbar only when applySkin receives a non-null module.
     */
    @BindView(R.id.mainTabBar)
    public MainTabBar mainTabBar;

    @BindView(R.id.appBar)
    public AppBarLayout barLayout;
    @BindView(R.id.icon_share)
    public LinearLayout icon_share;
    /**
     * Enabled only while the app bar is fully expanded; see the offset listener in initPlateViews.
     */
    @BindView(R.id.srf_refresh)
    public QFSwipeRefreshLayout srf_refresh;

    /**
     * A double tap here scrolls the current tab's list to the top.
     */
    @BindView(R.id.rl_toolbar)
    public DoubleTapRelativeLayout rl_toolbar;

    /**
     * Holds the loaded ad view; onDestroy releases its first child.
     */
    @BindView(R.id.fl_ad)
    public FrameLayout flAd;

    /**
     * Shows its mask while the filter popup is open and hides it on dismiss.
     */
    @BindView(R.id.aml_layout)
    public AlphaMaskLayout aml_layout;

    /**
     * Holds the header modules of the board, not the post lists, which live in the pager pages.
     */
    @BindView(R.id.rv_content)
    public RecyclerView rv_content;
    /**
     * Null until the first successful load builds it, so the double-tap handlers check it before
     * use.
     */
    private ForumPlatePagerAdapter pagerAdapter;

    /***
     * 是否筛选弹窗展示中
     */
    private boolean filterShowing;

    /**
     * Created in initViews after the request is started; closed and set to null in onDestroy.
     */
    private ForumFilterPopup filterPopup;

    /**
     * Both the title text and the arrow open this popup, anchored at the title.
     */
    private ForumSelectPopup forumNamePopup;

    /**
     * Filled from the response with an extra "全部" entry of typeid 0 at index 0, and also updated
     * by TypeSelectEvent.
     */
    private List<TypesBean> typesList;

    /**
     * 是否从全部板块页跳转，默认false
     */
    private boolean fromAllPlat = false;

    /**
     * 子板块位置，默认-1
     */
    private int childPlatIndex = -1;

    private String[] tabTitles = new String[3];

    /**
     * Taken from arguments, then overridden from the activity intent unless isFromModule; an empty
     * value shows the empty state instead of loading.
     */
    private String fid = null;

    /**
     * Empty until updateForumName stores the loaded board name; passed to the publish screens and
     * shown when the "全部" type is picked.
     */
    private String forumName = null;

    /**
     * Set only on URL Scheme entry, from whether the host activity is the root of its task.
     */
    private boolean isTaskRoot = false;

    private ForumService forumApi = HttpClient.getInstance().create(ForumService.class);
    private InfoFlowForumExtEntity forumEntity;
    /**
     * Pager tabs from the response; onPageSelected indexes it by page position.
     */
    private List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;
    private List<ForumPlateFilterEntity> filterList;
    /**
     * Tab id of the current page, -1 until the first load; sent in SettingApi when the user pulls
     * to refresh.
     */
    private int tabId = -1;
    /**
     * Null until a response supplies it; while null, tapping share does nothing.
     */
    private ForumPlateShareEntity shareInfo;
    /**
     * 0 stands for all types; set from the URL "typeid", or from TypeSelectEvent, and sent in both
     * the request and the pager adapter.
     */
    private int typeId = 0;
    /**
     * Holds the board's type list that the response handler extends and the classic publish screen
     * receives.
     */
    private ThemeTypeEntity themeType;

    /**
     * Set by a pull to refresh; while true, a response no longer pushes sort data into
     * filterPopup.
     */
    private boolean refreshing = false;

    /**
     * True from the moment a request starts until onAfter, which runs whatever the outcome; share
     * taps are refused meanwhile.
     */
    private boolean loading;

    /**
     * Guards the pager so it is built from the first response only; later responses refresh just
     * the header, filter, types and share data.
     */
    private boolean pageLoaded = false;

    private ShareDialog shareDialog;

    private InfoFlowForumExtEntity forumExt;

    /**
     * Starts as "1" and is replaced in initPlateViews by a string resource; PublishFlagEvent can
     * only show the button while it is "1".
     */
    private String publishFlag = "1";
    /**
     * Value 1 sends the publish button to SelectTypeActivity instead of a publish screen.
     */
    private int isSort;
    /**
     * Page title from the "pagettitle" argument, passed to initPageTitle.
     */
    private String roomName = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //释放广告
        if (flAd != null && flAd.getChildCount() > 0) {
            AdUtil.destroyAd(flAd.getChildAt(0));
        }
        // Pairs with the guarded registration in initViews so a destroyed fragment stops getting
        // bus events.
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }

    /**
     * Left empty; scrolling to the top is done by the toolbar and tab bar double-tap listeners
     * instead.
     */
    @Override
    public void scrollToTop() {
    }

    @Override
    public void initViews() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
            //注册事件，只注册一次，否则会多次接受到事件。
        }
        // Arguments exist when the fragment was made by newInstance; without them isFromModule
        // stays false and the intent supplies fid.
        if (getArguments() != null) {
            isFromModule = getArguments().getBoolean("isFromModule");
            fid = getArguments().getString(EXTRA_FID);
            roomName = getArguments().getString("pagettitle");
        }
        // Outside a module host, the activity intent decides the board: a view action reads URL
        // query parameters, anything else reads the fid and name extras.
        if (!isFromModule) {

            // The outer catch covers any failure while reading the intent; for example, an intent
            // with no extras makes getExtras() null after fid was already read, and the name then
            // stays as it was.
            try {
                // 由URL Scheme进入的界面
                if (Intent.ACTION_VIEW.equals(getActivity().getIntent().getAction())) {
                    Uri uri = getActivity().getIntent().getData();
                    if (uri != null) {
                        // A missing "fid" query parameter leaves fid null here, so the check below
                        // shows the empty state.
                        fid = uri.getQueryParameter("fid");
                        // A numeric "typeid" preselects a type, e.g. "typeid=12" gives typeId 12;
                        // a non-numeric value is caught and typeId stays 0, meaning all types.
                        String typeid = uri.getQueryParameter("typeid");
                        try {
                            if (!TextUtils.isEmpty(typeid)) {
                                typeId = Integer.parseInt(typeid);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // Left empty here; updateForumName fills it from the response.
                        forumName = "";

                        if (getActivity().isTaskRoot()) {
                            isTaskRoot = true;
                        } else {
                            isTaskRoot = false;
                        }


                    }
                } else {
                    fid = getActivity().getIntent().getStringExtra(EXTRA_FID);
                    forumName = getActivity().getIntent().getExtras().getString(EXTRA_FNAME, "");

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With no fid the listeners are never installed, so publish, share, refresh and back stay
        // inert and only the empty state shows.
        if (!StringUtils.isEmpty(fid)) {
            mLoadingView.showLoading(true);
            initPlateViews();
            initListeners();
            loadForumData();
        } else {
            mLoadingView.showEmpty(true);
        }

        // Read from the activity intent whether or not the fragment came from a module host,
        // falling back to false and -1.
        fromAllPlat = getActivity().getIntent().getBooleanExtra(EXTRA_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getActivity().getIntent().getIntExtra(EXTRA_F_CHILD_PLAT_INDEX, -1);


        // Both popups are created after the request is enqueued; its success handler writes into
        // forumNamePopup and filterPopup.
        initForumPopup();
        initFilterPopup();

        // Selects the first filter entry to match the pager's initial page.
        filterPopup.setSelectPosition(0);

    }

    private void initForumPopup() {
        // Starts empty so the popup has a list to hold until the response fills it.
        typesList = new ArrayList<>();
        forumNamePopup = new ForumSelectPopup(getActivity());
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumNamePopup.isShowing()) {
                    forumNamePopup.show(tv_forum_name);
                }
            }
        });

        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!forumNamePopup.isShowing()) {
                    forumNamePopup.show(tv_forum_name);
                }
            }
        });
    }

    private void initPlateViews() {

        // Refreshes the tab bar before the rest of the page is set up; onResume and user events
        // refresh it again.
        refreshTabBar();

        publishFlag = ResourceUtil.getString(R.string.bbs_publish);

        // The publish button is shown only when the resource value is exactly "1"; any other value
        // hides it.
        if ("1".equals(publishFlag)) {
            iv_publish.show();
        } else {
            iv_publish.hide();
        }


        srf_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        toolbar.setContentInsetsAbsolute(0, 0);

        tv_forum_name.setText("" + forumName);
        // The title stays disabled until a response supplies at least one type, so the type popup
        // can't open on an empty list.
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);

        // Search type 2 shows a search button that routes to the app's "powerfulsearch" URL with
        // type "thread" and this board's id as category_id.
        if (AppSettings.getInstance().getSearchType() == 2) {
            imvSearch.setVisibility(View.VISIBLE);
            imvSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("type", "thread");
                    params.put("category_id", fid);
                    String url = UrlHelper.buildUrl(ResourceUtil.getString(R.string.app_name_pinyin), "powerfulsearch", params);
                    UrlRouter.openUrl(mContext, url, false);
                }
            });
        } else {
            imvSearch.setVisibility(View.GONE);
        }

        // The header adapter shares the RecyclerView's recycled view pool and this layout manager
        // with its module adapters.
        layoutManager = new VirtualLayoutManager(mContext);
        rv_content.setLayoutManager(layoutManager);
        headAdapter = new ForumPlateHeadDelegateAdapter(mContext, rv_content.getRecycledViewPool(), layoutManager);
        // A zero change duration lets header items update in place without a cross-fade when data
        // is replaced.
        if (rv_content.getItemAnimator() != null) {
            rv_content.getItemAnimator().setChangeDuration(0);
        }

        // The divider reads the same module adapter list the header adapter renders.
        rv_content.addItemDecoration(new ModuleDivider(mContext, headAdapter.getModuleAdapters()));
        rv_content.setAdapter(headAdapter);

        // An offset of 0 means the app bar is fully expanded; any negative offset disables pull to
        // refresh so the gesture doesn't start a reload while the bar is collapsed.
        barLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0) {
                    srf_refresh.setEnabled(true);
                } else {
                    srf_refresh.setEnabled(false);
                }
            }
        });


        initPageTitle(tv_forum_name,roomName);


    }

    /**
     * With isFromModule true, init skips the intent and uses these arguments, and the pages are hosted by
     * the child fragment manager.
     */
    public static ForumPlateFragment newInstance(String fid, boolean isFromModule, String pageTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FID,fid);
        args.putBoolean("isFromModule", isFromModule);
        args.putString("pagettitle",pageTitle);
        ForumPlateFragment fragment = new ForumPlateFragment();
        fragment.setArguments(args);
        return fragment;

    }


    /**
     * A non-null module swaps the toolbar for mainTabBar, hides the publish button and makes a
     * double click on the tab bar scroll the current page to the top; a null module changes
     * nothing.
     */
    @Override
    public void applySkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
        if (module != null) {
            mainTabBar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
            mainTabBar.bindModule(module);
            iv_publish.hide();

            mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
                @Override
                public void onDoubleClick() {
                    if (pagerAdapter != null) {
                        pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                    }
                }
            });

        }
    }

    /**
     * Called from onResume and bus events, so it checks the bound view before use.
     */
    private void refreshTabBar() {
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    private VirtualLayoutManager layoutManager;
    private ForumPlateHeadDelegateAdapter headAdapter;
    /**
     * Chooses the child fragment manager for the pager when the fragment is hosted inside a module
     * page.
     */
    private boolean isFromModule;

    /****
     * 加载论坛数据
     */
    private void loadForumData() {
        // Marks the load as running so showShareDialog refuses taps until onAfter clears the flag.
        loading = true;
        forumApi.getForumPlateData(1, typeId, fid, 0, 0, null).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {

            @Override
            public void onAfter() {
                loading = false;
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int errorCode) {
                // A failed request shows the failed state with its error code, and tapping it runs
                // the whole load again.
                mLoadingView.showFailed(errorCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadForumData();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A response with another ret code shows the failed state with that code; no retry
                // listener is set in this branch.
                mLoadingView.showFailed(data.getRet());
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                mLoadingView.dismissLoadingView();
                if (data.getData() != null) {
                    // The header is cleared before new data is set, so a refresh replaces its
                    // modules rather than appending them.
                    headAdapter.cleanData();
                    headAdapter.setData(data.getData().getHead());
                    // The ad is loaded into flAd only when ads are enabled.
                    if (AdUtil.adEnabled) {
                        AdUtil.loadAd(getActivity(), data.getData().getTop(), flAd, "8_3");
                    }
                    ModuleDataEntity.DataEntity.ExtEntity ext = data.getData().getExt();
                    if (ext != null) {
                        tabs = ext.getTabs();
                        for (int index = 0; index < tabs.size(); index++) {
                            String tabNameText = "getTab_name: " + tabs.get(index).getTab_name();
                            String tabItemIdText = "getTab_id: " + tabs.get(index).getTab_id();
                        }
                        // Only the first successful response builds the pager; later refreshes
                        // keep the existing pages.
                        if (!pageLoaded) {
                            viewpager.removeAllViews();
                            FragmentManager mFragmentManager = null;
                            // Pages use the child fragment manager inside a module host; otherwise
                            // the fragment's manager, then the activity's; with no activity the
                            // rest of this response is dropped.
                            if (isFromModule) {
                                mFragmentManager = getChildFragmentManager();
                            } else {
                                mFragmentManager = getFragmentManager();
                                if (mFragmentManager == null) {
                                    if (isAdded()) {
                                        if (getActivity() != null) {
                                            mFragmentManager = getActivity().getSupportFragmentManager();
                                        } else {
                                            return;
                                        }
                                    }
                                }

                            }

                            pagerAdapter = new ForumPlatePagerAdapter(mFragmentManager, fid, typeId, tabs);
                            viewpager.setAdapter(pagerAdapter);
                            tabLayout.setViewPager(viewpager);
                            // Keeps up to three pages on each side of the current one alive.
                            viewpager.setOffscreenPageLimit(3);
                            // Picks the page whose tab id equals the response's tab id, else page
                            // 0; e.g. tab ids [5, 7, 9] with tabid 7 give index 1 and tabId 7.
                            int tabIndex = 0;
                            for (int i = 0; i < tabs.size(); i++) {
                                if (ext.getTabid() == tabs.get(i).getTab_id()) {
                                    tabIndex = i;
                                }

                            }
                            viewpager.setCurrentItem(tabIndex);
                            tabId = tabs.get(tabIndex).getTab_id();

                            pageLoaded = true;
                        }
                        forumExt = ext.getForum();

                        if (forumExt != null) {
                            // The filter icon shows only for a non-empty sort list; the popup's
                            // data is set only outside a pull to refresh.
                            filterList = forumExt.getSort();
                            if (filterList != null && filterList.size() > 0) {
                                imv_filter.setVisibility(View.VISIBLE);
                                if (!refreshing) {
                                    filterPopup.setFilterData(filterList);
                                }
                            } else {
                                imv_filter.setVisibility(View.GONE);
                            }

                            // Builds the type list: with typeId 12 and types [3, 12], type 12 is
                            // marked selected and its name shown, then an unselected "全部" (typeid
                            // 0) goes first, giving [0, 3, 12]; if 12 is absent, "全部" is selected
                            // and the board name shown; with typeId 0, "全部" is inserted already
                            // selected.
                            themeType = forumExt.getType();
                            if (themeType != null) {
                                List<TypesBean> types = themeType.getTypes();
                                if (types != null && types.size() > 0) {
                                    if (typeId > 0) {
                                        boolean hasSelect = false;
                                        for (TypesBean type : types) {
                                            if (type.getTypeid() == typeId) {
                                                type.setSelect(true);
                                                tv_forum_name.setText("" + type.getTypename());
                                                hasSelect = true;
                                                break;
                                            }
                                        }
                                        TypesBean defaultTypes = new TypesBean();
                                        defaultTypes.setTypeid(0);
                                        defaultTypes.setTypename("全部");
                                        defaultTypes.setSelect(!hasSelect);
                                        types.add(0, defaultTypes);
                                        if (!hasSelect) {
                                            tv_forum_name.setText("" + ext.getForum().getName());
                                        }
                                    } else {
                                        TypesBean defaultTypes = new TypesBean();
                                        defaultTypes.setTypeid(0);
                                        defaultTypes.setTypename("全部");
                                        defaultTypes.setSelect(true);
                                        types.add(0, defaultTypes);
                                    }

                                    // typesList is replaced rather than appended, and the arrow
                                    // and title become active only when types exist.
                                    typesList.clear();
                                    typesList.addAll(types);
                                    iv_forward.setVisibility(View.VISIBLE);
                                    tv_forum_name.setEnabled(true);
                                    forumNamePopup.setData(typesList);
                                } else {
                                    iv_forward.setVisibility(View.GONE);
                                    tv_forum_name.setEnabled(false);
                                }
                            }

                            isSort = forumExt.getIs_sort();

                        }
                        // Stored for showShareDialog, which does nothing while it is null.
                        shareInfo = ext.getShare();
                        if (forumExt != null) {
                            // Sets forumName and, when no type is selected, the title text.
                            updateForumName(forumExt);
                        }
                        // Kept for the favorite flag and data passed into LocalShareEntity.
                        forumEntity = ext.getForum();

                    }
                }
            }


        });

    }


    private void initListeners() {

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving the page goes through the activity's back handling.
                getActivity().onBackPressed();
            }
        });

        iv_publish.setOnClickListener(new View.OnClickListener() {
            // Publishing needs a login first; then LoginUtils.checkPublish may stop it, isSort 1
            // opens type selection, and otherwise AppSettings picks the classic editor (0) or the
            // newer one (1).
            @Override
            public void onClick(View v) {
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {

                        if (!LoginUtils.checkPublish(mContext, 1)) {
                            return;
                        }
                        if (isSort == 1) {
                            Intent intent = new Intent(mContext, SelectTypeActivity.class);
                            intent.putExtra("fname", "" + forumName);
                            intent.putExtra("fid", "" + fid);
                            mContext.startActivity(intent);
                        } else {
                            if (AppSettings.getInstance().getPublishType() == 0) {//传统发帖

                                // 判断人脸认证后是否可以发帖
                                if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) return;

                                // The "全部" entry that the response handler added has typeid 0; it
                                // is taken out of the theme's type list before the theme is passed
                                // to the classic publish screen.
                                if (themeType != null) {
                                    List<TypesBean> types = themeType.getTypes();

                                    if (types != null && types.size() > 0) {
                                        TypesBean defaultTypes = null;
                                        for (TypesBean bean : types) {
                                            if (bean.getTypeid() == 0) {
                                                defaultTypes = bean;
                                                break;
                                            }
                                        }
                                        if (defaultTypes != null) {
                                            types.remove(defaultTypes);
                                        }
                                    }
                                }

                                Intent intent = new Intent(mContext, ForumPublishActivity.class);
                                intent.putExtra("fname", "" + forumName);
                                intent.putExtra("fid", "" + fid);
                                intent.putExtra("ftheme", themeType);
                                intent.putExtra("f_is_sort",isSort);
                                mContext.startActivity(intent);
                            } else if (AppSettings.getInstance().getPublishType() == 1) {//新版发帖
                                // The newer editor takes the board id as an Integer parsed from
                                // fid.
                                NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.valueOf(fid));
                            }
                        }
                    }


            }
        });


        rl_toolbar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                // 回到顶部
                if (pagerAdapter != null) {
                    // Scrolls only the list on the page that is currently shown.
                    pagerAdapter.scrollToTop(viewpager.getCurrentItem());
                }
            }
        });

        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Marks a pull refresh so the response skips resetting filter data, then reloads
                // and posts the current tab id in SettingApi; a RefreshEvent later stops the
                // spinner.
                refreshing = true;
                loadForumData();
                SettingApi settingApi = new SettingApi();
                settingApi.setTabId(tabId);
                MyApplication.getBus().post(settingApi);

            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The third page never shows the filter icon; other pages show it when sort data
                // exists and move the popup's selection to their position.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);

                } else {
                    if (filterList != null && filterList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);

                    }
                    if (filterPopup != null) {
                        filterPopup.setSelectPosition(position);
                    }
                }


                // Keeps tabId in step with the page the user lands on, once tabs are loaded.
                if (tabs != null) {
                    tabId = tabs.get(position).getTab_id();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //分享论坛
        icon_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

    }


    private void showShareDialog() {
        // Sharing is refused with a toast while a load is running, because shareInfo and
        // forumEntity are being replaced.
        if (loading) {
            Toast.makeText(mContext, "正在初始化...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (shareInfo != null) {
            // The dialog is built on first use and reused for later shares.
            if (shareDialog == null) {
                shareDialog = new ShareDialog.Builder(mContext, 6).build();
            }
            ShareEntity shareEntity = new ShareEntity(fid, shareInfo.getTitle(), shareInfo.getUrl(),
                    shareInfo.getDescription(), shareInfo.getImage(), 6, 0, 0, 1, shareInfo.getDirect());
            LocalShareEntity localShareEntity = new LocalShareEntity(fid, shareInfo.getUrl(), 6, forumEntity.getIsfavor(), fromAllPlat, childPlatIndex, forumEntity);

            shareDialog.showShare(shareEntity, localShareEntity, null);
        }
    }


    private void initFilterPopup() {
        // The filter icon toggles the popup: opening tints it with the main skin color and shows
        // the mask; the second tap closes it.
        filterPopup = new ForumFilterPopup(getActivity());

        imv_filter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_select),
                            ConfigHelper.getColorMainInt(mContext)));
                    filterShowing = true;
                    filterPopup.show(toolbar);
                    aml_layout.showMask();
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
                            ContextCompat.getColor(mContext, R.color.color_666666)));
                    // 隐藏
                    if (filterPopup != null) {
                        filterPopup.close();
                    }
                }
            }
        });
        // Resets the mask, the open flag and the grey icon on dismissal, keeping the toggle state
        // in step with the popup.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_filtrer_normal),
                        ContextCompat.getColor(mContext, R.color.color_666666)));

            }
        });
    }


    /**
     * Shows the board name only when no type is selected, so a chosen type's name stays in the
     * title; forumName is always updated.
     */
    public void updateForumName(InfoFlowForumExtEntity forum) {

        if (typeId == 0) {
            tv_forum_name.setText(forum.getName());
        }
        forumName = "" + forum.getName();

    }

    @Override
    public void onResume() {
        // Returning to the page refreshes the tab bar.
        super.onResume();
        refreshTabBar();
    }

    /**
     * A user info update refreshes the tab bar.
     */
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        refreshTabBar();
    }

    /**
     * Marks the chosen type as selected and clears all others in typesList; typeid 0 shows the
     * board name, others their own name, and typeId takes the new value; any exception in the loop
     * is ignored.
     */
    public void onEvent(TypeSelectEvent changeTypeEvent) {
        forumNamePopup.close();
        try {
            for (int i = 0; i < typesList.size(); i++) {
                TypesBean bean = typesList.get(i);
                if (bean.getTypeid() == changeTypeEvent.getTypeId()) {
                    bean.setSelect(true);
                    if (bean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(bean.getTypename());
                    }
                    typeId = changeTypeEvent.getTypeId();
                } else {
                    bean.setSelect(false);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Logging out refreshes the tab bar on the main thread.
     */
    public void onEventMainThread(LoginOutEvent loginOutEvent) {
        refreshTabBar();
    }

    /**
     * Stops the pull-to-refresh spinner that onRefresh started.
     */
    public void onEvent(RefreshEvent refreshEvent) {
        srf_refresh.setRefreshing(false);
    }

    /**
     * Flag 0 hides the publish button, flag 1 shows it only while publishFlag is "1", and other
     * values change nothing.
     */
    public void onEvent(PublishFlagEvent publishFlagEvent) {
        if (publishFlagEvent.getFlag() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (publishFlagEvent.getFlag() == 1) {
            if (iv_publish != null && "1".equals(publishFlag)) {
                iv_publish.show();
            }
        }
    }

    @Override
    public void refreshData() {

    }

    /**
     * Left empty; the data is loaded in initViews rather than lazily.
     */
    @Override
    public void lazyLoad() {

    }

    @Override
    public void onUserVisible() {

    }
}
