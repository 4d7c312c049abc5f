/*
 * Builds a scrolling preview in code from the PublishForumPageData passed in the Intent: a publish
 * button, the title, then one text row per block. Publishing saves the data as a JSON draft and
 * starts the upload task with that draft's id. It then replaces the editor and this screen with
 * the target board.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.ForumPlateActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

import common.app.core.upload.PublishForumTask;
import common.core.util.ActivityUtils;
import lib.base.core.db.SongStore;

/**
 * Preview of a post written in NewForumPublishActivity: its title and blocks, and "发布", which sends it in the
 * background (PublishForumTask; the server asks for payment where the board wants it) and opens the board.
 */
public class ForumPreviewActivity extends BaseActivity {
    public TextView tvTitle;
    public TextView tvPublish;
    private PublishForumPageData publishForumPageData;

    public static void navToActivity(Context context, PublishForumPageData publishForumPageData) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("publishForumPageData", publishForumPageData);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Precondition: the extra is set and its items_data is non-null, since both are used below
        // without checks.
        publishForumPageData = (PublishForumPageData) getIntent().getSerializableExtra("publishForumPageData");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.composer_row_padding);
        content.setPadding(padding, padding, padding, padding);
        tvPublish = new TextView(this);
        tvPublish.setText(R.string.forum_preview_publish);
        tvPublish.setPadding(padding, padding, padding, padding);
        tvPublish.setOnClickListener(v -> publish());
        // The button is added first, so it sits above the title.
        content.addView(tvPublish);
        tvTitle = new TextView(this);
        tvTitle.setText(publishForumPageData.title);
        content.addView(tvTitle);
        for (ForumItemEntity item : publishForumPageData.items_data) {
            TextView block = new TextView(this);
            // Plain text is preferred, then raw content, then an empty string.
            String text = item.contentWithOutHtml != null ? item.contentWithOutHtml : item.content == null ? "" : item.content;
            // Vote blocks show the vote title followed by one option per line. Title "T" with
            // options [a, b] becomes T, a and b on three lines.
            if (item.getType() == 3) {
                text = item.vote_title + "\n" + TextUtils.join("\n", item.vote_options);
            }
            // A block with attachments gets their count appended, so two images give "text  [2]".
            // attaches must be non-null.
            block.setText(item.attaches.size() > 0 ? text + "  [" + item.attaches.size() + "]" : text);
            block.setPadding(0, padding, 0, 0);
            content.addView(block);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private void publish() {
        // The draft is written before the task starts so the task can be given its id.
        NewDraftEntity draft = SongStore.saveDraft(-1L, 1, JSON.toJSONString(publishForumPageData), 1);
        // The current time in milliseconds makes each press produce a new task id.
        PublishForumTask task = new PublishForumTask("旧版发帖任务Id" + System.currentTimeMillis());
        task.setNeedPay(true);
        task.startPublish(true, draft.getDraftId(), publishForumPageData);
        Intent intent = new Intent(mContext, ForumPlateActivity.class);
        // Any open board screen is finished before the new one starts. The extras are built by
        // string concatenation, so a null forum_name arrives as "null".
        ActivityUtils.finishActivity(ForumPlateActivity.class);
        intent.putExtra("fid", "" + publishForumPageData.target_fid);
        intent.putExtra("FNAME", "" + publishForumPageData.forum_name);
        startActivity(intent);
        // The editor is closed as well, so going back does not return to the submitted post.
        ActivityUtils.finishActivity(NewForumPublishActivity.class);
        finish();
    }
}
