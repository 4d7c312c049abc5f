/* Stand-in for the maker's utils library: copies a video file into the app's video folder (the "gallery"). */
package com.wangjing.utilslibrary.video;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import lib.utils.PathConfig;

public class VideoUtils {
    public interface SaveCallback {
        void onFail();

        void onSuccess();
    }

    public static void saveVideoToGallery(Context context, String path, SaveCallback callback) {
        try {
            File dir = new File(PathConfig.VIDEO_SAVE_DIR);
            dir.mkdirs();
            File src = new File(path);
            Files.copy(src.toPath(), new File(dir, src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            callback.onSuccess();
        } catch (Exception e) {
            callback.onFail();
        }
    }
}
