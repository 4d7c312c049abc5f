/*
 * Hides the callback's download panel; DownloadCallback posts this one second after progress
 * reaches 100.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import android.view.View;

public class HideViewTask implements Runnable {
    final DownloadCallback callback;

    public HideViewTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.layout.setVisibility(View.GONE);
    }
}
