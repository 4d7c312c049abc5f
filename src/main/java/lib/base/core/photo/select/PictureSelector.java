package lib.base.core.photo.select;

import android.content.Intent;

import com.pelmevex.app27848.MyApplication;
import com.qianfan.qfim.qiniu.uploadtoken.Position;

/**
 * Picks photos or videos from the device; setCallback opens the picker and the picked files come back to the
 * callback.
 */
public class PictureSelector {
    private static PictureSelector mInstance;

    Position position = Position.FORUM;
    int maxCount = 9;
    boolean video = false;
    PhotoSelectCallback callback;

    public static synchronized PictureSelector getInstance() {
        if (mInstance == null) {
            mInstance = new PictureSelector();
        }
        return mInstance;
    }

    public PictureSelector setPosition(Position position) {
        this.position = position;
        this.video = false;
        return this;
    }

    public PictureSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PictureSelector setVideo(boolean video) {
        this.video = video;
        return this;
    }

    public PictureSelector setCallback(PhotoSelectCallback callback) {
        this.callback = callback;
        if (maxCount > 0) {
            Intent intent = new Intent(MyApplication.getInstance(), PictureSelectorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
        }
        return this;
    }
}
