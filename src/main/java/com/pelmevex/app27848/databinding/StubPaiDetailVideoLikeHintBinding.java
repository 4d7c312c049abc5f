/*
 * Binds the tree inflated from stub_pai_detail_video_like_hint, a LinearLayout root holding one
 * VideoLikeHintView. inflate creates the tree and passes it to bind. bind requires that child by
 * id and otherwise throws a NullPointerException naming the id.
 */
package com.pelmevex.app27848.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.wedgit.VideoLikeHintView;

public final class StubPaiDetailVideoLikeHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoLikeHintView likeHintView;

  private StubPaiDetailVideoLikeHintBinding(@NonNull LinearLayout rootView,
      @NonNull VideoLikeHintView likeHintView) {
    this.rootView = rootView;
    this.likeHintView = likeHintView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. It receives the root through addView
    // when attachToParent is true, which then needs it to be non-null.
    View root = inflater.inflate(R.layout.stub_pai_detail_video_like_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubPaiDetailVideoLikeHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.videoLikeHintView;
      // The result is cast to VideoLikeHintView, so a view of another type under this id fails
      // with ClassCastException rather than the missing-view message.
      VideoLikeHintView likeHintView = (VideoLikeHintView) rootView.findViewById(id);
      if (likeHintView == null) {
        break missingId;
      }

      // The root cast to LinearLayout follows the lookup, so it runs only when the child exists.
      return new StubPaiDetailVideoLikeHintBinding((LinearLayout) rootView, likeHintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
