package com.pelmevex.app27848.webviewlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelmevex.app27848.base.BaseActivity;

/** A web page in its own screen: extra url (and title), shown in the system WebView. */
public class SystemWebviewActivity extends BaseActivity {

    /**
     * Opens url. The flags (hide the title bar, hide the share button, show the close button,
     * a type, whether to keep the page, a source tag) are passed on as extras.
     */
    public static void jump(Context context, String url, String title, boolean hideTitle, boolean hideShare, boolean showClose,
                            int type, boolean keepPage, String source) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hide_title", hideTitle);
        intent.putExtra("hide_share", hideShare);
        intent.putExtra("show_close", showClose);
        intent.putExtra("type", type);
        intent.putExtra("keep_page", keepPage);
        intent.putExtra("source", source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
