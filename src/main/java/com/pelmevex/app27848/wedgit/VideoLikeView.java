/*
 * Plays a one-shot like animation on this image and counts how many times it has been started.
 * playLike resets visibility, alpha and scale before animating, so each call starts from the same
 * state, and getPlayCount reports the running total.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The heart that pops up where a video is double-tapped: shows, grows and fades out.
 */
public class VideoLikeView extends AppCompatImageView {

    private int playCount;

    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playLike() {
        playCount++;
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        // Over 600 ms the view grows from 0.6 to 1.2 scale while fading out, then turns invisible
        // but keeps its layout space.
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> setVisibility(View.INVISIBLE)).start();
    }

    public int getPlayCount() {
        return playCount;
    }
}
