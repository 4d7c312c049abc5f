// Stand-in for the maker's base-library comment panel of a short video: a bottom dialog with a text field and a
// send button. Sending posts the reply through VideoApi; the stored reply and the video's new comment total go to
// setOnReplySuccess's callback.
package com.qianfanyun.base.wedgit;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;

import common.kit.http.HttpClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.base.core.callback.HttpCallback;
import modules.base.core.api.VideoApi;

public class VideoCommentView extends DialogFragment {

    private int targetId;
    private int replyId;
    private String title;
    private int anonymousType;
    private int mode;
    private Function1<PaiReplyCallBackEntity, Unit> onReplySuccess;
    private EditText input;
    private Button send;

    public VideoCommentView() {
    }

    public void show(FragmentManager manager, int targetId, int replyId, String title, String content, boolean showEmoji, int anonymousType) {
        this.targetId = targetId;
        this.replyId = replyId;
        this.title = title;
        this.anonymousType = anonymousType;
        if (!isAdded()) {
            show(manager, "video_comment");
        }
    }

    public void showReplyDialog(FragmentManager manager, int targetId, int replyId, String replyUsername, String content) {
        show(manager, targetId, replyId, replyUsername, content, false, 0);
    }

    /** The caller's panel mode (1: reply box); kept for the caller, the panel is the same. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setOnReplySuccess(Function1<PaiReplyCallBackEntity, Unit> onReplySuccess) {
        this.onReplySuccess = onReplySuccess;
    }

    public EditText getInput() {
        return input;
    }

    public Button getSendButton() {
        return send;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        LinearLayout root = new LinearLayout(requireContext());
        input = new EditText(requireContext());
        input.setHint("回复 " + title);
        send = new Button(requireContext());
        send.setText("发送");
        root.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        dialog.setContentView(root);
        send.setOnClickListener(v -> sendReply());
        return dialog;
    }

    private void sendReply() {
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(requireContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        send.setEnabled(false);
        HttpClient.getInstance().create(VideoApi.class).reply(targetId, replyId, text, anonymousType)
                .enqueue(new HttpCallback<BaseEntity<PaiReplyCallBackEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<PaiReplyCallBackEntity> response) {
                        PaiReplyCallBackEntity result = response.getData();
                        input.setText("");
                        dismissAllowingStateLoss();
                        if (onReplySuccess != null) {
                            onReplySuccess.invoke(result);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<PaiReplyCallBackEntity> response, int ret) {
                        Toast.makeText(input.getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        send.setEnabled(true);
                    }
                });
    }
}
