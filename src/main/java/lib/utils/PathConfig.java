package lib.utils;

import com.pelmevex.app27848.MyApplication;

/** The app's storage folders, each ending with a separator. */
public class PathConfig {

    public static final String IMAGE_CACHE_DIR = MyApplication.getInstance().getCacheDir().getAbsolutePath() + "/image/";
}
