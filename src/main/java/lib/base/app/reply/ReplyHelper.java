package lib.base.app.reply;

import android.content.Context;

/** The reply sender a reply panel uses for one screen. */
public class ReplyHelper {

    private final Context context;

    private ReplyHelper(Context context) {
        this.context = context;
    }

    public static ReplyHelper obtain(Context context) {
        return new ReplyHelper(context);
    }

    public Context getContext() {
        return context;
    }
}
