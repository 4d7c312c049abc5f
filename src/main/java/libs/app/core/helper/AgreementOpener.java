package libs.app.core.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/** Opens a saved file in the system viewer. */
public class AgreementOpener {
    public static void openImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
