/*
 * Wraps a WebView whose loaded page does the editing, driven by JavaScript calls on a global RE
 * object. loadEditUrl clears the ready flag and onPageFinished sets it. onPageFinished also
 * reapplies any HTML cached earlier and then tells the load listener. Until then exec drops every
 * command. In the other direction, the page calls Bridge, which switches to the main thread,
 * caches the HTML and plain text and passes them to the text-change listener.
 */
package com.pelmevex.app27848.newforum.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;

/**
 * The post editor: a web page (the publish configuration's edit_url) that edits the body. The page reports
 * its content through the "RichEditorBridge" object; this view keeps the last content it reported.
 */
public class RichEditor extends WebView {

    public interface AfterInitialLoadListener {
        void onAfterInitialLoad(boolean isReady);
    }

    public interface OnTextChangeListener {
        void onTextChange(String text);

        void onTextChangeWithoutHtml(String text);

        void onTextNumber(int count);
    }

    public interface OnScrollChangeCallBack {
        void onScroll(int scrollY);
    }

    /**
     * Only onPageFinished sets this and only loadEditUrl clears it. Commands sent while it is
     * false are discarded, not queued.
     */
    private boolean isReady = false;
    private boolean needTouchEvent = true;
    /**
     * The last HTML known on the Java side, either passed to setHtml or reported by the page. Both
     * writers turn null into an empty string, so it is never null.
     */
    private String mContents = "";
    private String mText = "";
    private AfterInitialLoadListener mLoadListener;
    private OnTextChangeListener mTextChangeListener;
    private OnScrollChangeCallBack mScrollChangeCallBack;
    /**
     * JavascriptInterface methods run on a WebView thread rather than the main thread, so Bridge
     * posts its work here before touching fields and listeners.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        addJavascriptInterface(new Bridge(), "RichEditorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                isReady = true;
                // Cached content is pushed into the freshly loaded page only when it is non-empty.
                // Otherwise the page keeps whatever it starts with.
                if (!TextUtils.isEmpty(mContents)) {
                    // toJSONString turns the HTML into a quoted and escaped string literal, so
                    // quotes and line breaks in the content stay inside the single argument.
                    exec("RE.setHtml(" + JSON.toJSONString(mContents) + ");");
                }
                if (mLoadListener != null) {
                    mLoadListener.onAfterInitialLoad(true);
                }
            }
        });
    }

    /** What the editor page calls. */
    public class Bridge {
        @JavascriptInterface
        public void onTextChange(final String html, final String text, final int count) {
            mHandler.post(() -> {
                mContents = html == null ? "" : html;
                mText = text == null ? "" : text;
                if (mTextChangeListener != null) {
                    mTextChangeListener.onTextChange(mContents);
                    mTextChangeListener.onTextChangeWithoutHtml(mText);
                    mTextChangeListener.onTextNumber(count);
                }
            });
        }
    }

    public void setOnInitialLoadListener(AfterInitialLoadListener listener) {
        mLoadListener = listener;
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mTextChangeListener = listener;
    }

    public void setScrollChangeCallBack(OnScrollChangeCallBack callBack) {
        mScrollChangeCallBack = callBack;
    }

    public void setNeedTouchEvent(boolean needTouchEvent) {
        this.needTouchEvent = needTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When switched off, the WebView's own touch handling is skipped and the event is reported
        // as not handled.
        return needTouchEvent && super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeCallBack != null) {
            // Only the new vertical offset t is passed on; horizontal scrolling is not reported.
            mScrollChangeCallBack.onScroll(t);
        }
    }

    public void loadEditUrl(String url) {
        // Cleared before loading, so commands issued while the new page loads are dropped until
        // onPageFinished runs again.
        isReady = false;
        loadUrl(url == null ? "about:blank" : url);
    }

    public boolean isReady() {
        return isReady;
    }

    public void setHtml(String html) {
        mContents = html == null ? "" : html;
        // The cache is written before exec, so HTML set before the page is ready is still applied
        // when onPageFinished runs.
        exec("RE.setHtml(" + JSON.toJSONString(mContents) + ");");
    }

    public String getHtml() {
        // Returns the cached copy without asking the page. It is refreshed only when the page
        // reports back through Bridge.
        return mContents;
    }

    /** Asks the page to report its content again (through the bridge). */
    public void getText() {
        exec("RE.getText();");
    }

    public void insertAllImages(String json) {
        // The string is placed into the script as it is, not quoted like insertAt's arguments, so
        // it must already be a JavaScript value such as a JSON array or object.
        exec("RE.insertAllImages(" + json + ");");
    }

    public void insertVideo(String json) {
        exec("RE.insertVideo(" + json + ");");
    }

    public void insertAt(String uid, String name) {
        exec("RE.insertAt(" + JSON.toJSONString(uid) + "," + JSON.toJSONString(name) + ");");
    }

    public void insertTopic(String direct, String title) {
        exec("RE.insertTopic(" + JSON.toJSONString(direct) + "," + JSON.toJSONString(title) + ");");
    }

    /**
     * Emoji go into the page through its generic insertText call, as plain text.
     */
    public void insertEmoji(String emoji) {
        exec("RE.insertText(" + JSON.toJSONString(emoji) + ");");
    }

    public void undo() {
        exec("RE.undo();");
    }

    public void redo() {
        exec("RE.redo();");
    }

    public void focusEditor() {
        requestFocus();
        exec("RE.focus();");
    }

    private void exec(String js) {
        if (isReady) {
            // The script's result is ignored (null callback).
            evaluateJavascript(js, null);
        }
    }
}
