/*
 * Wraps an inflated post_bottom_text_nav2 layout, whose root is a RelativeLayout, and exposes its
 * required child views as final fields so callers avoid repeated lookups. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor. bind resolves every id
 * under the root in a fixed order and passes the results to the constructor. The fields never
 * change after construction, so a binding stays tied to the one view tree it was built from. If
 * any required view is absent, bind throws a NullPointerException that names the first missing id.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.expression.ChatExpressionView;
import com.qianfanyun.qfui.rlayout.RRelativeLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class PostBottomTextNav2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatExpressionView expressionView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBiaoqing;

  @NonNull
  public final ImageView ivChoosePic;

  @NonNull
  public final ImageView ivChooseTopicIcon;

  @NonNull
  public final ImageView ivChooseVideo;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final ImageView ivDeleteTopic;

  @NonNull
  public final ImageView ivDizhiArrow;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivHideKeyboard;

  @NonNull
  public final ImageView ivMore;

  /**
   * Typed as RTextView rather than ImageView, despite its prefix; bind casts the view at
   * R.id.iv_niming to that type, so the layout must declare an RTextView there.
   */
  @NonNull
  public final RTextView ivNiming;

  @NonNull
  public final ImageView ivPaySetting;

  @NonNull
  public final LinearLayout llDaohang;

  /**
   * Holds the same object as rootView, because bind reuses the root instead of looking it up, so
   * this field and getRoot() give one instance.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RRelativeLayout rlBottomAddress;

  @NonNull
  public final RRelativeLayout rlChooseAddress;

  @NonNull
  public final RelativeLayout rlChooseTopic;

  @NonNull
  public final RelativeLayout rlZheZao;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvChooseTopic;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument
   * arrives null.
   */
  private PostBottomTextNav2Binding(@NonNull RelativeLayout rootView,
      @NonNull ChatExpressionView expressionView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBiaoqing, @NonNull ImageView ivChoosePic,
      @NonNull ImageView ivChooseTopicIcon, @NonNull ImageView ivChooseVideo,
      @NonNull ImageView ivDeleteAddress, @NonNull ImageView ivDeleteTopic,
      @NonNull ImageView ivDizhiArrow, @NonNull ImageView ivFont, @NonNull ImageView ivGo,
      @NonNull ImageView ivHideKeyboard, @NonNull ImageView ivMore, @NonNull RTextView ivNiming,
      @NonNull ImageView ivPaySetting, @NonNull LinearLayout llDaohang,
      @NonNull RelativeLayout rootLayout, @NonNull RRelativeLayout rlBottomAddress,
      @NonNull RRelativeLayout rlChooseAddress, @NonNull RelativeLayout rlChooseTopic,
      @NonNull RelativeLayout rlZheZao, @NonNull TextView tvChooseAddress,
      @NonNull TextView tvChooseTopic) {
    this.rootView = rootView;
    this.expressionView = expressionView;
    this.ivBack = ivBack;
    this.ivBiaoqing = ivBiaoqing;
    this.ivChoosePic = ivChoosePic;
    this.ivChooseTopicIcon = ivChooseTopicIcon;
    this.ivChooseVideo = ivChooseVideo;
    this.ivDeleteAddress = ivDeleteAddress;
    this.ivDeleteTopic = ivDeleteTopic;
    this.ivDizhiArrow = ivDizhiArrow;
    this.ivFont = ivFont;
    this.ivGo = ivGo;
    this.ivHideKeyboard = ivHideKeyboard;
    this.ivMore = ivMore;
    this.ivNiming = ivNiming;
    this.ivPaySetting = ivPaySetting;
    this.llDaohang = llDaohang;
    this.rootLayout = rootLayout;
    this.rlBottomAddress = rlBottomAddress;
    this.rlChooseAddress = rlChooseAddress;
    this.rlChooseTopic = rlChooseTopic;
    this.rlZheZao = rlZheZao;
    this.tvChooseAddress = tvChooseAddress;
    this.tvChooseTopic = tvChooseTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree stays detached and its root gets no
    // LayoutParams generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostBottomTextNav2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so that inflate returns the layout's own root and not the
    // parent; a given parent only supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.post_bottom_text_nav2, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostBottomTextNav2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup that succeeds falls through to the return inside this labeled block, and any
    // null result breaks out to the throw after it. The code past the block therefore runs only on
    // failure, and id still holds the id that failed.
    missingId: {
      id = R.id.expression_view;
      // findViewById searches the whole subtree under the root. The cast throws ClassCastException
      // if the view found at this id is not a ChatExpressionView, so a wrong type fails
      // differently from a missing view.
      ChatExpressionView expressionView = (ChatExpressionView) rootView.findViewById(id);
      if (expressionView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_biaoqing;
      ImageView ivBiaoqing = (ImageView) rootView.findViewById(id);
      if (ivBiaoqing == null) {
        break missingId;
      }

      id = R.id.iv_choose_pic;
      ImageView ivChoosePic = (ImageView) rootView.findViewById(id);
      if (ivChoosePic == null) {
        break missingId;
      }

      id = R.id.iv_choose_topic_icon;
      ImageView ivChooseTopicIcon = (ImageView) rootView.findViewById(id);
      if (ivChooseTopicIcon == null) {
        break missingId;
      }

      id = R.id.iv_choose_video;
      ImageView ivChooseVideo = (ImageView) rootView.findViewById(id);
      if (ivChooseVideo == null) {
        break missingId;
      }

      id = R.id.iv_delete_address;
      ImageView ivDeleteAddress = (ImageView) rootView.findViewById(id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.iv_delete_topic;
      ImageView ivDeleteTopic = (ImageView) rootView.findViewById(id);
      if (ivDeleteTopic == null) {
        break missingId;
      }

      id = R.id.iv_dizhi_arrow;
      ImageView ivDizhiArrow = (ImageView) rootView.findViewById(id);
      if (ivDizhiArrow == null) {
        break missingId;
      }

      id = R.id.iv_font;
      ImageView ivFont = (ImageView) rootView.findViewById(id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_go;
      ImageView ivGo = (ImageView) rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_hide_keyboard;
      ImageView ivHideKeyboard = (ImageView) rootView.findViewById(id);
      if (ivHideKeyboard == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_niming;
      RTextView ivNiming = (RTextView) rootView.findViewById(id);
      if (ivNiming == null) {
        break missingId;
      }

      id = R.id.iv_pay_setting;
      ImageView ivPaySetting = (ImageView) rootView.findViewById(id);
      if (ivPaySetting == null) {
        break missingId;
      }

      id = R.id.ll_daohang;
      LinearLayout llDaohang = (LinearLayout) rootView.findViewById(id);
      if (llDaohang == null) {
        break missingId;
      }

      // The root itself serves as rootLayout, with no lookup and no null check. If the inflated
      // root is not a RelativeLayout, this cast throws ClassCastException before the remaining ids
      // are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_bottom_address;
      RRelativeLayout rlBottomAddress = (RRelativeLayout) rootView.findViewById(id);
      if (rlBottomAddress == null) {
        break missingId;
      }

      id = R.id.rl_choose_address;
      RRelativeLayout rlChooseAddress = (RRelativeLayout) rootView.findViewById(id);
      if (rlChooseAddress == null) {
        break missingId;
      }

      id = R.id.rl_choose_topic;
      RelativeLayout rlChooseTopic = (RelativeLayout) rootView.findViewById(id);
      if (rlChooseTopic == null) {
        break missingId;
      }

      id = R.id.rl_zhe_zao;
      RelativeLayout rlZheZao = (RelativeLayout) rootView.findViewById(id);
      if (rlZheZao == null) {
        break missingId;
      }

      id = R.id.tv_choose_address;
      TextView tvChooseAddress = (TextView) rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tv_choose_topic;
      TextView tvChooseTopic = (TextView) rootView.findViewById(id);
      if (tvChooseTopic == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded at this point. The root is cast again here for the
      // constructor's RelativeLayout parameter.
      return new PostBottomTextNav2Binding((RelativeLayout) rootView, expressionView, ivBack,
          ivBiaoqing, ivChoosePic, ivChooseTopicIcon, ivChooseVideo, ivDeleteAddress, ivDeleteTopic,
          ivDizhiArrow, ivFont, ivGo, ivHideKeyboard, ivMore, ivNiming, ivPaySetting, llDaohang,
          rootLayout, rlBottomAddress, rlChooseAddress, rlChooseTopic, rlZheZao, tvChooseAddress,
          tvChooseTopic);
    }
    // Example: if iv_back is absent, id still holds R.id.iv_back, getResourceName returns a name
    // of the form package:id/iv_back, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
