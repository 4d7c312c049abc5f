package lib.utils;

import java.io.File;

/** Folders the app writes to (each ends with a separator). */
public class PathConfig {
    private static final String ROOT = System.getProperty("java.io.tmpdir") + File.separator + "app27848" + File.separator;
    public static final String CACHE_PATH = ROOT + "cache" + File.separator;
    public static final String IMAGE_CACHE_DIR = ROOT + "image_cache" + File.separator;
    public static final String VIDEO_SAVE_DIR = ROOT + "video" + File.separator;
    public static final String saveDir = ROOT + "save" + File.separator;
}
