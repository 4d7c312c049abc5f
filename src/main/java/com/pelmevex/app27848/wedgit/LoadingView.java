/*
 * Full-size overlay that keeps one state (none, loading, failed or empty) and shows centred text,
 * an optional image and an optional back button. Every show variant ends in the private show
 * method, which records the state, sets the text, hides the image, picks a white or transparent
 * background and brings the overlay to the front. The dismiss methods return the state to none and
 * hide the overlay. A tap is passed to the failed or empty listener according to the current
 * state, and does nothing while loading.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers a screen's content while it loads: one line of text per state (loading, failed, empty).
 */
public class LoadingView extends FrameLayout {

    /**
     * State codes returned by getState; STATE_NONE goes with a hidden overlay.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_EMPTY = 3;

    public static final String TEXT_LOADING = "加载中...";
    public static final String TEXT_FAILED = "加载失败，点击重试";
    public static final String TEXT_EMPTY = "暂无数据";

    private LinearLayout content;
    private ImageView imageView;
    private TextView textView;
    private TextView backView;
    /**
     * Read by the click handler and by isShowing, so it changes together with the visibility in
     * show and dismissLoadingView.
     */
    private int state = STATE_NONE;
    /**
     * Set only by the int failed variants and cleared only by resetState.
     */
    private int errorCode;
    private View.OnClickListener onFailedClickListener;
    private View.OnClickListener onEmptyClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable lets the overlay take the taps meant for the content it covers.
        setClickable(true);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setVisibility(GONE);
        content.addView(imageView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        content.addView(textView);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backView = new TextView(context);
        backView.setText("返回");
        backView.setPadding(30, 20, 30, 20);
        backView.setVisibility(GONE);
        // Added after the content so it is drawn over it in the top-left corner; its padding
        // values are pixels.
        addView(backView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == STATE_FAILED && onFailedClickListener != null) {
                    onFailedClickListener.onClick(v);
                } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                    onEmptyClickListener.onClick(v);
                }
            }
        });
        // Starts hidden until one of the show methods runs.
        setVisibility(GONE);
    }

    private void show(int newState, String text, boolean transparent) {
        state = newState;
        textView.setText(text);
        // Hiding the image on every show keeps an image from an earlier empty state off later
        // states. The image variant of showEmpty sets the image again after this call.
        imageView.setVisibility(GONE);
        setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
        content.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        // Raising the overlay puts it above siblings that were added after it in the parent.
        bringToFront();
    }

    public void showLoading() {
        showLoading(false);
    }

    /** @param transparent keep the content behind visible */
    public void showLoading(boolean transparent) {
        show(STATE_LOADING, TEXT_LOADING, transparent);
    }

    /**
     * Shows the loading state together with a back button moved down by paddingTop.
     */
    public void showLoading(View.OnClickListener backListener, int paddingTop) {
        showLoading(false);
        setBackListener(backListener, paddingTop);
    }

    public void showFullLoading(boolean transparent) {
        showLoading(transparent);
    }

    public void showLoadingState(boolean transparent) {
        showLoading(transparent);
    }

    public void showReloading() {
        showLoading(false);
    }

    public void showFailed() {
        showFailed(false, 0);
    }

    public void showFailed(int code) {
        showFailed(false, code);
    }

    public void showFailed(boolean transparent) {
        showFailed(transparent, 0);
    }

    public void showFailed(boolean transparent, int code) {
        errorCode = code;
        // Example: code 500 shows TEXT_FAILED followed by "(500)", while code 0 shows TEXT_FAILED
        // alone.
        show(STATE_FAILED, code != 0 ? TEXT_FAILED + "(" + code + ")" : TEXT_FAILED, transparent);
    }

    public void showFailed(boolean transparent, String text) {
        // This variant leaves errorCode at its previous value. A null or empty text falls back to
        // TEXT_FAILED.
        show(STATE_FAILED, text == null || text.isEmpty() ? TEXT_FAILED : text, transparent);
    }

    public void showFailedWithText(boolean transparent, String text) {
        showFailed(transparent, text);
    }

    public void showRetFailed(boolean transparent, int ret) {
        showFailed(transparent, ret);
    }

    public void showServerError(boolean transparent, int ret) {
        showFailed(transparent, ret);
    }

    public void showEmpty() {
        showEmpty(TEXT_EMPTY, false);
    }

    public void showEmpty(boolean transparent) {
        showEmpty(TEXT_EMPTY, transparent);
    }

    public void showEmpty(String text) {
        showEmpty(text, false);
    }

    public void showEmpty(String text, boolean transparent) {
        // A null or empty text falls back to TEXT_EMPTY.
        show(STATE_EMPTY, text == null || text.isEmpty() ? TEXT_EMPTY : text, transparent);
    }

    public void showEmpty(boolean transparent, String text) {
        showEmpty(text, transparent);
    }

    public void showEmpty(int imageRes, String text, boolean transparent) {
        showEmpty(text, transparent);
        // Resource id 0 leaves the image hidden, since show has just hidden it.
        if (imageRes != 0) {
            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
        }
    }

    public void showEmptyWithTip(String text, boolean transparent) {
        showEmpty(text, transparent);
    }

    public void showEmptyMessage(String text, boolean transparent) {
        showEmpty(text, transparent);
    }

    public void showMessage(String text, boolean transparent) {
        showEmpty(text, transparent);
    }

    public void showNotFound(boolean transparent) {
        showEmpty("内容不存在", transparent);
    }

    public void showContent() {
        dismissLoadingView();
    }

    public void setContentVisible(boolean visible) {
        // Hides only the column of text and image; the overlay itself, its background and its tap
        // handling stay.
        content.setVisibility(visible ? VISIBLE : GONE);
    }

    public void updateEmptyLayout() {
        // Raises the overlay again only in the empty state; other states are left where they are.
        if (state == STATE_EMPTY) {
            bringToFront();
        }
    }

    public void dismissLoadingView() {
        // Resets the state but keeps errorCode and the listeners.
        state = STATE_NONE;
        setVisibility(GONE);
    }

    public void dismissFailedView() {
        // Leaves a loading or empty overlay in place.
        if (state == STATE_FAILED) {
            dismissLoadingView();
        }
    }

    public void resetState() {
        dismissLoadingView();
        errorCode = 0;
    }

    public boolean isShowing() {
        // True only when the view is visible and in a state other than none, so setVisibility
        // alone does not make it count as showing.
        return getVisibility() == VISIBLE && state != STATE_NONE;
    }

    public int getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setOnFailedClickListener(View.OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnFailedClickListener(View.OnClickListener listener, int paddingTop) {
        onFailedClickListener = listener;
        // The top padding applies to the whole overlay, so the centred content moves down within
        // the remaining height.
        setPaddingTop(paddingTop);
    }

    public void setOnEmptyClickListener(View.OnClickListener listener) {
        onEmptyClickListener = listener;
    }

    public void setBackListener(View.OnClickListener listener, int paddingTop) {
        ((LayoutParams) backView.getLayoutParams()).topMargin = paddingTop;
        backView.setOnClickListener(listener);
        // A null listener hides the back button, though its top margin is still changed.
        backView.setVisibility(listener != null ? VISIBLE : GONE);
    }

    public void setPaddingTop(int paddingTop) {
        // Changes only the top padding and keeps the other three sides.
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
    }
}
