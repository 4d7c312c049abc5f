/*
 * Opens an image file in another app through a FileProvider content Uri; the authority string must
 * match a provider the app declares.
 */
package libs.app.core.helper;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;

/** Opens a saved file in the system viewer. */
public class AgreementOpener {
    public static void openImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, "com.pelmevex.app27848.fileprovider", new File(path)), "image/*");
        // NEW_TASK lets a non-activity context start the viewer, and the read grant lets the
        // viewer open the Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
