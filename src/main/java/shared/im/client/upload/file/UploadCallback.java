/*
 * Upload events: start, a progress value, then a success url or a failure message.
 */
package shared.im.client.upload.file;

public interface UploadCallback {
    void onStart();

    void onSuccess(String url);

    void onFailure(String msg);

    void onProgress(int progress);
}
