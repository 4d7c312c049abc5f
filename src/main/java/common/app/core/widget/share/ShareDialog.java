/*
 * Builds a share sheet in code: a title, a copy-link row, a favorite row for forum boards and an
 * optional blacklist row. Builder.build creates the dialog and sets the blacklist flag. showShare
 * then fills the rows from the share and local entities and shows the dialog. The click handlers
 * read shareEntity and forum, so showShare has to run before any row is tapped. Favoriting calls
 * the forum service, updates the forum entity, and posts a ForumCollectEvent on the app bus.
 * Blacklist taps are passed to the ShareListener set through setOnShareListener.
 */
package common.app.core.widget.share;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.event.ForumCollectEvent;
import com.pelmevex.app27848.util.UserManager;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.qianfanyun.base.entity.webview.LocalShareEntity;
import com.qianfanyun.base.entity.webview.ShareEntity;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;
import lib.base.core.view.share.ShareListener;

/**
 * Share sheet. No share SDK is signed in here, so it offers what needs none: copying the link and,
 * for a forum board, following or unfollowing it; for a person, blacklisting (the page's ShareListener does it).
 */
public class ShareDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvCollect;
    /**
     * Set by showShare; the copy row reads its URL.
     */
    private ShareEntity shareEntity;
    /**
     * Null unless the local share entity carries a forum; the favorite row is visible only when
     * this is non-null.
     */
    private InfoFlowForumExtEntity forum;
    private TextView tvBlacklist;
    /**
     * Copied in by Builder.build and read by showShare to show or hide the blacklist row.
     */
    private boolean showBlacklist;
    /**
     * Chooses which listener method the blacklist row calls: remove when true, add when false.
     */
    private boolean inBlacklist;
    private boolean followed;
    private ShareListener shareListener;

    private ShareDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, for example 48 px at density 3.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        tvTitle = new TextView(context);
        TextView tvCopy = new TextView(context);
        tvCopy.setText("复制链接");
        tvCopy.setPadding(0, padding, 0, 0);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("url", shareEntity.getUrl()));
                Toast.makeText(getContext(), "链接已复制", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        tvCollect = new TextView(context);
        tvCollect.setPadding(0, padding, 0, 0);
        tvCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectForum();
            }
        });
        layout.addView(tvTitle);
        layout.addView(tvCopy);
        layout.addView(tvCollect);
        tvBlacklist = new TextView(context);
        tvBlacklist.setPadding(0, padding, 0, 0);
        // Hidden until showShare applies the showBlacklist flag.
        tvBlacklist.setVisibility(View.GONE);
        tvBlacklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes first, then the listener gets the add or remove call. With no
                // listener set, the tap only closes the sheet.
                dismiss();
                if (shareListener != null) {
                    if (inBlacklist) {
                        shareListener.onRemoveBlacklist();
                    } else {
                        shareListener.onAddBlacklist();
                    }
                }
            }
        });
        layout.addView(tvBlacklist);
        setContentView(layout);
    }

    public void showShare(ShareEntity shareEntity, LocalShareEntity localShareEntity, Object extra) {
        this.shareEntity = shareEntity;
        // A null local entity means no forum, so the favorite row is hidden.
        this.forum = localShareEntity == null ? null : localShareEntity.getForum();
        tvTitle.setText(shareEntity.getTitle());
        if (forum != null) {
            tvCollect.setVisibility(View.VISIBLE);
            // isfavor 1 means the board is already favorited, so the row offers to undo it.
            tvCollect.setText(forum.getIsfavor() == 1 ? "取消收藏" : "收藏板块");
        } else {
            tvCollect.setVisibility(View.GONE);
        }
        // Reset on each showShare, so a reused dialog does not keep the previous blacklist state.
        inBlacklist = localShareEntity != null && localShareEntity.isInBlacklist();
        tvBlacklist.setVisibility(showBlacklist ? View.VISIBLE : View.GONE);
        tvBlacklist.setText(inBlacklist ? "移出黑名单" : "拉黑");
        show();
    }

    public void setFollowState(boolean followed) {
        this.followed = followed;
    }

    public void setOnShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * Sends the favorite toggle to the server and updates the row and the forum entity only after
     * success.
     */
    private void collectForum() {
        // A logged-out user is sent to the log-in screen. The sheet stays open and no request is
        // sent.
        if (!UserManager.getInstance().isLogin()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // Toggles the state: current 1 sends 0, and current 0 or any other value sends 1.
        final int favor = forum.getIsfavor() == 1 ? 0 : 1;
        // Disabled so repeat taps send no second request while one is pending. onAfter turns it
        // back on.
        tvCollect.setEnabled(false);
        HttpClient.getInstance().create(ForumService.class).collectForum("" + forum.getFid(), favor)
                .enqueue(new HttpCallback<BaseEntity<InfoFlowForumExtEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<InfoFlowForumExtEntity> response) {
                        forum.setIsfavor(favor);
                        // The favorite count comes from the server reply, not from local
                        // arithmetic.
                        forum.setFavors(response.getData().getFavors());
                        tvCollect.setText(favor == 1 ? "取消收藏" : "收藏板块");
                        // The forum id is sent as a string, together with the new favor value.
                        MyApplication.followForumPlate("" + forum.getFid(), favor);
                        ForumCollectEvent collectEvent = new ForumCollectEvent();
                        collectEvent.setFavor(favor);
                        collectEvent.setFid(forum.getFid());
                        collectEvent.setName(forum.getName());
                        collectEvent.setLogo(forum.getLogo());
                        MyApplication.getBus().post(collectEvent);
                        Toast.makeText(getContext(), favor == 1 ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<InfoFlowForumExtEntity> response, int ret) {
                        // On any return code the callback treats as not successful, the server's
                        // own text is shown.
                        Toast.makeText(getContext(), response.getText(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {
                        tvCollect.setEnabled(true);
                    }
                });
    }

    public static class Builder {
        private final Context context;
        private final int type;
        private boolean showBlacklist;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public Builder setShowReport(boolean show) {
            return this;
        }

        public Builder setShowUnfollow(boolean show) {
            return this;
        }

        public Builder setShowBlacklist(boolean show) {
            this.showBlacklist = show;
            return this;
        }

        public Builder setShowHomePage(boolean show) {
            return this;
        }

        /**
         * The dialog is created but not shown here; showShare shows it.
         */
        public ShareDialog build() {
            ShareDialog dialog = new ShareDialog(context);
            dialog.showBlacklist = showBlacklist;
            return dialog;
        }
    }
}
