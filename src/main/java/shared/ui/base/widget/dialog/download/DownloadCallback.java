/*
 * Download events from DownloadManager: the start, bytes received so far, then either the saved
 * file's path or a failure message.
 */
package shared.ui.base.widget.dialog.download;

public abstract class DownloadCallback {
    public abstract void onStartDownload(Object task);

    public abstract void onDownloadProgress(long now, long total, boolean slowNetwork);

    public abstract void onDownloadSuccess(String path);

    public abstract void onDownloadFailure(String msg);

    public abstract void onCancel();
}
