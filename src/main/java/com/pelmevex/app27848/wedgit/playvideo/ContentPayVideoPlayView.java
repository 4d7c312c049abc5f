/*
 * Holds the paid video bound by the caller, an orientation flag and a share icon pinned to the top
 * end corner. bindVideo stores the video and its id for later reads. onLandscape and onPortrait
 * only flip the flag, which starts as portrait. The share icon stays gone until
 * setShareIconVisiable shows it and routes its taps to the callback.
 */
package com.pelmevex.app27848.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.infoflowmodule.ContentPayVideoInfo;

import lib.base.common.callback.data.DataCallback;

/** The native player of a paid video: holds the bound video, its rotation state and a share icon. */
public class ContentPayVideoPlayView extends FrameLayout {
    private final ImageView shareIcon;
    private ContentPayVideoInfo video;
    private String videoId;
    private boolean portrait = true;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.mipmap.praise_icon);
        shareIcon.setVisibility(GONE);
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void bindVideo(ContentPayVideoInfo video, String videoId) {
        this.video = video;
        this.videoId = videoId;
    }

    public ContentPayVideoInfo getVideo() {
        return video;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void onLandscape() {
        portrait = false;
    }

    public void onPortrait() {
        portrait = true;
    }

    public void setShareIconVisiable(DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        // The video field is read at tap time, so a later bindVideo changes what the callback
        // receives.
        shareIcon.setOnClickListener(v -> callback.getData(video));
    }
}
