package lib.utils.tools.path;

public class PathUtils {
    /** A local path without any file:// prefix. */
    public static String toPath(String path) {
        if (path == null) return "";
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
