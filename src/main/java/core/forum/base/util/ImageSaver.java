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
            Uri uri = Uri.parse(pathOrUri);
            InputStream in = uri.getScheme() == null
                    ? new java.io.FileInputStream(pathOrUri)
                    : MyApplication.getInstance().getContentResolver().openInputStream(uri);
            File dir = new File(PathConfig.saveDir);
            dir.mkdirs();
            String name = new File(uri.getPath() == null ? pathOrUri : uri.getPath()).getName();
            File out = new File(dir, System.currentTimeMillis() + "_" + name);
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

    /** Writes the bitmap as a JPEG file; returns whether it was written. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }

    /** A task that writes bitmap to file as JPEG at quality (recycling it after if asked) and gives the file's path. */
    public static Callable<String> saveBitmap(final Bitmap bitmap, final File file, final int quality, final boolean recycle) {
        return new Callable<String>() {
            @Override
            public String call() throws IOException {
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                        throw new IOException("cannot encode " + file);
                    }
                } finally {
                    if (recycle) {
                        bitmap.recycle();
                    }
                }
                return file.getAbsolutePath();
            }
        };
    }
}
