package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * A thread: its title, author and content.
 */
public class SystemPostActivity extends BaseActivity {

    public static final String EXTRA_TID = "tid";

    private Toolbar toolbar;
    private TextView tv_title;
    private TextView tv_author;
    private TextView tv_content;
    private int tid;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        toolbar = findViewById(R.id.tool_bar);
        tv_title = findViewById(R.id.tv_title);
        tv_author = findViewById(R.id.tv_author);
        tv_content = findViewById(R.id.tv_content);
        setBaseBackToolbar(toolbar, "");
        tid = getIntent().getIntExtra(EXTRA_TID, 0);
        loadThread();
    }

    @Override
    public void setAppTheme() {
    }

    private void loadThread() {
        mLoadingView.showLoading(true);
        HttpClient.getInstance().create(ForumService.class).getThreadDetail(tid).enqueue(new HttpCallback<BaseEntity<ForumThreadEntity>>() {
            @Override
            public void onSuc(BaseEntity<ForumThreadEntity> response) {
                mLoadingView.dismissLoadingView();
                ForumThreadEntity thread = response.getData();
                tv_title.setText(thread.getTitle());
                tv_author.setText(thread.getAuthor());
                tv_content.setText(thread.getContent());
            }

            @Override
            public void onOtherRet(BaseEntity<ForumThreadEntity> response, int ret) {
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<ForumThreadEntity>> call, Throwable t, int httpCode) {
                mLoadingView.showFailed(httpCode);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadThread();
                    }
                });
            }
        });
    }
}
