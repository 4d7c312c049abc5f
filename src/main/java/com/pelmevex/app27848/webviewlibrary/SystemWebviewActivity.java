package com.pelmevex.app27848.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/** Web page screen: shows the page given in the "url" extra, titled by the page. */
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
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_webview);
        setSlideBack();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setBaseBackToolbar(toolbar, "");
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                toolbar.setTitle(view.getTitle());
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
