/*
 * Wraps the view tree of the wedgit_video_play layout and holds a typed reference to each of its
 * named child views. The static inflate methods build the tree from the layout and hand it to
 * bind. bind looks up every required view by id in a fixed order and passes all of them to the
 * private constructor. If any lookup returns null, bind stops and throws an exception that names
 * the first missing id. Callers read the public final fields after construction and call getRoot
 * to get the top view to attach or display.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * instance exists.
 */
public final class WedgitVideoPlayBinding implements ViewBinding {
  /**
   * The top RelativeLayout of the layout. getRoot returns it, and it is the same object that
   * rlRoot holds.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar bottomProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackLand;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareLand;

  @NonNull
  public final ImageView landVideoFullscreen;

  @NonNull
  public final LinearLayout llTopTryWatch;

  @NonNull
  public final LinearLayout llTryWatchAgain;

  @NonNull
  public final LinearLayout llWaitTryWatch;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RelativeLayout rlAfterTryWatch;

  @NonNull
  public final RelativeLayout rlHasTitleTop;

  @NonNull
  public final RelativeLayout rlLand;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is the same
   * reference as rootLayout.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final LinearLayout rlSeekVideoFullscreen;

  @NonNull
  public final AppCompatSeekBar seekVideoFullscreen;

  @NonNull
  public final TextView tvBuyRead;

  @NonNull
  public final TextView tvBuyReadLand;

  @NonNull
  public final TextView tvHasBuy;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final TextView tvTimeUseLand;

  @NonNull
  public final TextView tvTitleLand;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final TextView tvWatchTime;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final ImageView videoCoverGaoshi;

  /**
   * Typed as AliyunRenderView, so the layout's videoView element must be that class or a subclass,
   * or the cast in bind fails.
   */
  @NonNull
  public final AliyunRenderView videoView;

  @NonNull
  public final ImageView viewZheZao;

  /**
   * Stores each view passed in. bind finds and null-checks all of them before it calls this
   * constructor.
   */
  private WedgitVideoPlayBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ProgressBar bottomProgress, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackLand, @NonNull ImageView ivPlay, @NonNull ImageView ivShare,
      @NonNull ImageView ivShareLand, @NonNull ImageView landVideoFullscreen,
      @NonNull LinearLayout llTopTryWatch, @NonNull LinearLayout llTryWatchAgain,
      @NonNull LinearLayout llWaitTryWatch, @NonNull ProgressBar progressView,
      @NonNull RelativeLayout rlAfterTryWatch, @NonNull RelativeLayout rlHasTitleTop,
      @NonNull RelativeLayout rlLand, @NonNull RelativeLayout rlRoot,
      @NonNull LinearLayout rlSeekVideoFullscreen, @NonNull AppCompatSeekBar seekVideoFullscreen,
      @NonNull TextView tvBuyRead, @NonNull TextView tvBuyReadLand, @NonNull TextView tvHasBuy,
      @NonNull TextView tvPay, @NonNull TextView tvTimeTotal, @NonNull TextView tvTimeUseLand,
      @NonNull TextView tvTitleLand, @NonNull TextView tvTopTitle, @NonNull TextView tvWatchTime,
      @NonNull ImageView videoCover, @NonNull ImageView videoCoverGaoshi,
      @NonNull AliyunRenderView videoView, @NonNull ImageView viewZheZao) {
    this.rootLayout = rootLayout;
    this.bottomProgress = bottomProgress;
    this.ivBack = ivBack;
    this.ivBackLand = ivBackLand;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.ivShareLand = ivShareLand;
    this.landVideoFullscreen = landVideoFullscreen;
    this.llTopTryWatch = llTopTryWatch;
    this.llTryWatchAgain = llTryWatchAgain;
    this.llWaitTryWatch = llWaitTryWatch;
    this.progressView = progressView;
    this.rlAfterTryWatch = rlAfterTryWatch;
    this.rlHasTitleTop = rlHasTitleTop;
    this.rlLand = rlLand;
    this.rlRoot = rlRoot;
    this.rlSeekVideoFullscreen = rlSeekVideoFullscreen;
    this.seekVideoFullscreen = seekVideoFullscreen;
    this.tvBuyRead = tvBuyRead;
    this.tvBuyReadLand = tvBuyReadLand;
    this.tvHasBuy = tvHasBuy;
    this.tvPay = tvPay;
    this.tvTimeTotal = tvTimeTotal;
    this.tvTimeUseLand = tvTimeUseLand;
    this.tvTitleLand = tvTitleLand;
    this.tvTopTitle = tvTopTitle;
    this.tvWatchTime = tvWatchTime;
    this.videoCover = videoCover;
    this.videoCoverGaoshi = videoCoverGaoshi;
    this.videoView = videoView;
    this.viewZheZao = viewZheZao;
  }

  /**
   * Returns the root RelativeLayout that satisfies the ViewBinding contract. It is the view to add
   * to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without a parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView on
   * it.
   */
  @NonNull
  public static WedgitVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that inflate returns the layout root itself
    // rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.wedgit_video_play, parent, false);
    // Adds the root as the last child of parent, after inflation and before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same lookups as a binding made from an existing view, so an inflated layout that
    // lacks a required id also throws.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because it is cast twice without a check. Each child is
   * found with findViewById under the root, and the checks stop at the first null.
   */
  @NonNull
  public static WedgitVideoPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every null check breaks out of this labeled block and jumps to the exception code after it.
    // Only a run in which all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.bottom_progress;
      ProgressBar bottomProgress = (ProgressBar) rootView.findViewById(id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_land;
      ImageView ivBackLand = (ImageView) rootView.findViewById(id);
      if (ivBackLand == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_land;
      ImageView ivShareLand = (ImageView) rootView.findViewById(id);
      if (ivShareLand == null) {
        break missingId;
      }

      id = R.id.land_video_fullscreen;
      ImageView landVideoFullscreen = (ImageView) rootView.findViewById(id);
      if (landVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.ll_top_try_watch;
      LinearLayout llTopTryWatch = (LinearLayout) rootView.findViewById(id);
      if (llTopTryWatch == null) {
        break missingId;
      }

      id = R.id.ll_try_watch_again;
      LinearLayout llTryWatchAgain = (LinearLayout) rootView.findViewById(id);
      if (llTryWatchAgain == null) {
        break missingId;
      }

      id = R.id.ll_wait_try_watch;
      LinearLayout llWaitTryWatch = (LinearLayout) rootView.findViewById(id);
      if (llWaitTryWatch == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = (ProgressBar) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rl_after_try_watch;
      RelativeLayout rlAfterTryWatch = (RelativeLayout) rootView.findViewById(id);
      if (rlAfterTryWatch == null) {
        break missingId;
      }

      id = R.id.rl_has_title_top;
      RelativeLayout rlHasTitleTop = (RelativeLayout) rootView.findViewById(id);
      if (rlHasTitleTop == null) {
        break missingId;
      }

      id = R.id.rl_land;
      RelativeLayout rlLand = (RelativeLayout) rootView.findViewById(id);
      if (rlLand == null) {
        break missingId;
      }

      // Needs no null check because it is the root view, not a child lookup.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_seek_video_fullscreen;
      LinearLayout rlSeekVideoFullscreen = (LinearLayout) rootView.findViewById(id);
      if (rlSeekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.seek_video_fullscreen;
      AppCompatSeekBar seekVideoFullscreen = (AppCompatSeekBar) rootView.findViewById(id);
      if (seekVideoFullscreen == null) {
        break missingId;
      }

      id = R.id.tv_buy_read;
      TextView tvBuyRead = (TextView) rootView.findViewById(id);
      if (tvBuyRead == null) {
        break missingId;
      }

      id = R.id.tv_buy_read_land;
      TextView tvBuyReadLand = (TextView) rootView.findViewById(id);
      if (tvBuyReadLand == null) {
        break missingId;
      }

      id = R.id.tv_has_buy;
      TextView tvHasBuy = (TextView) rootView.findViewById(id);
      if (tvHasBuy == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = (TextView) rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = (TextView) rootView.findViewById(id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.tv_time_use_land;
      TextView tvTimeUseLand = (TextView) rootView.findViewById(id);
      if (tvTimeUseLand == null) {
        break missingId;
      }

      id = R.id.tv_title_land;
      TextView tvTitleLand = (TextView) rootView.findViewById(id);
      if (tvTitleLand == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = (TextView) rootView.findViewById(id);
      if (tvWatchTime == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = (ImageView) rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_cover_gaoshi;
      ImageView videoCoverGaoshi = (ImageView) rootView.findViewById(id);
      if (videoCoverGaoshi == null) {
        break missingId;
      }

      id = R.id.videoView;
      AliyunRenderView videoView = (AliyunRenderView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_zhe_zao;
      ImageView viewZheZao = (ImageView) rootView.findViewById(id);
      if (viewZheZao == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, and rlRoot is passed as well, so the constructor
      // receives the same object twice.
      return new WedgitVideoPlayBinding((RelativeLayout) rootView, bottomProgress, ivBack,
          ivBackLand, ivPlay, ivShare, ivShareLand, landVideoFullscreen, llTopTryWatch,
          llTryWatchAgain, llWaitTryWatch, progressView, rlAfterTryWatch, rlHasTitleTop, rlLand,
          rlRoot, rlSeekVideoFullscreen, seekVideoFullscreen, tvBuyRead, tvBuyReadLand, tvHasBuy,
          tvPay, tvTimeTotal, tvTimeUseLand, tvTitleLand, tvTopTitle, tvWatchTime, videoCover,
          videoCoverGaoshi, videoView, viewZheZao);
    }
    // Turns the failing id into its full resource name. For example, if iv_play is absent, the
    // lookups for bottom_progress, iv_back and iv_back_land pass, id becomes R.id.iv_play, and the
    // name has the form package:id/iv_play.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException whose message ends with that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
