/*
 * Loads a page into a full-size web view, with a share icon layered over its top end corner. The
 * icon stays hidden until setShareIconVisiable shows it; from then on, each tap calls the callback
 * with null.
 */
package com.pelmevex.app27848.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelmevex.app27848.R;

import lib.base.common.callback.data.DataCallback;

/** Plays a video page by its url in a web view, with a share icon. */
public class WebViewPlayView extends FrameLayout {
    private final WebView webView;
    private final ImageView shareIcon;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.mipmap.praise_icon);
        shareIcon.setVisibility(GONE);
        // The icon is added after the web view, so it is drawn above it.
        addView(shareIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void setData(String url) {
        webView.loadUrl(url);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setShareIconVisiable(DataCallback callback) {
        shareIcon.setVisibility(VISIBLE);
        // null is passed because this view keeps no video object.
        shareIcon.setOnClickListener(v -> callback.getData(null));
    }
}
