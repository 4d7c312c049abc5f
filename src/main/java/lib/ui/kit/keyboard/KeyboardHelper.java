/*
 * Hides the soft keyboard and tracks its height through a global layout listener on the activity's
 * decor view. The height is the root view's height minus the bottom of the visible frame and, from
 * API 23, the stable bottom inset. Each activity keeps one listener in a map so it can be removed
 * later, and a listener reports only when the height changes.
 */
package lib.ui.kit.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import java.util.WeakHashMap;

public class KeyboardHelper {

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    private static final WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener> listeners = new WeakHashMap<>();

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view's token is used, so the call still targets
            // this window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Reports the keyboard's height (0 when closed) whenever it changes. */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        // Detaches any earlier listener first, so registering again replaces it instead of adding
        // a second report.
        unregisterSoftInputChangedListener(activity);
        final View decor = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // A computed height is never below 0, so -1 makes the first layout always report,
            // including 0 for a closed keyboard.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                decor.getWindowVisibleDisplayFrame(frame);
                int navBar = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    if (insets != null) {
                        navBar = insets.getStableInsetBottom();
                    }
                }
                // Subtracting the navigation bar keeps a closed keyboard at 0; for example, root
                // 2400, frame bottom 1500 and bar 130 give 770.
                int height = Math.max(0, decor.getRootView().getHeight() - frame.bottom - navBar);
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Keyed by activity so that unregister can find and detach exactly this listener.
        listeners.put(activity, layoutListener);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = listeners.remove(activity);
        if (layoutListener != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }
}
