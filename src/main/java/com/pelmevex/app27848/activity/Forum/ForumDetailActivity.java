/*
 * Shows one forum board's name, follower count and description. The toolbar title and the name are
 * first filled from the "title" extra. A getForumPlateData request for the "fid" extra then
 * replaces the name and fills the other two fields from the forum object in the reply's ext block.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * A board's introduction: its name, followers and description.
 */
public class ForumDetailActivity extends BaseActivity {

    private TextView tv_name;
    private TextView tv_favors;
    private TextView tv_description;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_detail);
        tv_name = findViewById(R.id.tv_name);
        tv_favors = findViewById(R.id.tv_favors);
        tv_description = findViewById(R.id.tv_description);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title extra fills both the toolbar and the name right away, so they are visible
        // while the request runs.
        setBaseBackToolbar(toolbar, getIntent().getStringExtra("title"));
        tv_name.setText(getIntent().getStringExtra("title"));
        mLoadingView.showLoading(true);
        // Requests the first page of plate data for this fid, with the other arguments set to 0 or
        // null. Only the forum header in ext is read from the reply.
        HttpClient.getInstance().create(ForumService.class)
                .getForumPlateData(1, 0, getIntent().getStringExtra("fid"), 0, 0, null)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        mLoadingView.dismissLoadingView();
                        InfoFlowForumExtEntity forum = response.getData().getExt().getForum();
                        tv_name.setText(forum.getName());
                        // The follower count is appended directly after the plat_collect_title
                        // label; for example, a count of 35 shows as that label followed by 35.
                        tv_favors.setText(getString(R.string.plat_collect_title) + forum.getFavors());
                        tv_description.setText(forum.getDescription());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        // A non-success return code shows the failed view with that code.
                        mLoadingView.showFailed(ret);
                    }
                });
    }

    /**
     * Overridden with an empty body, so the base implementation of setAppTheme is not used on this
     * screen.
     */
    @Override
    public void setAppTheme() {
    }
}
