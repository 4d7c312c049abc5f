/*
 * Callback that receives a ready file together with a message.
 */
package lib.base.core.photo.listener;

import java.io.File;

public interface OnFileReadyListener {
    void onFileReady(File file, String message);
}
