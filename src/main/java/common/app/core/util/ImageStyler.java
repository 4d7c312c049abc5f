package common.app.core.util;

import android.widget.ImageView;

import com.pelmevex.app27848.R;

/** Background image of the log-in and sign-up screens. */
public class ImageStyler {

    public static void applyBackground(ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.bg_login);
        }
    }
}
