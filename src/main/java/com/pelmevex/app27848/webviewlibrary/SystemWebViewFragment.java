/*
 * Shows one page in a WebView built in code, with the address carried in the fragment arguments
 * under "url". The factory methods write the arguments and onCreateView reads them back through
 * getUrl, so a fragment made with no arguments shows a blank WebView. The ScrollHelper listener
 * methods hand the same WebView to the scroll helper, and it is null until the view has been
 * created.
 */
package com.pelmevex.app27848.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import lib.app.home.scroll.ScrollHelper;

/** A web page inside a screen or a tab: the url its start method gives, in the system WebView. */
public class SystemWebViewFragment extends Fragment implements ScrollHelper.Listener {
    private WebView webView;

    public static SystemWebViewFragment newInstance(String url, String title, boolean showTitle) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("show_title", showTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        SystemWebViewFragment fragment = newInstance(url, title, showTitle);
        // getArguments is not null here because newInstance has just set the bundle.
        fragment.getArguments().putBoolean("is_tab", isTab);
        return fragment;
    }

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        // With a client set, links the page opens load in this WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getUrl();
        // A null or empty address leaves the WebView blank instead of calling loadUrl.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }

    @Override
    public View getScrollableView() {
        return webView;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false before onCreateView has run, when there is no WebView yet.
        return webView != null && webView.canScrollVertically(direction);
    }
}
