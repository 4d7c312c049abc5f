/*
 * Shows the app name centred in a RelativeLayout and paints the bar background from a module's bar
 * colours. applyModule, and its alias bindModule, stores the module and calls refresh, which reads
 * only the first bar colour. refreshUserInfo repeats refresh with the stored module. Touches go
 * first to a GestureDetector, whose double tap calls the listener set by setOnDoubleClickListener.
 */
package com.pelmevex.app27848.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app27848.R;
import com.qianfanyun.skinlibrary.bean.config.Module;

import common.app.core.widget.doubleclick.OnDoubleClickListener;

/**
 * Title bar at the top of a main tab page: the app's name on the bar colour of the page's module; a double tap
 * on it tells the page (usually to scroll back to the top).
 */
public class MainTabBar extends RelativeLayout {

    private final TextView titleView;
    private final GestureDetector detector;
    /**
     * Read at tap time, so it can be set or replaced at any point; while it is null a double tap
     * does nothing but still consumes the touch.
     */
    private OnDoubleClickListener onDoubleClickListener;
    /**
     * Kept so refresh and refreshUserInfo can repaint later without being handed the module again.
     */
    private Module module;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setText(R.string.app_name);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_main_tab_title));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, params);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector receive the rest of the gesture;
                // returning false here would keep it from ever seeing a second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.onDoubleClickListener = listener;
    }

    public void applyModule(Module module) {
        this.module = module;
        refresh();
    }

    public void bindModule(Module module) {
        applyModule(module);
    }

    public void refresh() {
        String[] colors = module == null ? null : module.getBar_color();
        // Only the first entry counts. A null module, a null or empty array, or a value not
        // starting with "#" (for example "red") returns early and leaves the previous background
        // as it was.
        String color = colors == null || colors.length == 0 ? null : colors[0];
        if (color == null || !color.startsWith("#")) {
            return;
        }
        try {
            // A value that starts with "#" but does not parse, such as "#12", throws
            // IllegalArgumentException; it is caught, so the bar keeps its old colour instead of
            // crashing.
            setBackgroundColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void refreshUserInfo() {
        refresh();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first; when it does not consume the event, the
        // RelativeLayout's own handling runs.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
