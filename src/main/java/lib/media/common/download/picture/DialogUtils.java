/*
 * One shared Downloader streams a URL into a file on a new thread per call, creating parent
 * folders first. onStart runs on the calling thread, while progress, success and failure are
 * posted to the main looper. Partial progress is sent only while the length is known, and 100
 * comes right before onSuccess.
 */
package lib.media.common.download.picture;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Holds the picture downloader: it writes a url to a path on a worker thread and reports on the main thread. */
public class DialogUtils {
    public static final Downloader downloader = new Downloader();

    public static class Downloader {
        private final Handler main = new Handler(Looper.getMainLooper());

        public void download(final String url, final String path, final DownloadListener listener) {
            listener.onStart();
            new Thread(() -> {
                try {
                    File out = new File(path);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    URLConnection connection = new URL(url).openConnection();
                    // This is -1 when the server sends no length, which turns off partial
                    // progress.
                    long total = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            os.write(buffer, 0, n);
                            done += n;
                            if (total > 0 && done < total) {
                                // For example, 4096 of 10000 bytes gives 40; multiplying before
                                // dividing keeps integer division from dropping the value to 0.
                                final int percent = (int) (done * 100 / total);
                                main.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                    main.post(() -> {
                        listener.onProgress(100);
                        listener.onSuccess(path);
                    });
                } catch (Exception e) {
                    // String.valueOf turns a null message into the text "null" instead of passing
                    // null on.
                    main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
                }
            }).start();
        }
    }
}
