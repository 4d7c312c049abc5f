package common.base.core.device;

import android.content.Context;
import android.provider.Settings;

/** Device fingerprint sent with log-in and sign-up ("black_box"): the Android id here, no anti-fraud SDK. */
public class BlackBoxHelper {

    public static String getBlackBox(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
