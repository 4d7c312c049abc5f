package shared.util.common.image;

public class ImageUrlUtils {
    /** A protocol-relative url gets https; other values stay as they are. */
    public static String formatUrl(String url) {
        if (url != null && url.startsWith("//")) return "https:" + url;
        return url == null ? "" : url;
    }
}
