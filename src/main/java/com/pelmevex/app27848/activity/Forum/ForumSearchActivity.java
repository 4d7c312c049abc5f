/*
 * Searches boards by keyword when the keyboard's search action fires, and lists each matching
 * board as an inflated item in a LinearLayout. The base loading view is dismissed at start; the
 * screen's own LoadingView shows the empty text when nothing matches. Tapping a result opens
 * ForumPlateActivity with that board's fid.
 */
package com.pelmevex.app27848.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ResultForumHotPlatEntity;
import com.pelmevex.app27848.wedgit.LoadingView;

import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * 板块搜索: boards whose name holds the keyword, or the empty state; a board opens its board page.
 */
public class ForumSearchActivity extends BaseActivity {

    private EditText et_search;
    private LinearLayout ll_result;
    /**
     * A LoadingView from this layout, separate from the base mLoadingView; the search results use
     * this one.
     */
    private LoadingView loadingView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_search);
        // Nothing loads before the first search, so the base loading view is removed right away.
        mLoadingView.dismissLoadingView();
        et_search = findViewById(R.id.et_search);
        ll_result = findViewById(R.id.ll_result);
        loadingView = findViewById(R.id.loading_view);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query; returning false for any other action leaves
                // it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed before it is sent as the keyword.
                    search(et_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    private void search(String keyword) {
        HttpClient.getInstance().create(ForumService.class).searchPlate(keyword)
                .enqueue(new HttpCallback<BaseEntity<List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity>> response) {
                        // The old results are cleared first, so a new search replaces them even
                        // when it finds nothing.
                        ll_result.removeAllViews();
                        if (response.getData() == null || response.getData().isEmpty()) {
                            loadingView.showEmpty("没有找到相关板块");
                            return;
                        }
                        // Hides the empty view that an earlier search may have left showing.
                        loadingView.dismissLoadingView();
                        // forum is final so that each item's click listener keeps its own board.
                        for (final ResultForumHotPlatEntity.ForumAllPlatEntity.ForumHotPlatEntity forum : response.getData()) {
                            TextView item = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_forum_search, ll_result, false);
                            item.setText(forum.getName());
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, ForumPlateActivity.class);
                                    // Only the fid extra is passed, converted to a string.
                                    intent.putExtra("fid", String.valueOf(forum.getFid()));
                                    startActivity(intent);
                                }
                            });
                            ll_result.addView(item);
                        }
                    }
                });
    }
}
