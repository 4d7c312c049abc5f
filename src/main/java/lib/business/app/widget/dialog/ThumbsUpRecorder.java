package lib.business.app.widget.dialog;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

/** The last like answer the server gave. */
public class ThumbsUpRecorder {

    private static ThumbsUpEntity last;

    public static void record(ThumbsUpEntity entity) {
        last = entity;
    }

    public static ThumbsUpEntity getLast() {
        return last;
    }
}
