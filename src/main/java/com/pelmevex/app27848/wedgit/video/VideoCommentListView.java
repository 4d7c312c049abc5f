/*
 * Shows a video's replies in a dialog that is built entirely in code: a count line on top, a
 * scrolling column of rows in the form "name：text", and a tap bar at the bottom. show stores the
 * values the dialog needs and then adds the fragment. onCreateDialog builds the views, prints the
 * stored count and starts one fetch of the replies. A reply posted through the opened
 * VideoCommentView raises the count, appends a row and is then passed to the OnReplyListener.
 */
package com.pelmevex.app27848.wedgit.video;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.wedgit.VideoCommentView;

import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import modules.base.core.api.VideoApi;

/**
 * A short video's comments in a dialog: the count, the stored replies, and a bar that opens the reply panel.
 */
public class VideoCommentListView extends DialogFragment {

    /**
     * Receives each reply posted from this dialog's reply panel, after the dialog has updated its
     * own count and list.
     */
    public interface OnReplyListener {
        void onReply(PaiReplyCallBackEntity data);
    }

    private OnReplyListener onReplyListener;
    private int targetId;
    /**
     * Starts as the value given to show and grows by one for each reply posted from this dialog.
     */
    private int replyNum;
    private String content;
    private int anonymousType;
    private String authorLabel;
    /**
     * Created in onCreateDialog and null before that, which is why openReply checks it before
     * touching the views.
     */
    private TextView countText;
    private LinearLayout listLayout;

    public VideoCommentListView() {
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Stores the values that onCreateDialog and openReply read, then adds the fragment under the
     * tag video_comment_list.
     */
    public void show(Context context, FragmentManager manager, int targetId, int replyNum, int replyType, String content,
                     int anonymousType, String authorLabel) {
        this.targetId = targetId;
        this.replyNum = replyNum;
        this.content = content;
        this.anonymousType = anonymousType;
        this.authorLabel = authorLabel;
        show(manager, "video_comment_list");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(context);
        root.addView(countText);
        ScrollView scrollView = new ScrollView(context);
        listLayout = new LinearLayout(context);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listLayout);
        // A height of 0 with weight 1 makes the scroll area take all the height left between the
        // count line and the bar.
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        TextView sayBar = new TextView(context);
        sayBar.setText("说点什么...");
        sayBar.setOnClickListener(v -> openReply());
        root.addView(sayBar);
        dialog.setContentView(root);
        // The count comes from the stored replyNum, so it appears before the network answer
        // arrives.
        showCount();
        load();
        return dialog;
    }

    private void showCount() {
        countText.setText(replyNum + "条评论");
    }

    private void load() {
        // Sends targetId with a second argument of 1; the answer arrives later through the
        // callback.
        HttpClient.getInstance().create(VideoApi.class).getReplies(targetId, 1)
                .enqueue(new HttpCallback<BaseEntity<List<PaiReplyEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<PaiReplyEntity>> response) {
                        // The answer may arrive after the views are gone or may carry no data; in
                        // either case the list is left unchanged.
                        if (listLayout == null || response.getData() == null) {
                            return;
                        }
                        // Clearing first makes the fetched list replace any rows already shown
                        // instead of adding to them.
                        listLayout.removeAllViews();
                        for (PaiReplyEntity reply : response.getData()) {
                            addReply(reply);
                        }
                    }
                });
    }

    private void addReply(PaiReplyEntity reply) {
        TextView item = new TextView(listLayout.getContext());
        item.setText(reply.getUsername() + "：" + reply.getContent());
        listLayout.addView(item);
    }

    private void openReply() {
        VideoCommentView commentView = new VideoCommentView();
        // Opens on the parent fragment manager for the same target, with 0 as the second argument;
        // authorLabel, content and anonymousType are passed through as they were given to show.
        commentView.show(getParentFragmentManager(), targetId, 0, authorLabel, content, false, anonymousType);
        commentView.setOnReplySuccess(data -> {
            // The count is kept even when there are no views, and the next onCreateDialog prints
            // it.
            replyNum++;
            // With views present, a count of 5 becomes 6 and the new reply is added as the last
            // row.
            if (countText != null) {
                showCount();
                addReply(data.getReply().getData());
            }
            if (onReplyListener != null) {
                onReplyListener.onReply(data);
            }
            return null;
        });
    }
}
