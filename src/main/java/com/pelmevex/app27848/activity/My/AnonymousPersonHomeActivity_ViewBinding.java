/*
 * Connects AnonymousPersonHomeActivity's view fields and its two click targets to the inflated
 * layout. The constructor looks up each view by id, stores it in the activity's field and attaches
 * debounced click listeners to the share and back buttons, both of which call the activity's
 * onClick. unbind reverses this in one pass: it nulls every field, detaches both listeners and
 * drops its own reference, so it can run once per binding. Construction must come after the layout
 * is set, since every lookup is required and fails otherwise.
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
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of AnonymousPersonHomeActivity when constructed and clears them in unbind.
 */
public class AnonymousPersonHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already undone.
   */
  private AnonymousPersonHomeActivity target;
  /**
   * The two clickable views are kept so unbind can detach their listeners; only rl_share also has
   * a field on the activity.
   */
  private View view_rl_finish;
  private View view_rl_share;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(AnonymousPersonHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view; each id is searched for under source.
   */
  @UiThread
  public AnonymousPersonHomeActivity_ViewBinding(final AnonymousPersonHomeActivity target, View source) {
    this.target = target;
    // Scratch holder for views that need both a field and a listener.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is not of the given class.
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", RelativeLayout.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", LinearLayout.class);
    target.icon_more = Utils.findRequiredViewAsType(source, R.id.icon_more, "field 'icon_more'", ImageView.class);
    target.icon_arrow_left = Utils.findRequiredViewAsType(source, R.id.icon_arrow_left, "field 'icon_arrow_left'", ImageView.class);
    target.tv_title_username = Utils.findRequiredViewAsType(source, R.id.tv_title_username, "field 'tv_title_username'", TextView.class);
    target.tv_title_bakname = Utils.findRequiredViewAsType(source, R.id.tv_title_bakname, "field 'tv_title_bakname'", TextView.class);
    target.divider_bottom = Utils.findRequiredViewAsType(source, R.id.divider_bottom, "field 'divider_bottom'", View.class);
    target.ll_blacklist = Utils.findRequiredViewAsType(source, R.id.ll_blacklist, "field 'll_blacklist'", LinearLayout.class);
    target.iv_black_msg = Utils.findRequiredViewAsType(source, R.id.iv_black_msg, "field 'iv_black_msg'", ImageView.class);
    target.tv_black_msg = Utils.findRequiredViewAsType(source, R.id.tv_black_msg, "field 'tv_black_msg'", TextView.class);
    // Several fields differ from their ids: mPagerSlidingTabStrip is tabs, mViewPager is
    // viewpager, topSpace is space_company and ll_sayhi is view_active_company.
    target.mPagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mPagerSlidingTabStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.space_company, "field 'topSpace'", View.class);
    target.flShopContainer = Utils.findRequiredViewAsType(source, R.id.fl_shop_container, "field 'flShopContainer'", FrameLayout.class);
    target.rv_header = Utils.findRequiredViewAsType(source, R.id.rv_header, "field 'rv_header'", RecyclerView.class);
    target.ll_sayhi = Utils.findRequiredViewAsType(source, R.id.view_active_company, "field 'll_sayhi'", LinearLayout.class);
    // rl_share is looked up untyped first, so the same view can be both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onClick'");
    target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    view_rl_share = view;
    // DebouncingOnClickListener drops further clicks until the next main-loop frame, so a quick
    // double tap on share reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which has to tell the buttons apart by view id.
        target.onClick(p0);
      }
    });
    // rl_finish has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view_rl_finish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it, so the fields and listeners below are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnonymousPersonHomeActivity target = this.target;
    // A second call fails here instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so the binding no longer holds the activity whatever
    // happens next.
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding.
    target.cl_root = null;
    target.rl_title = null;
    target.icon_more = null;
    target.icon_arrow_left = null;
    target.tv_title_username = null;
    target.tv_title_bakname = null;
    target.divider_bottom = null;
    target.ll_blacklist = null;
    target.iv_black_msg = null;
    target.tv_black_msg = null;
    target.mPagerSlidingTabStrip = null;
    target.mViewPager = null;
    target.scrollableLayout = null;
    target.topSpace = null;
    target.flShopContainer = null;
    target.rv_header = null;
    target.ll_sayhi = null;
    target.rl_share = null;
    // The listeners capture the activity, so they are detached from the views and the views are
    // forgotten as well.
    view_rl_finish.setOnClickListener(null);
    view_rl_finish = null;
    view_rl_share.setOnClickListener(null);
    view_rl_share = null;
  }
}
