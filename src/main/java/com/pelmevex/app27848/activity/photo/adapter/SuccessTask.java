/*
 * Applies a finished download on the main thread, skipped if the activity is destroyed: it marks
 * the entity state 2 and loads the file into the page's photo view.
 */
package com.pelmevex.app27848.activity.photo.adapter;

public class SuccessTask implements Runnable {
    final DownloadCallback callback;
    final String path;

    public SuccessTask(DownloadCallback callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void run() {
        if (!PhotoSeeAndSaveChatAdapter.getActivity(callback.listener.adapter).isDestroyed()) {
            callback.listener.entity.state = 2;
            callback.listener.photoView.setImage(path, false);
        }
    }
}
