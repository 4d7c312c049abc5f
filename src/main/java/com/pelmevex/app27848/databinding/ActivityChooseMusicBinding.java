/*
 * Holds direct references to the views of the activity_choose_music layout so callers need no
 * lookups of their own. Both inflate overloads build the view tree and hand it to bind, which
 * finds the six child views by ID and then calls the private constructor; bind can also wrap a
 * tree that was inflated elsewhere. The first child missing from the tree stops binding with a
 * NullPointerException naming that ID, so an instance only exists with every field set.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_choose_music: the current music row, the upload entry and the song list.
 */
public final class ActivityChooseMusicBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a tree
   * whose top view is another class fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvUploadMusic;

  private ActivityChooseMusicBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlCancel, @NonNull RecyclerView rvMusic, @NonNull TextView tvBack, @NonNull TextView tvFinish, @NonNull TextView tvMusicName, @NonNull TextView tvUploadMusic) {
    this.rootView = rootView;
    this.rlCancel = rlCancel;
    this.rvMusic = rvMusic;
    this.tvBack = tvBack;
    this.tvFinish = tvFinish;
    this.tvMusicName = tvMusicName;
    this.tvUploadMusic = tvUploadMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attach set to false so the inflater still builds the root's layout
    // parameters from it, and attaching is done by the next lines instead; when attachToParent is
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_choose_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMusicBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    // Each step sets id before its search, so a break leaves id at the view that failed: if
    // rv_music is absent while rl_cancel was found, id equals R.id.rv_music and the message ends
    // with a name of the form package:id/rv_music.
    missingId: {
      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      // The found view is assigned to the declared local type, so a view with this ID but of
      // another class raises a ClassCastException here rather than the missing-view error.
      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_upload_music;
      TextView tvUploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMusic == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityChooseMusicBinding((LinearLayout) rootView, rlCancel, rvMusic, tvBack, tvFinish, tvMusicName, tvUploadMusic);
    }
    // Only a break reaches this point, because a complete set of views returns from inside the
    // labelled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
