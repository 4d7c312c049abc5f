package modules.app.main.helper.video;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while a video plays on the activity. */
public class VideoPlayHelper {
    private final Activity activity;

    public VideoPlayHelper(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stop() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
