/*
 * Collects a thread's type, title and text into one PublishForumPageData and sends it with
 * ForumService.publishForum. init takes the target board and preset type from the extras and lets
 * TypesBeanAdapter change the type. publish rebuilds the body on each attempt, checks the rules,
 * and on success reopens the board page. The publishing flag is set before the request and cleared
 * in onAfter, so repeated taps do not send the post twice.
 */
package com.pelmevex.app27848.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;
import com.pelmevex.app27848.newforum.adapter.TypesBeanAdapter;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

import common.core.util.ActivityUtils;
import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * The traditional post form of a board: type, title and text (extras fname, fid, ftheme, f_is_sort).
 */
public class ForumPublishActivity extends BaseActivity {
    private EditText etTitle;
    private EditText etContent;
    /**
     * The same object is reused across attempts; publish clears items_data each time so the text
     * item is not added a second time on a retry.
     */
    private final PublishForumPageData publishData = new PublishForumPageData();
    private boolean publishing = false;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish);
        etTitle = findViewById(R.id.et_title);
        etContent = findViewById(R.id.et_content);
        ((TextView) findViewById(R.id.tv_forum_name)).setText(getIntent().getStringExtra("fname"));
        // A missing or non-numeric fid leaves target_fid at 0 rather than throwing out of init.
        try {
            publishData.target_fid = Integer.parseInt(getIntent().getStringExtra("fid"));
        } catch (Exception e) {
            publishData.target_fid = 0;
        }
        publishData.forum_name = getIntent().getStringExtra("fname");
        ThemeTypeEntity themeType = (ThemeTypeEntity) getIntent().getSerializableExtra("ftheme");
        RecyclerView rvTypes = findViewById(R.id.rv_types);
        rvTypes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        if (themeType != null && themeType.getTypes() != null) {
            // A type already marked as selected becomes the preset. If several are marked, the
            // last one wins; if none is, target_sid stays 0.
            for (com.wangjing.dbhelper.model.TypesBean type : themeType.getTypes()) {
                if (type.isSelect()) publishData.target_sid = type.getTypeid();
            }
            // Tapping a type in the adapter overwrites target_sid with that type's id.
            rvTypes.setAdapter(new TypesBeanAdapter(themeType.getTypes(), typeId -> publishData.target_sid = typeId));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.tv_publish).setOnClickListener(v -> publish());
    }

    private void publish() {
        if (publishing) return;
        publishData.title = etTitle.getText().toString().trim();
        publishData.items_data.clear();
        // The whole text is added as a single item of type 7, with the same trimmed text in both
        // content and contentWithOutHtml.
        ForumItemEntity item = new ForumItemEntity();
        item.setType(7);
        item.contentWithOutHtml = etContent.getText().toString().trim();
        item.content = item.contentWithOutHtml;
        publishData.items_data.add(item);
        // Boards sent with f_is_sort 1 require a type. A target_sid of 0 means none was chosen, so
        // publishing stops with a toast.
        if (getIntent().getIntExtra("f_is_sort", 0) == 1 && publishData.target_sid == 0) {
            showToast("请选择分类");
            return;
        }
        // The remaining rules are checked by PublishForumPageData with the argument 1; when it
        // refuses, its own message is shown.
        if (!publishData.judgeIsPublishEnable(1)) {
            showToast(publishData.unablePublishTip(1));
            return;
        }
        // Set only after every check has passed, so a refused post can be tapped again
        // immediately.
        publishing = true;
        HttpClient.getInstance().create(ForumService.class).publishForum(publishData).enqueue(new HttpCallback<BaseEntity<ForumPublishResultData>>() {
            @Override
            public void onSuc(BaseEntity<ForumPublishResultData> response) {
                showToast("发布成功");
                // as the composers' success path does: the board opens anew, listing the new thread
                Intent intent = new Intent(mContext, ForumPlateActivity.class);
                // Any open board page is closed first, so the board opened next is the only one
                // and it lists the new thread.
                ActivityUtils.finishActivity(ForumPlateActivity.class);
                // The fid and board name are passed as strings; for example, a target_fid of 0
                // becomes "0".
                intent.putExtra("fid", "" + publishData.target_fid);
                intent.putExtra("FNAME", "" + publishData.forum_name);
                startActivity(intent);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<ForumPublishResultData> response, int ret) {
                showToast(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<ForumPublishResultData>> call, Throwable t, int code) {
                showToast("发布失败，请检查网络");
            }

            @Override
            public void onAfter() {
                // Clears the guard set before the request, so another attempt can be made.
                publishing = false;
            }
        });
    }
}
