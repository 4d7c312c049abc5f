/*
 * Makes a Uri from text: anything containing "://" is parsed as it is, other paths become file
 * Uris, and null gives null.
 */
package lib.utils.common.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UriUtils {
    public static Uri fromPath(Context context, String path) {
        if (path == null) return null;
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
