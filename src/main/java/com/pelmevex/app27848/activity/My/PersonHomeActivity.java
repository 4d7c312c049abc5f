/*
 * Shows a person's or an organisation's home page. It reads the target uid from a view link's
 * query or from intent extras, fetches the page data, and fills three areas: a header list, a
 * tabbed pager of content fragments, and, for non-person pages, an embedded web page. The fields
 * copied from the response (follow state, blacklist flags, privacy values, share info, page type)
 * are read later by the scroll listener and by the follow, chat, gift, greeting, share and
 * blacklist actions. Follow changes are posted on the application bus so the list that opened this
 * page can update its row at activePosition. The onEvent handlers refresh the header, title,
 * remark and tabs. init() must run before getData() because it sets uid and creates headerAdapter.
 */
package com.pelmevex.app27848.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.NoDataEntity;
import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.event.gift.GiftResultEvent;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.gift.GiftSourceEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.PersonHeadItemEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;
import com.qianfanyun.base.module.base.ModuleDivider;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;

import lib.app.home.api.PaiHiApi;
import lib.app.module.event.ClearEvent;
import lib.app.module.event.FollowDataEvent;
import lib.app.module.event.FollowStateEvent;
import lib.app.home.event.HeaderRefreshEvent;
import lib.app.home.event.UsernameChangedEvent;
import lib.app.home.event.ReloadEvent;
import lib.app.module.event.RelationDataEvent;
import lib.app.module.event.UserFollowEvent;
import lib.app.module.event.header.DataEvent;
import lib.app.home.event.remark.RemarkChangedEvent;
import lib.app.home.scroll.ScrollHelper;
import app.dialog.FriendRecommendDialog;
import common.app.core.widget.share.ShareDialog;
import lib.base.core.StyleConfig;
import lib.base.core.api.BlacklistApi;
import lib.base.core.api.PrivacyDialog;
import lib.base.core.chat.ChatSender;
import lib.base.core.callback.HttpCallback;
import common.core.base.util.UserActionReporter;
import common.core.base.util.StatusBarUtils;
import lib.base.core.relation.RelationChecker;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.widget.dialog.DialogFactory;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.core.view.share.ShareListener;
import lib.base.ui.tab.TabSelectListener;
import common.sdk.im.manager.SettingApi;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import lib.util.common.ColorUtils;
import common.kit.util.StringUtils;
import common.kit.util.tint.TintUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import org.jetbrains.annotations.NotNull;

/**
 * Registers itself on the application bus in init() and unregisters in onDestroy(); the public
 * onEvent overloads are the handlers for the events posted there.
 */
public class PersonHomeActivity extends BaseActivity {
    /**
     * Used as the log tag and as the tag given to the greeting dialog; a PaiGreetEvent is acted on
     * only when its tag equals this value.
     */
    private static final String simpleName = PersonHomeActivity.class.getSimpleName();
    @BindView(R.id.rv_header)
    public RecyclerView rv_header;
    @BindView(R.id.tabs)
    public QFSlidingTabLayout mPagerSlidingTabStrip;
    @BindView(R.id.viewpager)
    public ViewPager mViewPager;
    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;
    @BindView(R.id.iv_black_msg)
    public ImageView iv_black_msg;
    @BindView(R.id.bt_care_top)
    public VariableStateButton btTopFollow;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.space_company)
    public View topSpace;
    @BindView(R.id.iv_avatar)
    public ImageView ivTopAvatar;
    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.rl_title)
    public LinearLayout rl_title;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.iv_active_company)
    public RImageView ivActive;
    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;
    @BindView(R.id.iv_sayhi_company)
    public RImageView ivSayhi;
    @BindView(R.id.iv_gift_company)
    public RImageView ivGift;
    @BindView(R.id.view_active_company)
    public LinearLayout activeView;
    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    /**
     * When a request with this code returns RESULT_OK, onActivityResult sets needReload and
     * fetches the page again.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;
    private VirtualLayoutManager layoutManager;
    private UserHeaderDelegateAdapter headerAdapter;
    private CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Tracks whether the say-hi and gift icons are shown next to the active icon; the active icon
     * toggles it, and clicking either side icon resets it to false.
     */
    private boolean iconsExpanded = false;
    /**
     * Replaced by the response's tab list in updateFromExt; initViewPager builds fragments from it
     * and replaces null with an empty list.
     */
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();

    /**
     * Logged-in user's id, read in init(); equality with userId marks the viewer's own page, which
     * hides the active icons and the top follow button.
     */
    private int selfId;
    /**
     * Kept as "0" when no uid could be resolved; the init(Bundle) method then shows the not-found
     * view instead of requesting data.
     */
    private String uid = "";
    /**
     * Numeric id of the page owner, filled only when the response carries a user, so it is still 0
     * during init().
     */
    private int userId;
    private String hxId;
    /**
     * 1 when the viewer follows the owner, 0 when not; the top button shows the follow label for 0
     * and the chat label otherwise.
     */
    private int isFollow;
    private int isBeFollowed;
    private int isServiceAccount;
    private CompanyActivityEntity.DataEntity personData;
    private ProgressDialog followDialog;
    private PopupWindow popupWindow;
    private View popupView;
    private GiftDialog giftDialog;
    private String userName;
    private String avatar;
    private String remarkName;
    private int userType;
    private int inBlacklist;
    /**
     * 1 makes onFollowClick show a refusal toast instead of sending a follow request.
     */
    private int inHerBlacklist = 0;
    /**
     * Set before the reload after an album result; while true, showPageData leaves the tabs, pager
     * and message panel as they are.
     */
    private boolean needReload = false;
    /**
     * True when a view link opened this activity as the root of its task, otherwise taken from the
     * "isGoToMain" extra.
     */
    private boolean isGoToMain = false;
    /**
     * When it equals "enter_jiayou" and a type-3 tab exists, initViewPager opens that tab first.
     */
    private String enterType;
    /**
     * These three flags come from extras. fromZanActive selects a RelationDataEvent for follow
     * changes; either of the other two selects a FollowDataEvent; with none set, neither event is
     * posted.
     */
    private boolean fromActive24 = false;
    private boolean fromTotalActive = false;
    private boolean fromZanActive = false;
    /**
     * Row position in the launching list, sent back in follow events so that list can update the
     * right row; -1 when no extra is given.
     */
    private int activePosition = -1;
    /**
     * Both privacy values come from home_page_privacy; they are passed to AlbumFragment and copied
     * into every follow event posted from here.
     */
    private int userListWho = -1;
    private int userListHowLong = -1;
    /**
     * Index of the DataListFragment tab (type 3) in the pager, or -1 when no such tab was built.
     */
    private int danPage = -1;

    private ShareDialog shareDialog;
    private ProgressDialog blacklistDialog;
    private BlacklistApi blacklistApi;
    private static final String blackListTag = "BLACK_LIST";
    /**
     * updateBlacklist sets blacklistTip to describe the action; each callback then writes
     * resultMessage, and onAfter shows resultMessage in a toast.
     */
    private String blacklistTip = "";
    private String resultMessage = "";
    /**
     * Null until the first successful load; showShareDialog only shows a loading toast while it is
     * null.
     */
    private CompanyActivityEntity.ExtItemEntity.ShareBean share;
    private int isJoinMeet;
    private ProgressDialog sayHiDialog;
    private FriendRecommendDialog greetingDialog;
    private Custom2btnDialog relationDialog;
    private RelationChecker<ResultUserCheckRelationEntity> relationChecker;

    /**
     * Set after a successful follow request; the scroll listener clears it and pushes isFollow
     * into the header the next time the offset is under 300.
     */
    private boolean followSucceeded = false;
    private String avatarUrl;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);

        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);

        // Both an empty uid and "0" mean that no target could be resolved, for example a view link
        // whose query had no uid while the viewer was logged out.
        if (!TextUtils.isEmpty(uid) && !uid.equals("0")) {
            mLoadingView.showLoading(false);
            getData();
        } else {
            mLoadingView.showNotFound(false);
        }
        setupScrollListener();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Loads the home page for uid and sets the loading view to content, empty or failed. On
     * success it fills the header, copies the state fields, builds the tabs and title style, and
     * picks the active icon. Pages whose is_user is not 1 are instead shown as a web fragment of
     * the share URL.
     */
    private void getData() {
        mLoadingView.dismissFailedView();
        Call<BaseEntity<CompanyActivityEntity.DataEntity>> call = HttpClient.getInstance().create(PrivacyDialog.class).getHomeData(uid + "");
        call.enqueue(new HttpCallback<BaseEntity<CompanyActivityEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<CompanyActivityEntity.DataEntity> rootData) {
                // A response without data shows the empty view and leaves every field unchanged.
                if (rootData.getData() != null) {
                    personData = rootData.getData();
                    CompanyActivityEntity.ExtItemEntity ext = personData.getExt();
                    // If ext has no user, userId and hxId keep their previous values; a missing
                    // hx_id is stored as an empty string.
                    try {
                        if (ext.getUser() != null) {
                            CompanyActivityEntity.ExtItemEntity.UserInfo user = ext.getUser();
                            userId = user.getUser_id();
                            hxId = user.getHx_id() == null ? "" : user.getHx_id();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // is_user 1 is a person page rendered natively; any other value loads the
                    // share URL into fl_shop_container and skips the tabs.
                    if (rootData.getData().getExt().getIs_user() == 1) {
                        // updateFromExt must run before showPageData and applyTitleStyle, because
                        // those read the tabs and userType that it sets.
                        headerAdapter.setData(rootData.getData());
                        updateFromExt(ext);
                        showPageData(rootData.getData());
                        applyTitleStyle(userType);
                        // The first top module holds the header data as a JSON object; if it is
                        // not a JSONObject, getInfoFlowEntity returns null and the next line
                        // throws.
                        PersonHeadItemEntity itemEntity = getInfoFlowEntity(personData.getTop().get(0).getData(), PersonHeadItemEntity.class);
                        avatarUrl = itemEntity.getUser().getAvatar();
                        try {
                            ImageLoader.INSTANCE.loadImage(ivTopAvatar, avatarUrl, ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The active icon is hidden for gender 0 and on the viewer's own page.
                        // Gender 1 shows the boy icon, and any other gender shows the girl icon.
                        if (itemEntity.getUser().getGender() == 0 || selfId == userId) {
                            activeView.setVisibility(View.GONE);
                        } else {
                            activeView.setVisibility(View.VISIBLE);
                            if (itemEntity.getUser().getGender() == 1) {
                                ivActive.setImageResource(R.mipmap.ic_active_boy);
                            } else {
                                ivActive.setImageResource(R.mipmap.ic_active_girl);
                            }
                        }
                    } else {
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment fragment = SystemWebViewFragment.newInstance(rootData.getData().getExt().getShare().getUrl(), "", true);
                        loadRootFragment(R.id.fl_shop_container, fragment);
                    }
                    try {
                        // A logged-off account (is_logoff 1) hides the active icon whatever the
                        // gender branch decided; errors in reading it are only logged.
                        if (rootData.getData().getExt().getIs_logoff() == 1) {
                            activeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mLoadingView.dismissLoadingView();
                } else {
                    mLoadingView.showEmpty();
                }
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CompanyActivityEntity.DataEntity>> call, Throwable t, int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, StatusBarUtils.getStatusBarHeight(PersonHomeActivity.this));
                }
            }

            @Override
            public void onOtherRet(BaseEntity<CompanyActivityEntity.DataEntity> data, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailedWithText(false, data.getText());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, StatusBarUtils.getStatusBarHeight(PersonHomeActivity.this));
                }
            }
        });
    }

    /**
     * Serialises a parsed JSON object back to text and parses it into the given class, returning
     * it through an unchecked cast to T. Data that is not a JSONObject gives null through the
     * caught ClassCastException. A null info passes the cast and then throws NullPointerException,
     * which this method does not catch.
     */
    private <T> T getInfoFlowEntity(Object info, Class model) {
        String json = null;
        try {
            json = ((JSONObject) info).toJSONString();
            return (T) JSON.parseObject(json, model);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Copies the page state from ext into fields and applies the page theme; a null ext changes
     * nothing. userType 1 gets a black root with light status bar text, and any other type gets
     * white with dark text.
     */
    private void updateFromExt(CompanyActivityEntity.ExtItemEntity ext) {
        if (ext != null) {
            inHerBlacklist = ext.getIn_her_blacklist();
            tabs = ext.getTabs();
            isFollow = ext.getIs_follow();
            isBeFollowed = ext.getIs_be_followed();
            isServiceAccount = ext.getIs_service_account();
            userType = ext.getIs_user();
            if (ext.getUser() != null) {
                userName = ext.getUser().getUsername();
                avatar = ext.getUser().getAvatar();
                remarkName = ext.getRemark_name();
                tv_title_username.setText(userName);
                // Alpha 0 leaves the title text invisible until scrolling fades it in.
                updateTitle(0);
            }
            isJoinMeet = ext.getIs_join_meet();
            PrivacyEntity privacyEntity = ext.getHome_page_privacy();
            userListHowLong = privacyEntity.getUser_list_how_long();
            userListWho = privacyEntity.getUser_list_who();
            share = ext.getShare();
            inBlacklist = ext.getIn_blacklist();
            if (userType == 1) {
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtils.setStatusBarLightFont(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtils.setStatusBarDarkFont(this);
            }
        }
    }

    /**
     * Looks for the first head module of type 140 and reads it as the no-data message. When tabs
     * exist, it shows the pager and hides the message panel. Without tabs, it shows the panel with
     * that message (or hides the active icon when there is none) and stops the layout from
     * scrolling.
     */
    private void showPageData(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> head = data.getHead();
        NoDataEntity noDataEntity = null;
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity itemEntity = head.get(i);
                if (itemEntity.getType() == 140) {
                    noDataEntity = getInfoFlowEntity(itemEntity.getData(), NoDataEntity.class);
                    break;
                }
            }
        }
        // After an album reload the pager already exists, so this block is skipped to avoid
        // rebuilding the fragments.
        if (!needReload) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (selfId == userId) {
                    activeView.setVisibility(View.GONE);
                } else {
                    updateActiveVisibility();
                }
                initViewPager();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                if (noDataEntity != null) {
                    updateActiveVisibility();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(noDataEntity.getType()));
                    tv_black_msg.setText(noDataEntity.getText());
                } else {
                    activeView.setVisibility(View.GONE);
                }
                scrollableLayout.setCanScroll(false);
            }
        }
    }

    /**
     * Type 1 gets a transparent title bar and a toolbar height of 43dp plus the status bar, so
     * collapsing stops under the bar. For example, at density 3 with a 72px status bar that is 129
     * + 72 = 201px. Other types get a white bar with a divider.
     */
    private void applyTitleStyle(int type) {
        if (type == 1) {
            applyIconStyle(type);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtils.dp2px(PersonHomeActivity.this, 43) + StatusBarUtils.getStatusBarHeight(PersonHomeActivity.this));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            applyIconStyle(type);
        }
    }

    /**
     * Tints the same back and share drawables white for type 1 and grey for any other type; the
     * scroll listener calls this with 0 once the bar is fully opaque.
     */
    private void applyIconStyle(int type) {
        if (type == 1) {
            icon_arrow_left.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white)));
            icon_more.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white)));
        } else {
            icon_arrow_left.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));
        }
    }

    /**
     * Applies alpha (0 to 1) to the dark title colour for both the name and the remark. A
     * non-empty remark is shown in full-width brackets; otherwise the remark view is hidden.
     */
    private void updateTitle(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(userName);
        tv_title_bakname.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Resolves the target uid and entry flags from the intent, then builds the header list, the
     * blacklist progress dialog and the unfollow popup. The bus registration is guarded so that
     * repeated calls do not register twice.
     */
    private void init() {
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        String saveUid = "0";
        // For a view link, uid comes from the query. When it is missing, a logged-in viewer sees
        // their own page, and a logged-out viewer is sent to login and this activity finishes;
        // saveUid then stays null.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    saveUid = uri.getQueryParameter("uid");
                    if (null == saveUid) {
                        if (UserManager.getInstance().isLogin()) {
                            saveUid = UserManager.getInstance().getUid() + "";
                        } else {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                    }
                    enterType = uri.getQueryParameter("enter_type");
                    //是否回主页
                    if (isTaskRoot()) {
                        isGoToMain = true;
                    } else {
                        isGoToMain = false;
                    }
                }
            } catch (Exception e) {
                saveUid = "0";
                e.printStackTrace();
            }
        } else {
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    saveUid = getIntent().getStringExtra("uid");
                }
                isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                enterType = getIntent().getStringExtra("enter_type");
            }
        }
        // These list-origin extras are read for both entry paths; they decide which event is
        // posted after a follow change.
        fromActive24 = getIntent().getBooleanExtra("enter_from_24_active", false);
        fromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        fromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);
        selfId = UserManager.getInstance().getUid();
        // A null or empty uid is normalised to "0", so init(Bundle) can test one value.
        uid = StringUtils.isEmpty(saveUid) ? "0" : saveUid;

        // Makes the spacer as tall as the status bar; the cast requires topSpace's parent to be a
        // LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(PersonHomeActivity.this);
        topSpace.setLayoutParams(layoutParams);

        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager, scrollableLayout);
        // A zero change duration makes header item updates, such as fan counts, redraw without the
        // change animation.
        if (rv_header.getItemAnimator() != null)
            rv_header.getItemAnimator().setChangeDuration(0);
        // The divider decoration is built from the adapter's module adapters, so the adapter must
        // exist first.
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getModuleAdapters()));

        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);
        // No data has loaded yet, so userId is still 0 here; getData re-evaluates the active icon
        // once the real id is known.
        if (selfId == userId) {
            activeView.setVisibility(View.GONE);
        } else {
            updateActiveVisibility();
        }
        // Created here because updateBlacklist calls setMessage and show on it without a null
        // check.
        blacklistDialog = DialogFactory.createProgressDialog(mContext);
        blacklistDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistDialog.setCanceledOnTouchOutside(false);
        initPopup();
        setUniversalTitle(tv_title_username);
    }

    /**
     * Shows the active icon when say-hi is enabled (getSayHi returns 1) or gifts are not closed
     * (closeGift is not 1). For example, say-hi 0 with closeGift 1 hides it. If the base settings
     * are not loaded, it requests them and runs again on success while the activity is alive; the
     * check below still runs at once with the current values.
     */
    private void updateActiveVisibility() {
        if (!AppSettings.getInstance().isBaseSettingLoaded()) {
            AppSettings.getInstance().requestBaseSetting(loaded -> {
                if (loaded && !isFinishing()) {
                    updateActiveVisibility();
                }
            });
        }
        if (getSayHi(mContext) == 1 || AppSettings.getInstance().getCloseGift() != 1) {
            activeView.setVisibility(View.VISIBLE);
        } else {
            activeView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one fragment per tab by type: 1, 4 and 5 become BlendFragment with that type, 2 an
     * AlbumFragment with the privacy and follow values, 3 a DataListFragment whose index is kept
     * in danPage, and 6 a web tab for the tab URL. Other types add nothing.
     */
    private void initViewPager() {
        if (tabs == null) {
            tabs = new ArrayList<>();
        }
        List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, userListWho, userListHowLong, isFollow, isBeFollowed));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    danPage = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newTabInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }

        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // ScrollableLayout tracks one scrolling child at a time, so the first fragment becomes
            // the container; every fragment must implement ScrollHelper.Listener or this cast
            // throws.
            scrollableLayout.getHelper().setCurrentContainer((ScrollHelper.Listener) fragments.get(0));
        }

        // Tab styles 3 and 2 only change the indicator and bold text; any other style keeps the
        // tab layout's defaults.
        if (StyleConfig.tabStyle == 3) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorStyle(3);
            mPagerSlidingTabStrip.setIndicatorCornerRadius(3);
            mPagerSlidingTabStrip.setIndicatorHeight(5);
            mPagerSlidingTabStrip.setIndicatorWidthEqualTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }

        if (StyleConfig.tabStyle == 2) {
            mPagerSlidingTabStrip.setTextBold(1);
            mPagerSlidingTabStrip.setIndicatorWidthHalfTitle(true);
            mPagerSlidingTabStrip.setIndicatorMargin(0, 0, 0, 0);
        }
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab hands scroll tracking to that tab's fragment, so collapsing the
                // header follows the visible list.
                scrollableLayout.getHelper().setCurrentContainer((ScrollHelper.Listener) fragments.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabUnselect(int position) {

            }

            @Override
            public void onTabDoubleClick(int position) {

            }
        });

        // Runs after setCurrentItem(0), so an "enter_jiayou" entry overrides the first tab with
        // the DataListFragment tab.
        if ("enter_jiayou".equals(enterType) && danPage != -1) {
            mViewPager.setCurrentItem(danPage);
        }
    }

    /**
     * Reacts to the header scroll offset. It syncs a pending follow state into the header, and for
     * person pages it fades the white title bar in from 0 to fully opaque and swaps the status
     * bar, icons, avatar and follow button at full collapse.
     */
    private void setupScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Header follow changes are applied only near the top, and only once per
                // successful follow, because followSucceeded is cleared here.
                if (currentY < 300) {
                    if (followSucceeded) {
                        followSucceeded = false;
                        headerAdapter.updateFollowState(isFollow);
                    }
                }
                if (userType == 1) {
                    // Alpha is the fraction of the collapse, for example currentY 150 of maxY 300
                    // gives 0.5, a half-transparent bar and title. Only exactly 1 counts as
                    // collapsed.
                    float exactAlpha = ((float) currentY / maxY);
                    rl_title.setBackgroundColor(ColorUtils.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), exactAlpha));
                    updateTitle(exactAlpha);

                    if (exactAlpha == 1) {
                        StatusBarUtils.setStatusBarDarkFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.VISIBLE);
                        try {
                            // The top button is hidden on the viewer's own page and for logged-off
                            // accounts; a missing personData throws and is only logged.
                            if ((selfId == userId)
                                    || (personData.getExt().getIs_logoff() != 0)) {
                                btTopFollow.setVisibility(View.GONE);
                            } else {
                                // The label text doubles as the button state: onClick compares it
                                // to choose between following and opening the chat.
                                if (isFollow == 0) {
                                    btTopFollow.setText("关注");
                                    btTopFollow.setBgColor(Color.parseColor("#4B8DFF"));
                                } else {
                                    btTopFollow.setText("聊天");
                                    btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                                }
                                btTopFollow.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        divider_bottom.setVisibility(View.VISIBLE);
                        applyIconStyle(0);
                    } else {
                        StatusBarUtils.setStatusBarLightFont(PersonHomeActivity.this);
                        ivTopAvatar.setVisibility(View.GONE);
                        btTopFollow.setVisibility(View.GONE);
                        divider_bottom.setVisibility(View.GONE);
                        applyIconStyle(1);
                    }
                } else if (currentY <= 200) {
                    updateTitle(((float) currentY / 200f));
                }
            }
        });
    }

    /**
     * Prepares the follow progress dialog and a focusable unfollow popup. Tapping the popup's view
     * sends an unfollow (status 0) when logged in, or opens login otherwise.
     */
    private void initPopup() {
        if (followDialog == null) {
            followDialog = DialogFactory.createProgressDialog(mContext);
            followDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        popupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        popupWindow.setTouchable(true);
        ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        popupWindow.setBackgroundDrawable(drawable);

        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserManager.getInstance().isLogin()) {
                    followDialog.setMessage("正在取消关注...");
                    popupWindow.dismiss();
                    requestFollow(0);
                } else {
                    goToLogin();
                }
            }
        });
    }

    /**
     * Starts login with the PERSON_HOME extra set to 1 and leaves this activity open.
     */
    private void goToLogin() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Only an OK result from the album request reloads the page; needReload keeps the existing
     * pager while the header and fields are refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                needReload = true;
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * The top button's action depends on its current label: the follow label follows and the chat
     * label opens the chat. The share area opens the share dialog, and the other ids collapse or
     * expand the side icons or act on them.
     */
    @OnClick({R.id.rl_finish, R.id.iv_sayhi_company, R.id.iv_active_company, R.id.bt_care_top, R.id.iv_gift_company, R.id.rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_care_top: {
                if ("关注".equals(btTopFollow.getText())) {
                    onFollowClick();
                } else if ("聊天".equals(btTopFollow.getText())) {
                    openChat();
                }
            }
            break;
            case R.id.rl_finish: {
                onBackPressed();
            }
            break;
            case R.id.rl_share: {
                showShareDialog();
            }
            break;
            // Expanding shows say-hi only when getSayHi returns 1 and gift unless closeGift is 1,
            // the same settings updateActiveVisibility uses.
            case R.id.iv_active_company: {
                if (iconsExpanded) {
                    iconsExpanded = false;
                    ivSayhi.setVisibility(View.GONE);
                    ivGift.setVisibility(View.GONE);
                } else {
                    iconsExpanded = true;
                    int status = getSayHi(mContext);
                    if (status == 1) {
                        ivSayhi.setVisibility(View.VISIBLE);
                    } else {
                        ivSayhi.setVisibility(View.GONE);
                    }
                    if (AppSettings.getInstance().getCloseGift() == 1) {
                        ivGift.setVisibility(View.GONE);
                    } else {
                        ivGift.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            case R.id.iv_gift_company: {
                iconsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                openGiftDialog();
            }
            break;
            case R.id.iv_sayhi_company: {
                iconsExpanded = false;
                ivSayhi.setVisibility(View.GONE);
                ivGift.setVisibility(View.GONE);
                requestSayHi();
            }
            break;
        }
    }

    /**
     * Fetches greeting texts for the owner behind a spinner that onAfter dismisses. A non-empty
     * list opens the recommendation dialog tagged with simpleName, and the user's choice comes
     * back as a PaiGreetEvent. An empty list shows the server's text as a toast.
     */
    private void requestSayHi() {
        if (sayHiDialog == null) {
            sayHiDialog = DialogFactory.createProgressDialog(this);
            sayHiDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            sayHiDialog.setMessage("正在加载中...");
        }
        if (sayHiDialog != null) {
            sayHiDialog.show();
        }
        Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call = HttpClient.getInstance().create(PaiHiApi.class).getGreetings(userId);
        call.enqueue(new HttpCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
            @Override
            public void onSuc(BaseEntity<List<PaiHiEntity.PaiHiData>> data) {
                List<PaiHiEntity.PaiHiData> infoList = data.getData();
                if (infoList != null && infoList.size() > 0) {
                    if (greetingDialog == null) {
                        greetingDialog = new FriendRecommendDialog(mContext, simpleName);
                    }
                    greetingDialog.refreshAndShow(userId, infoList);
                } else {
                    Toast.makeText(mContext, data.getText() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter() {
                if (sayHiDialog != null && sayHiDialog.isShowing()) {
                    sayHiDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<List<PaiHiEntity.PaiHiData>> data, int ret) {

            }
        });
    }

    /**
     * Requires login. The source is type 4 with both the receiver and the target set to the owner,
     * and the field is cleared after showing, so each tap builds a new GiftDialog.
     */
    private void openGiftDialog() {
        if (UserManager.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity sourceEntity = new GiftSourceEntity();
            sourceEntity.setType(4);
            sourceEntity.setToUid(userId);
            sourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), sourceEntity);
            giftDialog = null;
        } else {
            goToLogin();
        }
    }

    /**
     * Opens the chat with the owner's id as a string together with the name and avatar from the
     * last load; requires login.
     */
    private void openChat() {
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", userName);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * Logged-out viewers are sent to login. If the owner has blacklisted the viewer, only a toast
     * is shown and nothing is sent.
     */
    private void onFollowClick() {
        if (UserManager.getInstance().isLogin()) {
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followDialog.setMessage("正在关注...");
                requestFollow(1);
            }
        } else {
            goToLogin();
        }
    }

    /**
     * Sends follow (1) or unfollow (0) for the owner. The top button stays disabled until onAfter,
     * so it cannot send again while a request is pending. On success it updates the local state,
     * notifies other screens through the bus and adjusts the header fan count by one.
     */
    private void requestFollow(final int followStatus) {
        btTopFollow.setEnabled(false);
        if (followDialog != null) {
            if (followDialog.isShowing()) {
                followDialog.dismiss();
            }
            followDialog.show();
        }
        Call<BaseEntity<String>> call = HttpClient.getInstance().create(PrivacyDialog.class).follow(userId + "", followStatus);
        call.enqueue(new HttpCallback<BaseEntity<String>>() {
            // Per request: true only when the server returned ret 0, so onAfter changes the fan
            // count only for an accepted change.
            private boolean changed = false;

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    changed = true;
                    if (shareDialog != null) {
                        shareDialog.setFollowState(followStatus == 1);
                    }
                    isFollow = followStatus;

                    followSucceeded = true;

                    MyApplication.getBus().post(new FollowStateEvent(userId + "", followStatus, false));

                    // fromZanActive wins over the 24-hour and total flags, so at most one of the
                    // two list events is posted.
                    if (fromZanActive) {
                        RelationDataEvent event = new RelationDataEvent();
                        event.setPosition(activePosition);
                        event.setFollow(followStatus);
                        event.setFromZan(fromZanActive);
                        event.setBeFollowed(isBeFollowed);

                        event.setHowLong(userListHowLong);
                        event.setWho(userListWho);
                        MyApplication.getBus().post(event);
                    } else if (fromActive24 || fromTotalActive) {
                        FollowDataEvent event = new FollowDataEvent();
                        event.setPosition(activePosition);
                        event.setFrom24(fromActive24);
                        event.setFromTotal(fromTotalActive);
                        event.setFollow(followStatus);
                        event.setBeFollowed(isBeFollowed);
                        event.setHowLong(userListHowLong);
                        event.setWho(userListWho);
                        MyApplication.getBus().post(event);
                    }
                    // Only a follow switches the button to the chat label here; after an unfollow
                    // the scroll listener sets the label from isFollow the next time the bar is
                    // fully collapsed.
                    if (followStatus == 1) {
                        btTopFollow.setText("聊天");
                        btTopFollow.setBgColor(Color.parseColor("#FF7154"));
                        UserActionReporter.report(mContext, 2);
                    }
                    MyApplication.getBus().post(new UserFollowEvent(userId, followStatus));
                }
            }

            @Override
            public void onAfter() {
                btTopFollow.setEnabled(true);
                if (followDialog != null && followDialog.isShowing()) {
                    followDialog.dismiss();
                }
                //更新
                if (!changed) {
                    return;
                }
                // Adds or removes one fan and writes the item back as parsed JSON so
                // getInfoFlowEntity can read it again. For example, fans "10" becomes "11" on
                // follow and "9" on unfollow; a non-numeric count throws and leaves the header
                // unchanged.
                try {
                    List<ModuleItemEntity> data = personData.getTop();
                    ModuleItemEntity itemEntity = personData.getTop().get(0);
                    PersonHeadItemEntity info = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                    int fansCount = Integer.parseInt(info.getFans());
                    info.setFans((followStatus == 0 ? fansCount - 1 : fansCount + 1) + "");
                    itemEntity.setData(JSON.parse(JSON.toJSONString(info)));
                    data.set(0, itemEntity);
                    personData.setTop(data);
                    headerAdapter.setData(personData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(PersonHomeActivity.this);
    }

    /**
     * Handles follow changes made elsewhere, but only for events flagged as needing an update. It
     * mirrors requestFollow's success path, also sets the header user's is_followed, and hides the
     * top button after a follow.
     */
    public void onEvent(FollowStateEvent event) {
        if (event.isNeedUpdate()) {
            int followStatus = event.getFollowStatus();
            if (shareDialog != null) {
                shareDialog.setFollowState(followStatus == 1);
            }
            isFollow = followStatus;
            if (fromZanActive) {
                RelationDataEvent relationEvent = new RelationDataEvent();
                relationEvent.setPosition(activePosition);
                relationEvent.setFollow(followStatus);
                relationEvent.setFromZan(fromZanActive);
                relationEvent.setBeFollowed(isBeFollowed);
                relationEvent.setHowLong(userListHowLong);
                relationEvent.setWho(userListWho);
                MyApplication.getBus().post(relationEvent);
            } else if (fromActive24 || fromTotalActive) {
                FollowDataEvent followEvent = new FollowDataEvent();
                followEvent.setPosition(activePosition);
                followEvent.setFrom24(fromActive24);
                followEvent.setFromTotal(fromTotalActive);
                followEvent.setFollow(followStatus);
                followEvent.setBeFollowed(isBeFollowed);
                followEvent.setHowLong(userListHowLong);
                followEvent.setWho(userListWho);
                MyApplication.getBus().post(followEvent);
            }
            if (followStatus == 1) {
                btTopFollow.setVisibility(View.GONE);
                UserActionReporter.report(mContext, 2);
            }
            MyApplication.getBus().post(new UserFollowEvent(userId, followStatus));
            try {
                List<ModuleItemEntity> data = personData.getTop();
                ModuleItemEntity itemEntity = personData.getTop().get(0);
                PersonHeadItemEntity info = getInfoFlowEntity(itemEntity.getData(), PersonHeadItemEntity.class);
                int fansCount = Integer.parseInt(info.getFans());
                info.setFans((followStatus == 0 ? fansCount - 1 : fansCount + 1) + "");
                info.getUser().setIs_followed(followStatus);
                itemEntity.setData(JSON.parse(JSON.toJSONString(info)));
                data.set(0, itemEntity);
                personData.setTop(data);
                headerAdapter.setData(personData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the share content with fallbacks: an empty title becomes a personal or company home
     * page line by userType, and empty content uses the default share string. The dialog is built
     * once, so its report, unfollow and blacklist options reflect isFollow at the first opening.
     * The listener is set again on each call.
     */
    private void showShareDialog() {
        if (share == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        String title = share.getTitle();
        String desc;
        String shareTxt = share.getContent();
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = userName + "的个人主页，快来关注吧";
            } else {
                title = userName + "的企业主页，快来关注吧";
            }
        }
        if (StringUtils.isEmpty(shareTxt)) {
            desc = this.getString(R.string.share_default_content);
        } else {
            desc = shareTxt;
        }
        String realUrl = share.getUrl();
        String picUrl = share.getPic();

        if (shareDialog == null) {
            shareDialog = new ShareDialog.Builder(mContext, 2)
                    .setShowReport(UserManager.getInstance().getUid() != userId).setShowUnfollow(UserManager.getInstance().getUid() != userId && isFollow == 1)
                    .setShowBlacklist(userId != selfId)
                    .setShowHomePage(AppSettings.getInstance().getShowHomePage() == 1)
                    .build();
        }
        // The report type is 1 for person pages and 2 for others; the author id is set only when
        // the home page option is on.
        ShareEntity shareEntity = new ShareEntity(userId + "", title, realUrl, desc, picUrl, 2, 0, 0, 1, share.getDirect());
        shareEntity.setUserName(userName);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);
        LocalShareEntity localShareEntity = new LocalShareEntity(realUrl, 2, userId + "", inBlacklist == 1, remarkName, userName, null);
        localShareEntity.setReportBelongId(userId);
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        //上报用户id
        localShareEntity.setReportUid(userId);
        if (AppSettings.getInstance().getShowHomePage() == 1) {
            localShareEntity.setAuthorId(userId);
        }
        shareDialog.showShare(shareEntity, localShareEntity, null);
        shareDialog.setOnShareListener(new ShareListener() {
            @Override
            public void onAddBlacklist() {
                super.onAddBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                } else {
                    // Adding to the blacklist asks for confirmation with the owner's name, and
                    // confirming sends type 0; removal below sends type 1 with no dialog.
                    if (relationDialog == null) {
                        relationDialog = new Custom2btnDialog(mContext);
                    }
                    relationDialog.showInfo(userName, "确定", "取消");
                    relationDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            updateBlacklist(0, String.valueOf(userId));
                            relationDialog.dismiss();
                        }
                    });
                    relationDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            relationDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onRemoveBlacklist() {
                super.onRemoveBlacklist();
                if (!UserManager.getInstance().isLogin()) {
                    goToLogin();
                } else {
                    updateBlacklist(1, String.valueOf(userId));
                }
            }
        });
    }

    /**
     * Type 1 removes the user from the blacklist and type 0 adds them; the tip and the progress
     * text are chosen from the type. The share area is unclickable while the request runs. Each
     * callback writes resultMessage, and onAfter shows it once the request ends.
     */
    private void updateBlacklist(final int blacklistType, final String uids) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi();
        }
        if (blacklistType == 1) {
            blacklistTip = "移出黑名单";
            blacklistDialog.setMessage("正在移出黑名单...");
        } else if (blacklistType == 0) {
            blacklistTip = "拉进黑名单";
            blacklistDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        blacklistDialog.show();
        blacklistApi.requestBlacklist(String.valueOf(blacklistType), uids, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    // Only an add (type 0) resets the share dialog to not-followed.
                    if (blacklistType != 1 && blacklistType == 0) {
                        if (shareDialog != null) {
                            shareDialog.setFollowState(false);
                        }
                    }
                    resultMessage = blacklistTip + "成功";
                } catch (Exception e) {
                    resultMessage = blacklistTip + "失败";
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                if (blacklistDialog != null && blacklistDialog.isShowing()) {
                    blacklistDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, resultMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                resultMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int ret) {
                resultMessage = "" + data.getText();
            }
        });
    }

    /**
     * Reads the say-hi flag from the app config; a missing level or any exception along the chain
     * gives 0, which counts as off.
     */
    public int getSayHi(Context context) {
        int sayHi = 0;
        try {
            Global_icon globalIcon = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            if (globalIcon != null) {
                Chat chat = globalIcon.getChat();
                if (chat != null) {
                    sayHi = chat.getSay_hi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sayHi;
    }

    public void onEvent(HeaderRefreshEvent event) {
        headerAdapter.refreshHeader(event.getData());
    }

    /**
     * Rebuilds the pager from the current tabs and reloads the page only when the gift succeeded
     * (1).
     */
    public void onEvent(GiftResultEvent event) {
        initViewPager();
        if (event.getIsSuccess() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the pager, shows loading and fetches again; unless needReload is set, showPageData
     * rebuilds the pager once more from the new tabs.
     */
    public void onEvent(ReloadEvent event) {
        initViewPager();
        mLoadingView.showLoading(false);
        getData();
    }

    public void onEvent(UsernameChangedEvent event) {
        tv_title_username.setText(event.getUsername());
        headerAdapter.updateUserName(event.getUsername());
    }

    /**
     * Any greeting event closes the open greeting dialog, but only one tagged with this activity's
     * simpleName sends a greeting, so greetings chosen on other screens are not sent from here.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetingDialog != null && greetingDialog.isShowing()) {
            greetingDialog.dismiss();
        }
        Logger.e(simpleName, "PaiGreetEvent");
        if (event.getTag().equals(simpleName))
            sendGreeting(event.getUid(), event.getNotifytext_id());
    }

    /**
     * The server answers with chat data; a non-empty message is also sent through ChatSender, and
     * the success toast is shown for every successful response.
     */
    private void sendGreeting(int uid, int notifytext_id) {
        Call<BaseEntity<PaiChatEntity.PaiChatData>> call = HttpClient.getInstance().create(PaiHiApi.class).sendGreeting(uid, notifytext_id);
        call.enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData chatData = data.getData();
                if (chatData != null && chatData.getMessage() != null && chatData.getMessage().length() > 0) {
                    ChatSender.INSTANCE.sendPaiChat(chatData, new SettingApi.Callback() {
                        @Override
                        public void onFailure(@NotNull QfMessage msg, int code, @NotNull String error) {

                        }

                        @Override
                        public void onSuccess(@NotNull QfMessage msg) {

                        }
                    });
                }
                Toast.makeText(PersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int ret) {

            }
        });
    }

    /**
     * Stores the new remark and passes it to the header; an empty remark clears and hides the
     * bracketed title text.
     */
    public void onEvent(RemarkChangedEvent event) {
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }

    /**
     * Passes one key/value change from the bus straight to the header adapter.
     */
    public void onEvent(DataEvent event) {
        headerAdapter.updateItem(event.getKey(), event.getValue());
    }

    public void onEvent(ClearEvent event) {
        headerAdapter.clearItems();
    }
}
