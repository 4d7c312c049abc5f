// Stand-in for the maker's base-library web reply panel (an H5 reply page in a dialog). No web page is loaded
// here: it keeps the panel's settings and reports a reply to its listener only through reply(..).
package com.qianfanyun.base.wedgit;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;

import lib.base.app.reply.ReplyHelper;

public class JsReplyView extends DialogFragment {

    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    private ReplyConfig config;
    private OnReplyListener onReplyListener;

    public JsReplyView() {
    }

    public void show(FragmentManager manager, ReplyConfig config, ReplyHelper helper, boolean isReply, int replyType,
                     int forumId, int targetId, String replyId, String authorId, String quoteId, String content, Object extra) {
        this.config = config;
        if (!isAdded()) {
            show(manager, "js_reply");
        }
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    public ReplyConfig getConfig() {
        return config;
    }

    public void reply(PaiReplyCallBackEntity data) {
        if (onReplyListener != null) {
            onReplyListener.onReply(data);
        }
        dismissAllowingStateLoss();
    }
}
