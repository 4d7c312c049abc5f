/*
 * Wraps activity_local_musics, a TextView and a RecyclerView below a LinearLayout root. inflate
 * builds the tree and defers to bind. bind looks both views up in order and either returns a
 * binding holding them or throws a NullPointerException naming the first one missing.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app27848.R;

/**
 * Binding for activity_local_musics: back button and the list of songs on the device.
 */
public final class ActivityLocalMusicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the view with ID tv_back_local_music. The field name does not follow that ID, so
   * search the layout by ID, not by field name.
   */
  @NonNull
  public final TextView backButton;

  /**
   * Bound to ID rv_local_music; like backButton, the field name differs from the layout ID.
   */
  @NonNull
  public final RecyclerView musicList;

  private ActivityLocalMusicsBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull RecyclerView musicList) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.musicList = musicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      // If tv_back_local_music is missing, id stays on it and the RecyclerView lookup is skipped;
      // the message then names tv_back_local_music.
      id = R.id.tv_back_local_music;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rv_local_music;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      return new ActivityLocalMusicsBinding((LinearLayout) rootView, backButton, musicList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
