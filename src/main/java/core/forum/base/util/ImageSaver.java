/*
 * save copies a file path or a content/file uri byte by byte into PathConfig.saveDir. It reports
 * on the callback on the calling thread. saveBitmap does all its work before returning and stores
 * the outcome in the Callable it returns.
 */
package core.forum.base.util;

import android.graphics.Bitmap;
import android.net.Uri;

import com.pelmevex.app27848.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

import lib.utils.PathConfig;

/** Saves images: a bitmap as JPEG (as a task), or a file path or content/file uri copied into the app's save folder. */
public class ImageSaver {

    public interface Callback {
        void onSuccess(String path);

        void onError(String msg);
    }

    public static void save(String pathOrUri, Callback callback) {
        try {
            // A plain path has no scheme and is opened as a file. Anything with a scheme goes
            // through the ContentResolver.
            Uri uri = Uri.parse(pathOrUri);
            InputStream in = uri.getScheme() == null
                    ? new java.io.FileInputStream(pathOrUri)
                    : MyApplication.getInstance().getContentResolver().openInputStream(uri);
            File dir = new File(PathConfig.saveDir);
            dir.mkdirs();
            String name = new File(uri.getPath() == null ? pathOrUri : uri.getPath()).getName();
            // The millisecond prefix keeps two saves of the same name apart. For example, a.jpg is
            // saved as <millis>_a.jpg.
            File out = new File(dir, System.currentTimeMillis() + "_" + name);
            // Both streams are closed even when a read or write fails. The input is closed even if
            // the output file can't be created.
            try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = input.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
            callback.onSuccess(out.getAbsolutePath());
        } catch (Exception e) {
            callback.onError("保存失败");
        }
    }

    /**
     * Writes bitmap to file as JPEG at quality now (recycling it after if asked); the task it returns gives the
     * file's path, or the failure. Callers that only save may ignore the task.
     */
    public static Callable<String> saveBitmap(final Bitmap bitmap, final File file, final int quality, final boolean recycle) {
        String path = null;
        IOException failure = null;
        File dir = file.getParentFile();
        try {
            // A null bitmap, or a parent folder that can't be created, becomes an IOException that
            // the returned task carries.
            if (bitmap == null || dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + file);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                    throw new IOException("cannot encode " + file);
                }
            } finally {
                // With recycle set, the bitmap is recycled whether the compress call succeeds or
                // fails.
                if (recycle) {
                    bitmap.recycle();
                }
            }
            path = file.getAbsolutePath();
        } catch (IOException e) {
            failure = e;
        }
        final String saved = path;
        final IOException error = failure;
        // The task only replays the stored result: each call returns the same path or throws the
        // same exception.
        return new Callable<String>() {
            @Override
            public String call() throws IOException {
                if (error != null) {
                    throw error;
                }
                return saved;
            }
        };
    }
}
