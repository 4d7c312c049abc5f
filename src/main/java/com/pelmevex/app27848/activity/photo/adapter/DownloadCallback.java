/*
 * Turns download events for one page's original image into entity state and panel text, reaching
 * them through the DownloadClickListener that created it. Success is posted to the main thread as
 * SuccessTask, and reaching 100 percent posts HideViewTask to hide the panel one second later.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import androidx.annotation.NonNull;

import lib.media.common.download.picture.DownloadListener;
import com.wangjing.utilslibrary.Logger;
import lib.utils.common.MainThreadExecutor;

public class DownloadCallback implements DownloadListener {

    /**
     * Source of the entity and views updated here.
     */
    final DownloadClickListener listener;

    public DownloadCallback(DownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(@NonNull String path) {
        MainThreadExecutor.getInstance().post(new SuccessTask(this, path));
    }

    @Override
    public void onFailure(@NonNull String message) {
        Logger.e("PicDownloader............." + message);
        // Back to state 0 and the undownloaded panel text, so a further tap starts it again.
        listener.entity.state = 0;
        listener.stateView.setText("查看原图");
        MainThreadExecutor.getInstance().post(new EmptyTask());
    }

    @Override
    public void onProgress(int percent) {
        if (percent == 100) {
            listener.entity.state = 2;
            listener.stateView.setText("已完成");
            MainThreadExecutor.getInstance().postDelayed(new HideViewTask(this), 1000);
        } else {
            // For example 42 gives "42%", which is stored in entity.progress so a rebuilt page can
            // show it.
            String content = percent + "%";
            listener.entity.progress = content;
            listener.stateView.setText(content);
        }
    }
}
