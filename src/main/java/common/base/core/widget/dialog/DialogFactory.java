package common.base.core.widget.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogFactory {

    /** A spinner dialog; callers set the message and show it. */
    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
