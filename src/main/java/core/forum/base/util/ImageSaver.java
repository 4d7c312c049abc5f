package core.forum.base.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class ImageSaver {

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
