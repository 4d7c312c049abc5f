/*
 * Binds activity_startlive under a LinearLayout root. Four plain views are stored directly, while
 * three ids point at included sub-layouts that are wrapped in their own binding objects. bind
 * works through the ids in a fixed order and binds each sub-layout as soon as its view is found.
 * It throws on the first id that is absent. LayoutLiveControlsBinding is used for two separate
 * subtrees, bottom_controls and side_controls.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for activity_startlive: the anchor's live screen.
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the subtree found under bottom_controls. sideControls uses the same binding type for a
   * different subtree, so the two hold separate view references.
   */
  @NonNull
  public final LayoutLiveControlsBinding bottomControls;

  @NonNull
  public final TextView ivCloseMusic;

  @NonNull
  public final LayoutLiveInfoBinding liveInfo;

  @NonNull
  public final LinearLayout musicBar;

  @NonNull
  public final TextView musicInfo;

  @NonNull
  public final LayoutLiveControlsBinding sideControls;

  @NonNull
  public final TextView tvMusicName;

  private ActivityStartliveBinding(@NonNull LinearLayout rootView, @NonNull LayoutLiveControlsBinding bottomControls, @NonNull TextView ivCloseMusic, @NonNull LayoutLiveInfoBinding liveInfo, @NonNull LinearLayout musicBar, @NonNull TextView musicInfo, @NonNull LayoutLiveControlsBinding sideControls, @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.bottomControls = bottomControls;
    this.ivCloseMusic = ivCloseMusic;
    this.liveInfo = liveInfo;
    this.musicBar = musicBar;
    this.musicInfo = musicInfo;
    this.sideControls = sideControls;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached here; addView below attaches it only when asked to.
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_controls;
      View bottomControlsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomControlsView == null) {
        break missingId;
      }
      // The nested bind runs right away, before the next id is looked up, and anything it throws
      // leaves this method before the remaining ids are checked.
      LayoutLiveControlsBinding bottomControls = LayoutLiveControlsBinding.bind(bottomControlsView);

      id = R.id.iv_close_music;
      TextView ivCloseMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMusic == null) {
        break missingId;
      }

      id = R.id.live_info;
      // Example: if live_info is absent, bottom_controls and iv_close_music pass and
      // bottomControls is already built. The break leaves id at R.id.live_info, so the exception
      // names it, and the built sub-binding is dropped.
      View liveInfoView = ViewBindings.findChildViewById(rootView, id);
      if (liveInfoView == null) {
        break missingId;
      }
      LayoutLiveInfoBinding liveInfo = LayoutLiveInfoBinding.bind(liveInfoView);

      id = R.id.music_bar;
      LinearLayout musicBar = ViewBindings.findChildViewById(rootView, id);
      if (musicBar == null) {
        break missingId;
      }

      id = R.id.music_info;
      TextView musicInfo = ViewBindings.findChildViewById(rootView, id);
      if (musicInfo == null) {
        break missingId;
      }

      id = R.id.side_controls;
      View sideControlsView = ViewBindings.findChildViewById(rootView, id);
      if (sideControlsView == null) {
        break missingId;
      }
      LayoutLiveControlsBinding sideControls = LayoutLiveControlsBinding.bind(sideControlsView);

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The three sub-layouts are passed as their binding
      // objects, not as their views.
      return new ActivityStartliveBinding((LinearLayout) rootView, bottomControls, ivCloseMusic, liveInfo, musicBar, musicInfo, sideControls, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
