package com.pelmevex.app27848.activity.redpacket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Holds the red packet's body over its header. Type 2 (a story to show) starts open, with the body moved down
 * to uncover the story; close() brings the body back up, open() down again. Types 0 and 1 stay closed, the body
 * moved by the given offset.
 */
public class MoveGroupView extends RelativeLayout {

    public interface ViewStateListener {
        void onMoveStart();

        void onProgress(float alphaFloat);

        void close();

        void open();
    }

    private View body;
    private int type;
    private int offset;
    private boolean isOpen;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindView(View body, int type, int offset) {
        this.body = body;
        this.type = type;
        this.offset = offset;
        isOpen = type == 2;
        body.setTranslationY(offset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void open() {
        if (type != 2 || isOpen) {
            return;
        }
        move(true);
    }

    public void close() {
        if (!isOpen) {
            return;
        }
        move(false);
    }

    private void move(boolean open) {
        isOpen = open;
        if (listener != null) {
            listener.onMoveStart();
        }
        body.setTranslationY(open ? offset : offset - body.getTop() / 2f);
        if (listener != null) {
            listener.onProgress(open ? 0f : 1f);
            if (open) {
                listener.open();
            } else {
                listener.close();
            }
        }
    }
}
