/*
 * Shows a user home page built from a JSON payload embedded in getData, not fetched from a server.
 * init(Bundle) binds the views, and init() reads the intent extras and sets up the header
 * RecyclerView. getData then parses the payload. applyUserInfo copies the ext flags into fields,
 * handleHeadData chooses between tab pages and a no-data panel, and updateTitleBar themes the
 * title bar from accountType. Event-bus handlers, registered in init() and unregistered in
 * onDestroy, re-run getData or patch the header and title. The scroll listener fades the title in,
 * and the share dialog's callbacks send blacklist requests through blacklistAction.
 */
package com.pelmevex.app27848.activity.My;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Chat.ChatActivity;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app27848.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.pelmevex.app27848.fragment.person.AlbumFragment;
import com.pelmevex.app27848.fragment.person.BlendFragment;
import com.pelmevex.app27848.fragment.person.DataListFragment;
import com.pelmevex.app27848.myscrolllayout.ScrollableLayout;
import com.pelmevex.app27848.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;

import lib.app.home.api.PaiHiApi;
import app.dialog.FriendRecommendDialog;
import common.app.core.widget.share.ShareDialog;
import lib.app.home.event.HeaderRefreshEvent;
import lib.app.home.event.ReloadEvent;
import lib.app.home.event.UsernameChangedEvent;
import lib.app.home.event.remark.RemarkChangedEvent;
import lib.app.home.scroll.ScrollHelper;
import lib.base.core.api.BlacklistApi;
import lib.base.core.callback.HttpCallback;
import lib.base.core.chat.ChatSender;
import lib.base.core.relation.RelationChecker;
import common.base.core.widget.dialog.DialogFactory;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.core.view.share.ShareListener;
import common.sdk.im.manager.SettingApi;
import common.core.base.util.StatusBarUtils;
import com.pelmevex.app27848.util.UserManager;
import lib.util.common.ColorUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;
import common.kit.http.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import retrofit2.Call;

public class AnonymousPersonHomeActivity extends BaseActivity {
    private static final String BLACK_LIST_TAG = "BLACK_LIST";
    /**
     * Intent extra key under which openChat passes the viewed user's id to ChatActivity, as a
     * decimal string.
     */
    public static final String USER_ID = "uid";
    /**
     * Request code that onActivityResult acts on; a RESULT_OK result with this code re-runs
     * getData with needsReload set.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    private static final String TAG = PersonHomeActivity.class.getSimpleName();
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.space_company)
    public View topSpace;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.view_active_company)
    public LinearLayout ll_sayhi;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    private UserHeaderDelegateAdapter headerAdapter;
    private VirtualLayoutManager layoutManager;
    private ProgressDialog blacklistDialog;
    private ProgressDialog pageLoadingDialog;
    private ProgressDialog sendDialog;
    private String toastText = "";
    private FriendRecommendDialog paiHiDialog;
    private BlacklistApi blacklistRequest;
    private RelationChecker<ResultUserCheckRelationEntity> relationChecker;
    private CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Tab descriptors from the payload's ext section; applyUserInfo replaces this list, and
     * setupTabs turns each entry into one pager fragment.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private boolean isLoaded = false;

    private CompanyActivityEntity.DataEntity pageData;

    private String remarkName, hxId;
    /**
     * userId stays 0 unless the payload carries an ext user. whoCanSeeList and listDuration stay
     * -1 until applyUserInfo reads the privacy block. accountType holds ext is_user, where 1
     * selects the dark personal layout.
     */
    private int userId, currentUid, gender, inBlacklist, isFollow, isBeFollowed, whoCanSeeList = -1, listDuration = -1, accountType, isServiceAccount, inHerBlacklist = 0;
    private String username, avatar;
    /**
     * Once needsReload is true, handleHeadData skips the whole tab and no-data section on later
     * getData runs.
     */
    private boolean needsReload = false, needsRefresh = false, fromActive24 = false, fromTotalActive = false, fromZanActive = false;
    private String source, defaultValue = "", actionName = "", avatarUrl = "";
    /**
     * dataListTabIndex is the pager position of the type-3 data-list tab, or -1 when no such tab
     * was built.
     */
    private int dataListTabIndex = -1, activePosition = -1;
    private Custom2btnDialog confirmDialog;

    private int isJoinMeet;
    private ShareDialog shareDialog;
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;

    private PopupWindow popupWindow;
    private View popupView;
    private GiftDialog giftDialog;

    /**
     * Reads the say_hi flag from the skin config's global chat icon settings. It returns 0 when
     * the global icon or chat block is null, or when any step of the config chain throws.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon global_icon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (global_icon != null) {
                Chat chat = global_icon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, so every @BindView field resolves
        // against it.
        setContentView(R.layout.activity_anonymous_person);
        setSlideBack();
        ButterKnife.bind(this);

        // init() must run before getData, because getData calls headerAdapter, which init()
        // creates. Scrolling is enabled first so that handleHeadData can switch it off again when
        // there are no tabs.
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        bindScrollListener();
        rl_share.setVisibility(View.GONE);

    }

    private void init() {
        // The check avoids registering twice when init runs again on the same instance; onDestroy
        // unregisters unconditionally.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        username = getIntent().getStringExtra("username");
        // The empty-string prefix turns a missing avatar extra into the text "null" instead of a
        // null reference.
        avatarUrl = "" + getIntent().getStringExtra("avatar");
        gender = getIntent().getIntExtra("genear", 0);
        getIntent().getAction();
        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        currentUid = UserManager.getInstance().getUid();
        // StringUtils.isEmpty is called with a literal null, so the result does not depend on any
        // intent data; it is only stored in defaultValue.
        String value = StringUtils.isEmpty(null) ? "0" : null;

        LinearLayout.LayoutParams headerLayoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        // Sizes the top spacer to the status bar height so the header content starts below the
        // status bar.
        headerLayoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        topSpace.setLayoutParams(headerLayoutParams);
        defaultValue = value;

        layoutManager = new VirtualLayoutManager(this);

        // The delegate adapter shares the RecyclerView's view pool and layout manager, which the
        // virtual layout needs to lay out its module sections.
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);

        if (rv_header.getItemAnimator() != null) {
            // A change duration of 0 keeps item changes from animating when the header data is
            // replaced or refreshed.
            rv_header.getItemAnimator().setChangeDuration(0L);
        }

        // The divider decoration is built from the adapter's module adapters, so the adapter must
        // exist before this call.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getModuleAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        ll_sayhi.setVisibility(View.GONE);

        // One spinner dialog is reused for every blacklist request. It cannot be dismissed by an
        // outside touch, so it stays up until the request's onAfter.
        blacklistDialog = DialogFactory.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);

        setUniversalTitle(tv_title_username);
    }

    private void getData() {
        // The embedded payload has ext is_user 1, a null ext user, empty tabs and a null share.
        // The top section holds one user module of type 134, and the head section holds one module
        // of type 140 whose data has type 404 and a notice text.
        CompanyActivityEntity.DataEntity data = JSON.parseObject("{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}", CompanyActivityEntity.class).getData();
        pageData = data;
        CompanyActivityEntity.ExtItemEntity ext = data.getExt();

        try {
            // The user block is optional. The try block keeps a failure while reading it from
            // stopping the header from being shown.
            if (ext.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                userId = user.getUser_id();
                hxId = user.getHx_id() == null ? "" : user.getHx_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // is_user 1 builds the native header. Any other value hides the header flow and loads the
        // share URL into a web fragment in the shop container instead.
        if (data.getExt().getIs_user() == 1) {
            headerAdapter.setData(data);
            applyUserInfo(ext);
            handleHeadData(data);
            // updateTitleBar runs after applyUserInfo, because it depends on the accountType that
            // applyUserInfo sets.
            updateTitleBar(accountType);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(data.getExt().getShare().getUrl(), "", true));
        }
        try {
            // A logged-off account (is_logoff 1) keeps the say-hi bar hidden.
            if (data.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The intent's username and avatar are pushed last, so they override whatever setData put
        // into the header.
        headerAdapter.setUsername(username);
        headerAdapter.setAvatar(avatarUrl);
        headerAdapter.updateHeader();

    }

    private void handleHeadData(CompanyActivityEntity.DataEntity data) {
        // Looks for the first head module of type 140 and converts its data to a NoDataEntity;
        // with the embedded payload, this finds the notice module.
        List<ModuleItemEntity> headList = data.getHead();
        NoDataEntity noDataEntity = null;
        if (headList != null && headList.size() > 0) {
            for (int i = 0; i < headList.size(); i++) {
                ModuleItemEntity moduleItemEntity = headList.get(i);
                if (moduleItemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(moduleItemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        if (!needsReload) {
            // With the embedded payload, tabs is empty, so this takes the else branch. The tab
            // strip and pager are hidden, the no-data panel shows the image for type 404 and the
            // notice text, and scrolling is disabled.
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                setupTabs();
                showEmptyView();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    showEmptyView();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    // When there are no tabs and no type-140 module, only the say-hi bar is
                    // hidden; the no-data panel stays visible with its default content.
                    ll_sayhi.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    private void applyUserInfo(CompanyActivityEntity.ExtItemEntity clientInfo) {
        if (clientInfo == null) {
            return;
        }
        // Copies the ext flags into fields that setupTabs, share and the scroll listener read
        // later. This must happen before handleHeadData, which reads tabs.
        inHerBlacklist = clientInfo.getIn_her_blacklist();
        tabs = clientInfo.getTabs();
        isFollow = clientInfo.getIs_follow();
        isBeFollowed = clientInfo.getIs_be_followed();
        isServiceAccount = clientInfo.getIs_service_account();
        accountType = clientInfo.getIs_user();


        if (clientInfo.getUser() != null) {
            username = clientInfo.getUser().getUsername();
            avatar = clientInfo.getUser().getAvatar();
            remarkName = clientInfo.getRemark_name();
            tv_title_username.setText(username);
            // Alpha 0 makes the title text fully transparent at first; the scroll listener then
            // raises it as the page scrolls.
            updateTitleAlpha(0);
        }
        isJoinMeet = clientInfo.getIs_join_meet();
        PrivacyEntity privacyEntity = clientInfo.getHome_page_privacy();
        // Reads the privacy block without a null check, so the payload must always include
        // home_page_privacy.
        listDuration = privacyEntity.getUser_list_how_long();
        whoCanSeeList = privacyEntity.getUser_list_who();
        shareInfo = clientInfo.getShare();
        inBlacklist = clientInfo.getIn_blacklist();
        // accountType 1 gets a black root and light status-bar icons, to match the white title
        // icons that applyHeaderIcons(1) sets.
        if (accountType == 1) {
            cl_root.setBackgroundColor(getResources().getColor(R.color.black));
            StatusBarUtils.setStatusBarLightFont(this);
        } else {
            cl_root.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtils.setStatusBarDarkFont(this);
        }
    }

    /**
     * Converts an untyped module payload into the requested class by re-serializing the fastjson
     * JSONObject and parsing the text as clazz. Data of any other class throws ClassCastException,
     * which returns null.
     */
    private <T> T getInfoFlowEntity(Object data, Class<T> clazz) {
        try {
            String returnStr = ((JSONObject) data).toJSONString();
            return JSON.parseObject(returnStr, clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, whatever the request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE:
                try {
                    // Setting needsReload first makes this getData run refresh only the header and
                    // user fields, leaving the existing tabs alone.
                    needsReload = true;
                    getData();
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.rl_share:
                share();
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init(), so the bus stops calling the onEvent handlers
        // after this activity is destroyed.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Rebuilds the tab pages on every gift result, but re-runs getData only when the result
     * reports success (isSuccess 1).
     */
    public void onEvent(GiftResultEvent event) {
        setupTabs();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    public void onEvent(ReloadEvent event) {
        //更新标签、个人信息
        setupTabs();
        getData();
    }

    public void onEvent(UsernameChangedEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.setUsername(event.getUsername());
    }

    public void onEvent(PaiGreetEvent event) {
        // Any open greeting dialog is closed first. The greeting is then sent only when the
        // event's tag matches TAG, the tag this class gives its FriendRecommendDialog, so choices
        // made in other screens' dialogs are ignored.
        if (paiHiDialog != null && paiHiDialog.isShowing()) {
            paiHiDialog.dismiss();
        }
        Logger.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUid(), event.getNotifytext_id());
        }
    }

    public void onEvent(RemarkChangedEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            // The remark is wrapped in full-width parentheses. An empty remark hides the label and
            // clears its text, so no stale remark stays visible.
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.setRemarkName(remarkName);
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader();
    }

    private void openChat() {
        // A logged-out viewer is sent to the login screen instead of the chat.
        if (!UserManager.getInstance().isLogin()) {
            gotoLogin();
            return;
        }

        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra(USER_ID, userId + "");
        intent.putExtra("nickname", username);
        intent.putExtra("headimagename", avatar);
        startActivity(intent);

    }

    private void sendGift() {
        if (!UserManager.getInstance().isLogin()) {
            gotoLogin();
            return;
        }
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
        }
        GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
        // The gift source uses type 4, and both the recipient and the target are the viewed user's
        // id.
        giftSourceEntity.setType(4);
        giftSourceEntity.setToUid(userId);
        giftSourceEntity.setTargetId(userId);
        giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
        giftDialog = null;

    }

    private void share() {
        // The embedded payload's share is null, which applyUserInfo copies into shareInfo, so this
        // shows the loading toast.
        if (shareInfo == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = shareInfo.getTitle();
        // When the server title is empty, the fallback wording depends on accountType: 1 uses the
        // personal home-page phrase, and any other value uses the company home-page phrase.
        if (StringUtils.isEmpty(title)) {
            if (accountType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }

        String description = shareInfo.getContent();
        if (StringUtils.isEmpty(description)) {
            description = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String pic = shareInfo.getPic();
        // The dialog is built once and cached. The blacklist, unfollow and report flags are fixed
        // from the state at that first call, and later changes to isFollow do not rebuild it.
        if (shareDialog == null) {
            ShareDialog.Builder builder = new ShareDialog.Builder(mContext, 2);
            builder.setShowBlacklist(UserManager.getInstance().getUid() != userId);
            if (UserManager.getInstance().getUid() != userId && isFollow == 1) {
                builder.setShowUnfollow(true);
            } else {
                builder.setShowUnfollow(false);
            }

            // The report entry is hidden only when the viewer is looking at their own page (userId
            // equals currentUid).
            if (userId == currentUid) {
                builder.setShowReport(false);
            } else {
                builder.setShowReport(true);
            }
            shareDialog = builder.build();
        }

        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, description, pic, 2, 0, 0, 1, shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(accountType);

        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        // The report type follows the account kind: 1 for a personal user and 2 for anything else.
        if (accountType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.showShare(shareEntity, localShareEntity, null);

        // The listener is set again on each share() call, so it always sees the current field
        // values through the enclosing activity.
        shareDialog.setOnShareListener(new ShareListener() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }
                // Adding to the blacklist needs confirmation in a reused two-button dialog.
                // Removing it, below, sends request type 1 directly.
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showInfo(username, "确定", "取消");
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 0 means add to the blacklist. The dialog is dismissed after the
                        // request starts, and the progress dialog takes over.
                        blacklistAction(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    gotoLogin();
                    return;
                }

                blacklistAction(1, String.valueOf(userId));
            }
        });

    }

    /**
     * The PERSON_HOME extra set to 1 marks the login as started from a person home page.
     */
    private void gotoLogin() {
        Intent loginIntent = new Intent(mContext, LoginActivity.class);
        loginIntent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(loginIntent);
    }


    private void setupTabs() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }

        // Maps each tab type to a fragment: 1, 4 and 5 give BlendFragment with that type, 2 gives
        // an album, 3 a data list, and 6 a web tab for the tab's URL. Any other type adds no
        // fragment, so fragment positions line up with tabs only when every type is between 1 and
        // 6.
        final List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, whoCanSeeList, listDuration, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    // If more than one type-3 tab exists, the last one's index is kept.
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false,true));
                    break;
                default:
                    break;
            }
        }
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate their fragments.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // The scrollable layout follows the current page's scroll state, so every fragment
            // here must implement ScrollHelper.Listener, or this cast fails.
            scrollableLayout.getHelper().setCurrentContainer((ScrollHelper.Listener) fragments.get(0));
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Points the scroll helper at each newly selected page, so the outer header
                // collapses in step with that page's content.
                scrollableLayout.getHelper().setCurrentContainer((ScrollHelper.Listener) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // When source equals "enter_jiayou" and a data-list tab exists, the pager opens on that
        // tab instead of the first one.
        if ("enter_jiayou".equals(source)) {
            if (dataListTabIndex != -1) {
                mViewPager.setCurrentItem(dataListTabIndex);
            }
        }
    }

    private void showEmptyView() {
    }

    private void updateTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            // Uses the same full-width parentheses as the RemarkChangedEvent handler, so both
            // paths display the remark the same way.
            tv_title_bakname.setText(String.format("（%s）", remarkName));
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        // Both title texts use the 333333 color with the given alpha applied: 0 is invisible and 1
        // is fully opaque.
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    private void blacklistAction(int type, String objId) {
        if (blacklistRequest == null) {
            blacklistRequest = new BlacklistApi();
        }
        // Type 1 is removal and type 0 is addition. The action name chosen here is reused by the
        // callbacks to build the result toast; any other type keeps the previous actionName.
        if (type == 1) {
            actionName = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            actionName = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        // The share button is disabled while the request runs, and onAfter re-enables it. This
        // stops a second blacklist request from starting before the first finishes.
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistRequest.requestBlacklist(String.valueOf(type), objId, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // After a successful add, the cached share dialog is switched to the
                    // not-followed state.
                    if (type == 0) {
                        if (shareDialog != null) {
                            shareDialog.setFollowState(false);
                        }
                    }
                    // toastText passes the message from whichever result callback runs to onAfter,
                    // which shows it.
                    toastText = actionName + "成功";
                } catch (Exception e) {
                    toastText = actionName + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                // The empty-string prefix turns a null server text into the word "null" instead of
                // failing.
                toastText = "" + data.getText();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {
                toastText = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onAfter() {
                // The null checks let cleanup run safely even when the dialog or share button is
                // gone by the time the request finishes.
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openPersonInfo() {
        if (UserManager.getInstance().isLogin()) {
            // A viewer who has joined meet (isJoinMeet 1) goes to the profile editor with type 3;
            // everyone else goes to the person detail page. Logged-out viewers go to login
            // instead.
            if (isJoinMeet == 1) {
                Intent intentMyInfo = new Intent(mContext, EditPersonInfoActivity.class);
                intentMyInfo.putExtra("type", 3);
                startActivity(intentMyInfo);
            } else {
                Intent intentMyInfo = new Intent(mContext, PersonDetailActivity.class);
                startActivity(intentMyInfo);
            }
        } else {
            gotoLogin();
        }
    }

    private void loadPaiHi() {
        // The loading dialog is created once and reused by later calls.
        if (pageLoadingDialog == null) {
            pageLoadingDialog = DialogFactory.createProgressDialog(AnonymousPersonHomeActivity.this);
            pageLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pageLoadingDialog.setMessage("正在加载中...");
        }

        if (pageLoadingDialog != null) {
            pageLoadingDialog.show();
        }
        HttpClient.getInstance().create(PaiHiApi.class).getGreetings(userId).enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                // A non-empty greeting list opens a reused dialog tagged with TAG, which later
                // sends back a PaiGreetEvent. An empty or null list shows the server's text
                // instead.
                if (data.getData() != null && data.getData().size() > 0) {
                    if (paiHiDialog == null) {
                        paiHiDialog = new FriendRecommendDialog(mContext, TAG);
                    }
                    paiHiDialog.refreshAndShow(userId, data.getData());
                } else {
                    Toast.makeText(mContext, "" + data.getText(), Toast.LENGTH_SHORT).show();
                }
            }

            // A non-success return or a failure only shows and then hides the loading dialog;
            // nothing else is shown.
            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onAfter() {
                if (pageLoadingDialog != null && pageLoadingDialog.isShowing()) {
                    pageLoadingDialog.dismiss();
                }
            }
        });

    }

    /**
     * 打招呼
     */
    private void sendGreet(int uid, int notifyTextId) {
        HttpClient.getInstance().create(PaiHiApi.class).sendGreeting(uid, notifyTextId).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData paiChatData = data.getData();
                // When the response carries a non-empty message, it is also sent as an IM chat
                // message through ChatSender, and the send result is ignored.
                if (paiChatData != null) {
                    if (paiChatData.getMessage() != null && paiChatData.getMessage().length() > 0) {
                        ChatSender.INSTANCE.sendPaiChat(paiChatData, new SettingApi.Callback() {
                            @Override
                            public void onFailure(@NotNull QfMessage message, int code, @NotNull String info) {
                            }

                            @Override
                            public void onSuccess(@NotNull QfMessage message) {
                            }
                        });
                    }

                }
                // The success toast appears on any onSuc call, whether or not a chat message was
                // sent.
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onAfter() {

            }
        });
    }

    private void bindScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // For accountType 1, the title bar fades in with the scroll fraction
                // currentY/maxY. For example, 150 out of 300 gives 0.5, a half-opaque white
                // background and title. Only a full fraction of 1 shows the divider and switches
                // the icons to gray.
                if (accountType == 1) {
                    float fraction = (float) currentY / maxY;
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), fraction));
                    updateTitleAlpha(fraction);
                    if (fraction == 1f) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        applyHeaderIcons(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        applyHeaderIcons(1);
                    }
                } else {
                    // Other account types fade only the title text over the first 200 px. For
                    // example, currentY 50 gives alpha 0.25. Past 200 px, the last alpha that was
                    // set remains.
                    if (currentY <= 200) {
                        float alpha = currentY / 200f;
                        updateTitleAlpha(alpha);
                    }
                }
            }
        });
    }

    private void applyHeaderIcons(int newState) {
        // State 1 tints the back and share icons white, for use over the dark, unscrolled header.
        // Any other state tints them 666666 gray, for a white bar.
        if (newState == 1) {
            icon_arrow_left.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    private void updateTitleBar(int accountType) {
        if (accountType == 1) {
            // accountType is passed on as the icon state, so 1 selects white icons.
            applyHeaderIcons(accountType);

            // Colour 0 is fully transparent, letting the black root show through until the scroll
            // listener fades in white. The toolbar height is 43 dp plus the status bar, which
            // matches the spacer set in init().
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(this, 43.0F) + StatusBarUtils.getStatusBarHeight(this));
        } else {
            // Non-personal pages get a solid white bar with a divider from the start, and the
            // scroll listener only fades the title text.
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyHeaderIcons(accountType);
        }
    }
}
