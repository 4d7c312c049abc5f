/*
 * Connects PersonHomeActivity's view fields to views found under a root view and sends taps on six
 * views to the activity's single onClick(View), then undoes both in unbind. The constructor finds
 * each view with ButterKnife's Utils helpers. These throw IllegalStateException when an id is
 * missing or the view has another type, so a layout change that drops or retypes any of these ids
 * fails as soon as the binding is created. Each clickable view is also kept in a view_* field, so
 * unbind can detach its listener after it has nulled every activity field. The expected order is
 * one construction after the content view is set, then at most one unbind, because a second call
 * throws.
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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of PersonHomeActivity when constructed and clears them in unbind.
 */
public class PersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind nulls this field, which is how a repeated
   * unbind is detected.
   */
  private PersonHomeActivity target;
  /**
   * rl_finish has no field on the activity, so this reference is the only way unbind can reach it
   * to remove its listener.
   */
  private View view_rl_finish;
  private View view_iv_sayhi_company;
  private View view_iv_active_company;
  private View view_bt_care_top;
  private View view_iv_gift_company;
  private View view_rl_share;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window.
   * The activity's content view must already be set, or the required lookups throw.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description string naming the field or method, and that string appears in
   * the exception message when the lookup fails.
   */
  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType combines the lookup and the type check. A view of the wrong class
    // fails here rather than later in activity code.
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", QFSlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    // Clickable views are fetched as plain Views first and then cast, because the same View
    // reference must be kept for listener removal.
    view = Utils.findRequiredView(source, R.id.bt_care_top, "field 'btTopFollow' and method 'onClick'");
    target.btTopFollow = Utils.castView(view, R.id.bt_care_top, "field 'btTopFollow'", VariableStateButton.class);
    view_bt_care_top = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread has finished handling the current one. A fast double tap therefore reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the activity, so the view keeps the activity reachable until
        // unbind removes the listener. onClick tells the views apart by the id of the view it
        // receives.
        target.onClick(p0);
      }
    });
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    // Several field names differ from their ids. For example, topSpace is space_company,
    // ivTopAvatar is iv_avatar and mPagerSlidingTabStrip is tabs, so a search by id will not find
    // the field name.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    target.ivTopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivTopAvatar'", ImageView.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    // rl_share is bound both as a RelativeLayout field and as a click source, in the same way as
    // btTopFollow above.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view_rl_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ids with a _company suffix are bound to ivActive, ivSayhi and ivGift. All three are
    // RImageView and all three route to the shared onClick.
    view = Utils.findRequiredView(source, R.id.iv_active_company, "field 'ivActive' and method 'onClick'");
    target.ivActive = Utils.castView(view, R.id.iv_active_company, "field 'ivActive'", RImageView.class);
    view_iv_active_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain field binding with no click handling; the activity is responsible for filling this
    // container.
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sayhi_company, "field 'ivSayhi' and method 'onClick'");
    target.ivSayhi = Utils.castView(view, R.id.iv_sayhi_company, "field 'ivSayhi'", RImageView.class);
    view_iv_sayhi_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gift_company, "field 'ivGift' and method 'onClick'");
    target.ivGift = Utils.castView(view, R.id.iv_gift_company, "field 'ivGift'", RImageView.class);
    view_iv_gift_company = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activeView = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'activeView'", LinearLayout.class);
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    // The description names only a method, so the view is required to exist but is not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view_rl_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a call that fails partway still
    // counts as unbound.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree. Activity code that
    // touches these fields after unbind gets a NullPointerException.
    target.rv_header = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.ll_blacklist = null;
    target.tv_black_msg = null;
    target.iv_black_msg = null;
    target.btTopFollow = null;
    target.icon_arrow_left = null;
    target.icon_more = null;
    target.topSpace = null;
    target.ivTopAvatar = null;
    target.scrollableLayout = null;
    target.rl_title = null;
    target.divider_bottom = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.rl_share = null;
    target.ivActive = null;
    target.flShopContainer = null;
    target.ivSayhi = null;
    target.ivGift = null;
    target.activeView = null;
    target.cl_root = null;
    // Removing the listeners breaks the link from each view back to the activity through the
    // captured target. Each stored view reference is then cleared as well.
    view_rl_finish.setOnClickListener(null);
    view_rl_finish = null;
    view_iv_sayhi_company.setOnClickListener(null);
    view_iv_sayhi_company = null;
    view_iv_active_company.setOnClickListener(null);
    view_iv_active_company = null;
    view_bt_care_top.setOnClickListener(null);
    view_bt_care_top = null;
    view_iv_gift_company.setOnClickListener(null);
    view_iv_gift_company = null;
    view_rl_share.setOnClickListener(null);
    view_rl_share = null;
  }
}
