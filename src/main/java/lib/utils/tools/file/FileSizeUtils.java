/*
 * Shows a byte count in one unit: 512 gives "512B", 1536 gives "1.5K" and 3145728 gives "3.0M",
 * with the default locale's decimal mark.
 */
package lib.utils.tools.file;

import java.util.Locale;

public class FileSizeUtils {
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.getDefault(), "%.1fK", bytes / 1024f);
        return String.format(Locale.getDefault(), "%.1fM", bytes / 1024f / 1024f);
    }
}
