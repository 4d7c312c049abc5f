/*
 * Callbacks for a download's start, progress percentage, success path and failure.
 */
package lib.media.common.download.picture;

public interface DownloadListener {
    void onStart();

    void onSuccess(String path);

    void onFailure(String message);

    void onProgress(int percent);
}
