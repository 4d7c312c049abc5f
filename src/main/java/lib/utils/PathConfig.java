/*
 * Builds the app's folder paths under its cache directory once, when the class is first used, so
 * the application instance must exist by then; nothing here creates the folders.
 */
package lib.utils;

import com.pelmevex.app27848.MyApplication;

/** The app's storage folders, each ending with a separator. */
public class PathConfig {

    private static final String ROOT = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/";
    public static final String IMAGE_CACHE_DIR = ROOT + "image/";
    public static final String CACHE_PATH = ROOT + "cache/";
    public static final String VIDEO_SAVE_DIR = ROOT + "video/";
    public static final String saveDir = ROOT + "save/";
}
