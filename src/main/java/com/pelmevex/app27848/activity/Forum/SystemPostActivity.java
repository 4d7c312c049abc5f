/*
 * Shows one forum thread whose id arrives as the "tid" extra, and reloads it on a pull or when the
 * failure view is tapped. init finds the three text views, wires the refresh listener and starts
 * the first load under the full-screen loading view. loadThread is the single request path that
 * all three triggers share. Its success branch fills the title, author, content and the reply and
 * like counters, and rebuilds the picture list through showPictures. A non-success reply code is
 * routed into the same failure display as a network error.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;
import com.pelmevex.app27848.wedgit.PostAwardTip;
import com.pelmevex.app27848.wedgit.PostBottomRedPacket;
import com.pelmevex.app27848.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * A thread: its title, author and content, its reply and like counts in the bottom bar; pull to reload.
 */
public class SystemPostActivity extends BaseActivity {

    /**
     * Intent key for the thread id; a caller that omits it leaves tid at 0, and that id is
     * requested as is.
     */
    public static final String EXTRA_TID = "tid";

    @BindView(R.id.rl_forum_detail_like)
    RelativeLayout rl_forum_detail_like;
    @BindView(R.id.img_write_comment)
    ImageView imgWriteComment;
    @BindView(R.id.ll_say_post)
    RLinearLayout llWriteComment;
    @BindView(R.id.tv_say_post)
    TextView tvWriteComment;
    @BindView(R.id.lin_poi_detail_bottom)
    LinearLayout linBottom;
    @BindView(R.id.post_share)
    RelativeLayout post_share;
    @BindView(R.id.post_comment)
    RelativeLayout post_comment;
    @BindView(R.id.post_zan_num)
    TextView post_zan_num;
    @BindView(R.id.imv_comment)
    ImageView imvComment;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_reply_num)
    TextView tv_reply_num;
    @BindView(R.id.imv_like)
    ImageView imvLike;
    @BindView(R.id.rel_root)
    LinearLayout rel_root;
    @BindView(R.id.icon_share)
    RelativeLayout icon_share;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.cover)
    View cover;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.imv_collect)
    ImageView imvCollect;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.ll_novideo)
    LinearLayout ll_novideo;
    @BindView(R.id.imv_share_new)
    ImageView imvShareNew;
    @BindView(R.id.rl_red_packet)
    RelativeLayout rlRedPacket;
    @BindView(R.id.imv_red_packet)
    ImageView imvRedPacket;
    @BindView(R.id.frame_full_video)
    FrameLayout frame_full_video;
    @BindView(R.id.fl_all)
    FrameLayout fl_all;
    @BindView(R.id.post_bottom_redPacket)
    PostBottomRedPacket postBottomRedPacket;
    @BindView(R.id.share_tip)
    PostAwardTip share_tip;
    @BindView(R.id.praise_tip)
    PostAwardTip praise_tip;
    @BindView(R.id.circle_task_progress)
    CircleTaskProgress circle_task_progress;
    @BindView(R.id.fl_poster_loading)
    RelativeLayout pbPoster;

    /**
     * Found by id in init rather than bound, and written by the success callback, so they must be
     * set before the first loadThread call.
     */
    private TextView tv_title;
    private TextView tv_author;
    private TextView tv_content;
    /**
     * Read once in init and reused by every reload.
     */
    private int tid;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        ButterKnife.bind(this);
        tv_title = findViewById(R.id.tv_title);
        tv_author = findViewById(R.id.tv_author);
        tv_content = findViewById(R.id.tv_content);
        // Drops the toolbar's default start inset so its custom content begins at the left edge.
        toolbar.setContentInsetsAbsolute(0, 0);
        // A pull reloads without showing the loading view, so the old content stays visible under
        // the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadThread();
            }
        });
        tid = getIntent().getIntExtra(EXTRA_TID, 0);
        // Only the first load and the retry path show the full-screen loading view; onSuc
        // dismisses it.
        mLoadingView.showLoading(true);
        loadThread();
    }

    @Override
    public void setAppTheme() {
    }

    @OnClick({R.id.rl_finish})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            finish();
        }
    }

    /** The post's pictures (type 0), each the screen's width, under its text. */
    private void showPictures(List<CommonAttachEntity> attaches) {
        // Clearing first keeps a reload from appending a second copy of every picture.
        LinearLayout pictures = findViewById(R.id.ll_pictures);
        pictures.removeAllViews();
        // A null list is treated as empty because the check sits in the loop condition: no picture
        // is added and the container stays cleared.
        for (int i = 0; attaches != null && i < attaches.size(); i++) {
            // Attachments of any other type are skipped; for types [0, 1, 0], two images are added
            // in list order.
            if (attaches.get(i).getType() != 0) continue;
            ImageView picture = new ImageView(mContext);
            // With full width and wrap_content height, adjustViewBounds lets the height follow the
            // image's aspect ratio once it has loaded.
            picture.setAdjustViewBounds(true);
            pictures.addView(picture, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageLoader.INSTANCE.loadImage(picture, attaches.get(i).getUrl());
        }
    }

    private void loadThread() {
        // Asynchronous, and the callbacks update the views, so this can be called again while a
        // request is still in flight, for example by a pull during the first load.
        HttpClient.getInstance().create(ForumService.class).getThreadDetail(tid).enqueue(new HttpCallback<BaseEntity<ForumThreadEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumThreadEntity> response) {
                mLoadingView.dismissLoadingView();
                ForumThreadEntity thread = response.getData();
                tv_title.setText(thread.getTitle());
                tv_author.setText(thread.getAuthor());
                tv_content.setText(thread.getContent());
                showPictures(thread.getAttaches());
                // The counts pass through String.valueOf because setText with a bare int would be
                // read as a resource id.
                tv_reply_num.setText(String.valueOf(thread.getReplies()));
                post_zan_num.setText(String.valueOf(thread.getLike_num()));
            }

            @Override
            public void onOtherRet(BaseEntity<ForumThreadEntity> response, int ret) {
                // Non-success reply codes share the failure display: the code goes where the HTTP
                // status would go, with no call or throwable.
                onFail(null, null, ret);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ForumThreadEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
                // The retry listener shows the loading view again and reuses loadThread, so a
                // retry follows the same path as the first load.
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(true);
                        loadThread();
                    }
                });
            }

            @Override
            public void onAfter() {
                // The only place the pull-to-refresh spinner is stopped; the success and failure
                // branches leave it alone.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
