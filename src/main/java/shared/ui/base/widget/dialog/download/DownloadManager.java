/*
 * Downloads a url into the app cache folder on a new thread for each call. onStartDownload runs on
 * the caller's thread before that thread starts. Progress, success and failure are posted to the
 * main looper in the order they happen, so success or failure arrives after the last progress
 * event.
 */
package shared.ui.base.widget.dialog.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import lib.utils.PathConfig;

/** Downloads a url into the cache folder on a worker thread and reports on the main thread. */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(final String url, final DownloadCallback callback) {
        // Called synchronously, before any network work, with the url itself as the task object.
        callback.onStartDownload(url);
        new Thread(() -> {
            try {
                File dir = new File(PathConfig.CACHE_PATH);
                dir.mkdirs();
                // The name joins the url's hash in hex with the last segment of its path. The same
                // file name fetched from different urls gets different files, and fetching the
                // same url again overwrites its earlier file.
                File out = new File(dir, Integer.toHexString(url.hashCode()) + "_" + new File(new URL(url).getPath()).getName());
                try (InputStream in = new URL(url).openStream(); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[8192];
                    long now = 0;
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                        now += n;
                        final long done = now;
                        // Posted once per chunk read, with the running byte count; total is -1
                        // because the content length is never read.
                        main.post(() -> callback.onDownloadProgress(done, -1, false));
                    }
                }
                main.post(() -> callback.onDownloadSuccess(out.getAbsolutePath()));
            } catch (Exception e) {
                // Any exception ends here, including a malformed url, a connection error or a
                // write error.
                main.post(() -> callback.onDownloadFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
