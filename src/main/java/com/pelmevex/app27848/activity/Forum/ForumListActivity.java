/*
 * Shows one forum as three paged thread lists with a header, a collect toggle, a publish button
 * and two popups, one for theme type and one for ordering filter. init, or onNewIntent for a
 * reused instance, takes the forum id from the FID extra or from the fid query parameter of a VIEW
 * link. With no id it shows the failed state; otherwise initPager builds the tab pager and
 * initListeners wires the toolbar and publish button. The application event bus drives later
 * updates (button visibility, tab switches, loaded and selected theme types), while setHeadInfo
 * fills the header and collectForum posts collect changes back onto the bus. replyHolder is
 * created in initPager, so collectForum can only send requests after a pager has been built.
 */
package com.pelmevex.app27848.activity.Forum;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.RequestHolder;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.event.ForumCollectEvent;
import com.pelmevex.app27848.event.forum.NotifyEvent;
import com.pelmevex.app27848.event.forum.PublishButtonEvent;
import com.pelmevex.app27848.event.forum.TabSwitchEvent;
import com.pelmevex.app27848.event.forum.TypeSelectEvent;
import com.pelmevex.app27848.event.forum.TypesLoadEvent;
import com.pelmevex.app27848.entity.SimpleReplyEntity;
import com.pelmevex.app27848.entity.forum.ForumListActivityEntity;
import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;
import com.pelmevex.app27848.util.LoginUtils;
import com.pelmevex.app27848.wedgit.AlphaMaskLayout;
import com.pelmevex.app27848.wedgit.DoubleTapRelativeLayout;
import com.pelmevex.app27848.wedgit.ForumFilterPopup;
import com.pelmevex.app27848.wedgit.ForumSelectPopup;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.okhttp.Request;
import com.wangjing.dbhelper.model.TypesBean;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.base.ImageLoader;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class ForumListActivity extends BaseActivity {
    @BindView(R.id.tv_forum_name)
    TextView tv_forum_name;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.imv_filter)
    ImageView imv_filter;
    @BindView(R.id.imv_collect)
    ImageView imv_collect;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl_toolbar)
    DoubleTapRelativeLayout rl_toolbar;
    @BindView(R.id.ll_head_forum)
    LinearLayout ll_head_forum;
    @BindView(R.id.sdv_forum_icon)
    SimpleDraweeView sdv_forum_icon;
    @BindView(R.id.tv_forum_head_name)
    TextView tv_forum_head_name;
    @BindView(R.id.tv_follow_num)
    TextView tv_follow_num;
    @BindView(R.id.btn_collect_plat)
    ImageButton btn_collect_plat;
    @BindView(R.id.iv_publish)
    FloatingActionButton iv_publish;
    @BindView(R.id.aml_layout)
    AlphaMaskLayout aml_layout;
    @BindView(R.id.iv_forward)
    ImageView iv_forward;
    private ForumFilterPopup filterPopup;
    private ForumListPagerAdapter pagerAdapter;
    /**
     * Page titles; their length is also the pager's page count in getCount, and getItem builds a
     * fragment only for positions 0 to 2.
     */
    private String[] orderTitles = {"最新回复", "最新发布", "精华热帖"};
    /**
     * Index of the selected page, updated by the page listener and used to seed the filter popup's
     * selection.
     */
    private int currentPosition;//当前页
    /**
     * Mirrors whether the filter popup is open; the icon click toggles it and the popup's dismiss
     * listener resets it, so either way of closing keeps it in step.
     */
    private boolean filterShowing;
    private ProgressDialog progressDialog;
    /**
     * Created in initPager; collectForum sends collect and uncollect requests through it.
     */
    private RequestHolder<SimpleReplyEntity> replyHolder;
    public static final String FID = "fid";
    public static final String FNAME = "FNAME";
    private static int defaultPageCount = 26;
    /**
     * Request code handed to LoginUtils.checkPublish by the publish button.
     */
    public static final int TRYAGAIN = 0x01;
    /**
     * 全平台板块来源标识符
     */
    public static final String F_FROM_SOURCE_BY_ALLPLAT = "from_source_by_allplat";
    /**
     * 全平台板块来源子栏目标识符
     */
    public static final String F_CHILD_PLAT_INDEX = "f_child_plat_index";
    /**
     * 是否默认排序标识符
     */
    public static final String F_DEFAULT_ORDER = "f_default_order";
    /**
     * Copied into every ForumCollectEvent; when true, childPlatIndex is added to the event as
     * well.
     */
    private boolean fromAllPlat = false;//是否来自全平台
    private int childPlatIndex = -1;//全平台来源子栏目标识符

    /**
     * 分类信息
     */
    private List<TypesBean> typeList;
    private ForumSelectPopup forumPopup;

    /**
     * Read only by the publish button: 1 opens SelectTypeActivity, and any other value opens
     * ForumPublishActivity with this value and selectedTheme as extras.
     */
    private int sortType;//0发帖，1 选择分类
    private ThemeTypeEntity selectedTheme;

    private String forumId = null;
    private String forumName = null;

    /**
     * Passed to each page fragment through getItem's arguments under enter_after_publish_forum.
     */
    private boolean enterAfterPublish = false;

    /**
     * When true, back calls backToMain instead of finish; a VIEW link sets it only when this
     * activity is the task root.
     */
    private boolean goToMain = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns this new intent, which the isGoToMain read below and
        // the adapter's getItem (for upload_entity_id) depend on.
        setIntent(intent);
        try {
            enterAfterPublish = intent.getBooleanExtra("enter_after_publish_forum", false);
            fromAllPlat = intent.getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
            childPlatIndex = intent.getIntExtra(F_CHILD_PLAT_INDEX, -1);
            forumId = intent.getStringExtra(FID);
            // A VIEW link's fid query parameter takes precedence over the FID extra read just
            // above.
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
                forumId = "" + intent.getData().getQueryParameter("fid");
                forumName = "";
            }
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // getExtras() is null when the intent has no extras, and the catch then leaves
            // forumName at its previous value. In that case forumId is null unless a VIEW link
            // supplied it, and a null id shows the failed state.
            forumName = intent.getExtras().getString(FNAME, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same guard as in init: without an id no pager is built and the loading view shows its
        // failed state.
        if (StringUtils.isEmpty(forumId)) {
            mLoadingView.showFailed(false);
        } else {
            Logger.d("ForumListActivity", "onNewIntent===>fid: " + forumId + " ; fname: " + forumName);
            // initPager sets a fresh adapter whose getItem reads the new forumId; initListeners
            // then sets the click listeners again, each call replacing the previous listener.
            pagerAdapter = null;
            initPager();
            initListeners();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forumlist);
        ButterKnife.bind(this);
        // The guard avoids a second registration when init runs on an already registered instance;
        // onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        enterAfterPublish = getIntent().getBooleanExtra("enter_after_publish_forum", false);
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        Logger.d("forumListActivity init", "enterAfterPublishForum: " + enterAfterPublish);
        try {
            // Deep-link path: the id comes from the link's fid query parameter and the name starts
            // empty, to be filled later by setHeadInfo.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    forumId = "" + uri.getQueryParameter("fid");
                    forumName = "";
                    // isTaskRoot is true when no other activity sits below this one in the task,
                    // for example when the link started the app, so back then opens the main
                    // screen.
                    if (isTaskRoot()) {
                        goToMain = true;
                    } else {
                        goToMain = false;
                    }
                }
            } else {
                forumId = getIntent().getStringExtra(FID);
                forumName = getIntent().getExtras().getString(FNAME, "");
                Logger.d("ForumListActivity", "fid: " + forumId + ";fname" + forumName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils.isEmpty(forumId)) {//防止空指针
            mLoadingView.showFailed(false);
        } else {
            setSlidrCanBack();
            initPager();
            initListeners();
        }
        // Shown and dismissed around collect requests in collectForum; its message is chosen per
        // click in setHeadInfo.
        progressDialog = new ProgressDialog(this);//收藏时用
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        fromAllPlat = getIntent().getBooleanExtra(F_FROM_SOURCE_BY_ALLPLAT, false);
        childPlatIndex = getIntent().getIntExtra(F_CHILD_PLAT_INDEX, -1);
        // Both popups are built whether or not an id was found, so filterPopup exists before it is
        // used here and in the page listener.
        initTypePopup();
        initFilterPopup();
        filterPopup.setSelectPosition(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The third page hides the filter icon and leaves the popup's selection unchanged;
                // pages 0 and 1 show the icon only when sortList has entries and move the popup's
                // selection to the new page.
                if (position == 2) {
                    imv_filter.setVisibility(View.GONE);
                } else {
                    if (sortList != null && sortList.size() > 0) {
                        imv_filter.setVisibility(View.VISIBLE);
                    }
                    filterPopup.setSelectPosition(position);
                }
                currentPosition = position;
            }

        });
    }

    /**
     * 主题分类选择
     */
    private void initTypePopup() {
        // Shared list: the TypesLoadEvent handler refills it and passes it to forumPopup, and the
        // TypeSelectEvent handler flips each entry's selected flag.
        typeList = new ArrayList<TypesBean>();
        forumPopup = new ForumSelectPopup(this);
        // The title and the arrow open the same popup anchored at the title; initPager disables
        // the title and only a non-empty TypesLoadEvent enables it, so until then the title
        // delivers no clicks.
        tv_forum_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!forumPopup.isShowing()) {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!forumPopup.isShowing()) {
                    forumPopup.show(tv_forum_name);
                }
            }
        });
    }

    /**
     * 进入主题筛选分类
     */
    private void initFilterPopup() {
        filterPopup = new ForumFilterPopup(this);
        // Toggles the popup under the toolbar, swapping the icon between the color_main tint while
        // open and the color_666666 tint while closed, and showing the dim mask while open.
        imv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!filterShowing) {
                    imv_filter.setImageDrawable(TintUtils.tint(ContextCompat
                            .getDrawable(mContext, R.mipmap.ic_filtrer_select), ContextCompat
                            .getColor(mContext, R.color.color_main)));
                    filterShowing = true;
                    filterPopup.show(toolbar);
                    aml_layout.showMask();
                } else {
                    filterShowing = false;
                    imv_filter.setImageDrawable(TintUtils.tint(ContextCompat
                            .getDrawable(mContext, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(mContext, R.color.color_666666)));
                    // This branch does not hide the mask; the dismiss listener below does that and
                    // resets the icon and flag for any dismissal of the popup.
                    if (filterPopup != null) {
                        filterPopup.close();
                    }
                }
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                aml_layout.hideMask();
                filterShowing = false;
                imv_filter.setImageDrawable(TintUtils.tint(ContextCompat
                        .getDrawable(mContext, R.mipmap.ic_filtrer_normal), ContextCompat.getColor(mContext, R.color.color_666666)));
            }
        });
    }

    private void initPager() {
        // Each call makes a new request holder, so a pager rebuilt by onNewIntent gets a new one
        // too.
        replyHolder = new RequestHolder<>();
        toolbar.setContentInsetsAbsolute(0, 0);
        tv_forum_name.setText("" + forumName);
        // The title stays disabled and the filter icon hidden until data arrives: TypesLoadEvent
        // enables the title, and the page listener can bring the icon back.
        tv_forum_name.setEnabled(false);
        imv_filter.setVisibility(View.GONE);
        pagerAdapter = new ForumListPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Both colours are the same grey, so the selected tab looks like the others until a
        // TabSwitchEvent sets a distinct selected colour.
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666), getResources().getColor(R.color.color_666666));
        // With three pages and a limit of 2, every page lies within two of the current one (from
        // page 0, pages 1 and 2), so all three fragments are kept alive for backToTop to reach.
        viewPager.setOffscreenPageLimit(2);//可见性
    }

    private void initListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A logged-in user must also pass LoginUtils.checkPublish, and a false result
                // stops here; a user who is not logged in is sent to LoginActivity instead.
                if (UserManager.getInstance().isLogin()) {
                    if (!LoginUtils.checkPublish(mContext, ForumListActivity.TRYAGAIN)) {
                        return;
                    }
                    if (sortType == 1) {
                        Intent intent = new Intent(mContext, SelectTypeActivity.class);
                        // The "" + prefix turns a null name or id into the text null, so these
                        // extras are never null references.
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, ForumPublishActivity.class);
                        intent.putExtra("fname", "" + forumName);
                        intent.putExtra("fid", "" + forumId);
                        intent.putExtra("ftheme", selectedTheme);
                        intent.putExtra("f_is_sort", sortType);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });
        rl_toolbar.setOnDoubleTapListener(new DoubleTapRelativeLayout.OnDoubleTapListener() {
            @Override
            public void onDoubleTap(View v) {
                // Scrolls the list of the page now shown back to the top through the adapter's
                // position-indexed fragment list.
                pagerAdapter.backToTop(viewPager.getCurrentItem());
            }
        });
    }

    /**
     * 设置顶部信息
     *
     * @param forum
     */
    public void setHeadInfo(final ForumListActivityEntity.DataEntity.ForumEntity forum) {
        ImageLoader.INSTANCE.loadResize(sdv_forum_icon, "" + forum.getLogo(), 50, 50);
        tv_forum_head_name.setText("" + forum.getName());
        // The title takes the server's name only when it differs; for example, a deep link starts
        // with forumName "", so the first header load fills the title.
        if (!forumName.equals("" + forum.getName())) {
            tv_forum_name.setText("" + forum.getName());
            forumName = "" + forum.getName();
        }
        // The follower count is appended to the localised plat_collect_title string.
        tv_follow_num.setText(mContext.getString(R.string.plat_collect_title) + forum.getFavors());
        // isfavor 0 means not collected and shows the grey icon; any other value shows the tinted
        // selected icon.
        if (forum.getIsfavor() == 0) {
            imv_collect.setImageDrawable(TintUtils.tint(ContextCompat
                    .getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat
                    .getColor(mContext, R.color.color_666666)));
        } else {
            imv_collect.setImageDrawable(TintUtils.tint(ContextCompat
                    .getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat
                    .getColor(mContext, R.color.color_pai_zan_tint)));
        }
        imv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.getInstance().isLogin()) {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                    return;
                }
                int favor;
                // The request asks for the opposite of the current state: isfavor 0 gives favor 1
                // (collect), and any other value gives favor 0. onCollectResult writes the new
                // state back into the captured forum, so the next click inverts it again.
                if (forum.getIsfavor() == 0) {
                    favor = 1;
                } else {
                    favor = 0;
                }
                if (favor == 1) {
                    progressDialog.setMessage("正在收藏...");
                } else {
                    progressDialog.setMessage("正在取消收藏...");
                }
                collectForum(forum, favor);
            }
        });
        ll_head_forum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the header opens ForumDetailActivity with the forum's id and name.
                Intent intent = new Intent(mContext, ForumDetailActivity.class);
                intent.putExtra("fid", "" + forum.getFid());
                intent.putExtra("title", "" + forum.getName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * 板块收藏
     *
     * @param forum
     * @param favor
     */
    private void collectForum(final ForumListActivityEntity.DataEntity.ForumEntity forum, final int favor) {
        // onBefore disables the collect icon and shows the dialog, and onAfter undoes both, so the
        // icon takes no taps while a request is pending.
        replyHolder.forumCollect("" + forum.getFid(), favor, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity jsonResult) {
                onCollectResult(jsonResult);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                imv_collect.setEnabled(false);
                progressDialog.show();
            }

            @Override
            public void onAfter() {
                super.onAfter();
                imv_collect.setEnabled(true);
                progressDialog.dismiss();
            }

            // Acts only when ret is 0; any other result leaves the icon and the forum state
            // unchanged, posts no event and shows no toast.
            public void onCollectResult(SimpleReplyEntity jsonResult) {
                super.onSuccess(jsonResult);
                if (jsonResult.getRet() == 0) {
                    String toastText;
                    if (favor == 0) {
                        toastText = "取消收藏成功";
                        forum.setIsfavor(0);
                        imv_collect.setImageDrawable(TintUtils.tint(ContextCompat
                                .getDrawable(mContext, R.mipmap.ic_forum_collection_unselected), ContextCompat
                                .getColor(mContext, R.color.color_666666)));
                    } else {
                        toastText = "收藏成功";
                        forum.setIsfavor(1);
                        imv_collect.setImageDrawable(TintUtils.tint(ContextCompat
                                .getDrawable(mContext, R.mipmap.ic_forum_collection_selected), ContextCompat
                                .getColor(mContext, R.color.color_pai_zan_tint)));
                    }
                    // The event carries the forum's id, name and logo, the new favor value and the
                    // launch source; childPlatIndex is set only for all-platform launches and
                    // otherwise keeps the event's own default.
                    int fid = forum.getFid();
                    String fname = forum.getName();
                    String logo = forum.getLogo();
                    ForumCollectEvent collectEvent = new ForumCollectEvent();
                    collectEvent.setFavor(favor);
                    collectEvent.setFromAllPlat(fromAllPlat);
                    collectEvent.setFid(fid);
                    collectEvent.setName(fname);
                    collectEvent.setLogo(logo);
                    if (fromAllPlat) {
                        collectEvent.setChildPlatIndex(childPlatIndex);
                    }
                    // MyApplication.followForumPlate receives the fid and the new state before the
                    // event is posted on the bus.
                    MyApplication.followForumPlate("" + fid, favor);
                    MyApplication.getBus().post(collectEvent);
                    Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Type 0 hides the publish button and type 1 shows it; other types are ignored, and the null
     * checks skip the call when the view is not bound.
     */
    public void onEvent(PublishButtonEvent event) {
        if (event.getType() == 0) {
            if (iv_publish != null) {
                iv_publish.hide();
            }
        } else if (event.getType() == 1) {
            if (iv_publish != null) {
                iv_publish.show();
            }
        }
    }

    public void onEvent(NotifyEvent event) {
    }

    /**
     * Tab切换
     *
     * @param event
     */
    public void onEvent(TabSwitchEvent event) {
        // From now on the selected tab gets a distinct colour; only positions 0 and 1 are handled,
        // so a request for the third page is ignored.
        tabLayout.setTabTextColors(getResources().getColor(R.color.color_666666),
                getResources().getColor(R.color.color_two_tab));
        if (event.getPosition() == 0) {
            viewPager.setCurrentItem(0);
        } else if (event.getPosition() == 1) {
            viewPager.setCurrentItem(1);
        }
    }

    /**
     * 主题分类加载成功
     *
     * @param event
     */
    public void onEvent(TypesLoadEvent event) {
        // The event's own list is changed in place: a selected entry with typeid 0 is inserted at
        // index 0 for all types, then typeList is refilled from it. For example, server types [A,
        // B] become [all, A, B].
        List<TypesBean> list = event.getData().getTypes();
        if (list != null && list.size() > 0) {
            TypesBean allBean = new TypesBean();
            allBean.setTypeid(0);
            allBean.setTypename("全部");
            allBean.setSelect(true);
            list.add(0, allBean);
            typeList.clear();
            typeList.addAll(list);
            iv_forward.setVisibility(View.VISIBLE);
            tv_forum_name.setEnabled(true);
            forumPopup.setData(typeList);
        } else {
            // With no types the arrow is hidden and the title disabled, so the type popup cannot
            // be opened.
            iv_forward.setVisibility(View.GONE);
            tv_forum_name.setEnabled(false);
        }
    }

    /**
     * 主题切换
     *
     * @param event
     */
    public void onEvent(TypeSelectEvent event) {
        // Entries whose typeid equals the event's id become selected and all others deselected; a
        // match on id 0, the all entry, restores the forum name as title, and any other match
        // shows that type's name.
        forumPopup.close();
        try {
            for (int i = 0; i < typeList.size(); i++) {
                TypesBean typesBean = typeList.get(i);
                if (typesBean.getTypeid() == event.getTypeId()) {
                    typesBean.setSelect(true);
                    if (typesBean.getTypeid() == 0) {
                        tv_forum_name.setText(forumName);
                    } else {
                        tv_forum_name.setText(typesBean.getTypename());
                    }
                } else {
                    typesBean.setSelect(false);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // goToMain comes from the isGoToMain extra or from a deep link opened as task root.
        if (goToMain) {
            backToMain();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in init, then closes and drops the filter popup.
        MyApplication.getBus().unregister(this);
        if (filterPopup != null) {
            filterPopup.close();
            filterPopup = null;
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Read by the page listener to decide whether the filter icon may reappear; null or empty
     * keeps it hidden.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortList;

    /**
     * Builds the three pages and keeps a position-indexed list of them, so backToTop can reach the
     * fragment behind the current tab.
     */
    private class ForumListPagerAdapter extends FragmentStatePagerAdapter {
        private ForumListLatestReplyFragment latestReplyFragment;
        private ForumListLatestPublishFragment latestPublishFragment;
        private ForumListHotFragment hotFragment;
        private List<Fragment> fragments = new ArrayList<>();

        public ForumListPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A new argument bundle is built per call with the current forumId, enterAfterPublish
            // and the intent's upload_entity_id (-1 when absent); cached fragment instances are
            // reused and given the new bundle.
            Bundle bundle = new Bundle();
            bundle.putString(FID, forumId);
            bundle.putBoolean("enter_after_publish_forum", enterAfterPublish);
            bundle.putLong("upload_entity_id", getIntent().getLongExtra("upload_entity_id", -1L));
            switch (position) {
                case 0:
                    if (latestReplyFragment == null) {
                        latestReplyFragment = new ForumListLatestReplyFragment();
                    }
                    latestReplyFragment.setArguments(bundle);
                    fragments.add(0, latestReplyFragment);
                    return latestReplyFragment;
                case 1:
                    if (latestPublishFragment == null) {
                        latestPublishFragment = new ForumListLatestPublishFragment();
                    }
                    latestPublishFragment.setArguments(bundle);
                    fragments.add(1, latestPublishFragment);
                    return latestPublishFragment;
                case 2:
                    if (hotFragment == null) {
                        hotFragment = new ForumListHotFragment();
                    }
                    hotFragment.setArguments(bundle);
                    fragments.add(2, hotFragment);
                    return hotFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super can return a fragment restored from saved state without calling getItem;
            // padding with nulls and setting by position keeps fragments.get(i) as page i either
            // way.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            while (fragments.size() <= position) {
                fragments.add(null);
            }
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Three titles, so three pages.
            return orderTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderTitles[position];
        }

        /**
         * The entry at each index is cast to the fragment class that getItem creates for that
         * page.
         */
        public void backToTop(int position) {
            switch (position) {
                case 0:
                    ((ForumListLatestReplyFragment) fragments.get(0)).backToTop();
                    break;
                case 1:
                    ((ForumListLatestPublishFragment) fragments.get(1)).backToTop();
                    break;
                case 2:
                    ((ForumListHotFragment) fragments.get(2)).backToTop();
                    break;
            }
        }
    }
}
