/*
 * Binds DataListFragment's views. The constructor looks up each view in source by id, casts it to
 * the field's type and stores it on the target. It also sets debounced click listeners on three
 * views, which forward to target.onClick. It keeps the target and those three views so unbind can
 * later clear every field and listener. The constructor must run on the UI thread after the
 * fragment's layout exists, and unbind may run only once per binding.
 */
package com.pelmevex.app27848.fragment.person;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.EditPersonInfoActivity;
import com.pelmevex.app27848.activity.My.adapter.PersonLevelAdapter;
import com.pelmevex.app27848.activity.photo.MakeFriendPhotoActivity;
import com.pelmevex.app27848.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app27848.base.BaseScrollFragment;
import com.pelmevex.app27848.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app27848.fragment.adapter.HorizontalPhotoAdapter;
import com.pelmevex.app27848.wedgit.AutoLineFeedLayoutManager;
import com.pelmevex.app27848.wedgit.labelLayout.LabelLayout;
import com.qianfanyun.base.entity.AttachesEntity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;
import com.qianfanyun.base.entity.my.TagsData;
import com.pelmevex.app27848.entity.my.UserTagEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.bean.config.Module;
import shared.app.main.adapter.friend.LikerAdapter;
import shared.app.main.api.PaiFriendApi;
import shared.app.main.dialog.TipDialog;
import common.app.core.event.RefreshEvent;
import shared.app.main.event.ReviewStatusEvent;
import shared.app.main.event.nearby.DistanceEvent;
import lib.app.home.scroll.ScrollHelper;
import shared.base.core.api.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.StringUtils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the view fields and click handlers of DataListFragment when constructed and clears them in unbind.
 */
public class DataListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private DataListFragment target;
  /**
   * The three views with click listeners, held only so unbind can remove those listeners.
   */
  private View view_rl_photo;
  private View view_ll_yuyintiao;
  private View view_tv_more;

  /**
   * Each lookup below throws an exception naming the field when the id is missing from source or
   * the view has another type, so a layout change that drops or retypes any of these views breaks
   * binding at once.
   */
  @UiThread
  public DataListFragment_ViewBinding(final DataListFragment target, View source) {
    this.target = target;
    // Reused for the three views that need both a field and a click listener.
    View view;
    // Plain bindings only store the typed view on the target.
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    target.div_jiaoyou = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou, "field 'div_jiaoyou'", View.class);
    target.div_jiaoyou2 = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'", View.class);
    target.div_jiaoyou_age = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'", View.class);
    target.div_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'", View.class);
    target.div_yuyin = Utils.findRequiredViewAsType(source, R.id.div_yuyin, "field 'div_yuyin'", View.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
    target.lineConstellation = Utils.findRequiredViewAsType(source, R.id.line_constellation, "field 'lineConstellation'", View.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
    target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    // For clickable views the view is found first, then cast into the field, and the untyped
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "field 'll_yuyintiao' and method 'onClick'");
    target.ll_yuyintiao = Utils.castView(view, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    view_ll_yuyintiao = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has run
    // again. doClick passes the clicked view on, so target.onClick can tell ll_yuyintiao, rl_photo
    // and tv_more apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
    target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rl_photo' and method 'onClick'");
    target.rl_photo = Utils.castView(view, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    view_rl_photo = view;
    // Same forwarding as above; one onClick serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
    target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
    // Bound as a ScrollView, so the layout's sv_root must be one.
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view_tv_more = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.v_bottom_gradient = Utils.findRequiredViewAsType(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'", View.class);
    // These two fields are filled from the ll_auth_info and ll_auth_jiaoyou ids, as LinearLayouts.
    target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
    target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
    // vs_info is the only ViewStub here; once the stub is inflated it leaves the hierarchy, but
    // this field still points to it.
    target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other.
    target.btn_play_anim = null;
    target.div_jiaoyou = null;
    target.div_jiaoyou2 = null;
    target.div_jiaoyou_age = null;
    target.div_jiaoyou_info = null;
    target.div_yuyin = null;
    target.iv_loading = null;
    target.lbl_label = null;
    target.lineConstellation = null;
    target.ll_age = null;
    target.ll_jiaoyou_info = null;
    target.ll_jiaoyou_photo = null;
    target.ll_tags = null;
    target.ll_yuyintiao = null;
    target.rl_constellation = null;
    target.rl_jiaoyou = null;
    target.rl_photo = null;
    target.rl_yuyin = null;
    target.rv_jiaoyou_photo = null;
    target.svRoot = null;
    target.tv_age = null;
    target.tv_constellation = null;
    target.tv_declaration = null;
    target.tv_gender = null;
    target.tv_more = null;
    target.tv_photo_num = null;
    target.tv_yuyin_time = null;
    target.v_bottom_gradient = null;
    target.vs_auth_info = null;
    target.vs_auth_jiaoyou = null;
    target.vs_info = null;
    // Removing the listeners drops their references to the target before the stored views are
    // released.
    view_rl_photo.setOnClickListener(null);
    view_rl_photo = null;
    view_ll_yuyintiao.setOnClickListener(null);
    view_ll_yuyintiao = null;
    view_tv_more.setOnClickListener(null);
    view_tv_more = null;
  }
}
