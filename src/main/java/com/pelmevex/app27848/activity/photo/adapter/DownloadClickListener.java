/*
 * Starts the original-image download for one preview page when its panel is tapped, and holds the
 * entity and views that DownloadCallback and its tasks later update.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import lib.media.common.download.picture.DialogUtils;

public class DownloadClickListener implements View.OnClickListener {
    final PhotoSeeAndSaveChatAdapter adapter;
    final PhotoPreviewEntity entity;
    final TextView stateView;
    final RelativeLayout layout;
    final PhotoImageView photoView;

    public DownloadClickListener(final PhotoSeeAndSaveChatAdapter adapter, final PhotoPreviewEntity entity, final TextView stateView, final RelativeLayout layout, final PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateView = stateView;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download, so taps during a download (1) or after completion (2) do
        // nothing.
        if (entity.state == 0) {
            entity.state = 1;
            stateView.setText("0%");
            // This is the same path that instantiateItem checks, so a finished file is found when
            // the page is built again.
            final String cachePath = adapter.getCachePath(entity.big_src);
            DialogUtils.downloader.download(entity.big_src, cachePath, new DownloadCallback(this));
        }
    }
}
