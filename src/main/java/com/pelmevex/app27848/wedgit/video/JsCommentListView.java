/*
 * Shows a post's comment page in a web view inside a dialog titled with the reply count, and
 * passes reply success on to a Kotlin callback. show builds a new dialog and web view on every
 * call. onReplied is the hook that fires the callback.
 */
package com.pelmevex.app27848.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.webkit.WebView;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A post's comments as the site's web page (baseUrl + replyUrl), in a dialog.
 */
public class JsCommentListView {

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int replyNum;
    private final int targetId;
    private final String baseUrl;
    private final String replyUrl;
    private int forumId;
    private Function0<Unit> onReplySuccess;
    private Dialog dialog;

    public JsCommentListView(Context context, FragmentManager fragmentManager, int replyNum, int targetId, String baseUrl, String replyUrl) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.replyNum = replyNum;
        this.targetId = targetId;
        this.baseUrl = baseUrl;
        this.replyUrl = replyUrl;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setOnReplySuccess(Function0<Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public void show() {
        // Every call creates a new dialog; the field keeps only the latest one.
        dialog = new Dialog(context);
        dialog.setTitle(replyNum + "条评论");
        WebView webView = new WebView(context);
        dialog.setContentView(webView);
        // A null baseUrl is treated as empty, so the page URL is then replyUrl alone.
        webView.loadUrl((baseUrl == null ? "" : baseUrl) + replyUrl);
        dialog.show();
    }

    /** The page reports a sent reply. */
    public void onReplied() {
        // If no callback is registered, a reported reply is dropped.
        if (onReplySuccess != null) {
            onReplySuccess.invoke();
        }
    }
}
