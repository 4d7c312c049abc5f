/*
 * Binds two SeekBars of dialog_live_bottom_music under a LinearLayout root. bind checks
 * seekBarM_dialog_live_bottom_music before seekBarP_dialog_live_bottom_music and returns an
 * instance only when both exist. Otherwise it throws, naming the first one not found.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelmevex.app27848.R;

/**
 * Binding for dialog_live_bottom_music: music and voice volume bars.
 */
public final class DialogLiveBottomMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names drop the underscores of the ids: seekBarM_dialog_live_bottom_music becomes
   * seekBarMDialogLiveBottomMusic, and the P bar follows the same pattern.
   */
  @NonNull
  public final SeekBar seekBarMDialogLiveBottomMusic;

  @NonNull
  public final SeekBar seekBarPDialogLiveBottomMusic;

  private DialogLiveBottomMusicBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBarMDialogLiveBottomMusic, @NonNull SeekBar seekBarPDialogLiveBottomMusic) {
    this.rootView = rootView;
    this.seekBarMDialogLiveBottomMusic = seekBarMDialogLiveBottomMusic;
    this.seekBarPDialogLiveBottomMusic = seekBarPDialogLiveBottomMusic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind receives the LinearLayout itself rather than
    // parent.
    View root = inflater.inflate(R.layout.dialog_live_bottom_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveBottomMusicBinding bind(@NonNull View rootView) {
    // On a break, id names the first view that was not found.
    int id;
    missingId: {
      id = R.id.seekBarM_dialog_live_bottom_music;
      SeekBar seekBarMDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMDialogLiveBottomMusic == null) {
        break missingId;
      }

      // Example: if only this second bar is missing, the first lookup succeeds and id is
      // R.id.seekBarP_dialog_live_bottom_music at the break, so the message names it.
      id = R.id.seekBarP_dialog_live_bottom_music;
      SeekBar seekBarPDialogLiveBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPDialogLiveBottomMusic == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another type.
      return new DialogLiveBottomMusicBinding((LinearLayout) rootView, seekBarMDialogLiveBottomMusic, seekBarPDialogLiveBottomMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
