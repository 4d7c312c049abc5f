/*
 * Lists the boards a post can go to, fetched as raw JSON objects through an interface declared
 * here, and marks the current board from the "fid" extra with a check mark. The boards list keeps
 * the reply in the same order as the displayed names, so a tapped position maps straight back to
 * its JSON object. That object's fid, name and forum_type go out on the event bus, and then the
 * screen closes.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.app.core.event.forum.SelectForumEvent;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Picks the board a post goes to (extra "fid" = the current one); the choice goes out as a SelectForumEvent.
 */
public class ForumPublishSelectActivity extends BaseActivity {

    /**
     * A Retrofit interface declared here for the single GET forum/publish-boards call, created
     * through HttpClient in the same way as the shared services.
     */
    public interface PublishBoardService {
        @GET("forum/publish-boards")
        Call<BaseEntity<List<JSONObject>>> getPublishBoards();
    }

    private final List<JSONObject> boards = new ArrayList<>();
    private ListView listView;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish_select);
        listView = findViewById(R.id.lv_forum);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        // Defaults to 0 when the extra is missing; a board is then marked only if its own fid is
        // 0.
        final int fid = getIntent().getIntExtra("fid", 0);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject board = boards.get(position);
            // forum_type is parsed into a ThemeTypeEntity, so the receiver gets the board's types
            // along with the event.
            ThemeTypeEntity themeType = board.getObject("forum_type", ThemeTypeEntity.class);
            MyApplication.getBus().post(new SelectForumEvent(board.getString("fid"), board.getString("name"), themeType));
            finish();
        });
        mLoadingView.showLoading(true);
        HttpClient.getInstance().create(PublishBoardService.class).getPublishBoards().enqueue(new HttpCallback<BaseEntity<List<JSONObject>>>() {
            @Override
            public void onSuc(BaseEntity<List<JSONObject>> response) {
                mLoadingView.dismissLoadingView();
                // Cleared before refilling, so the positions in boards match the names built just
                // below.
                boards.clear();
                boards.addAll(response.getData());
                List<String> names = new ArrayList<>();
                for (JSONObject board : boards) {
                    // For example, with fid 12 the board whose fid is 12 shows as "✓ " followed by
                    // its name. The mark exists only in the displayed text; the event takes the
                    // name from the JSON.
                    names.add((board.getIntValue("fid") == fid ? "✓ " : "") + board.getString("name"));
                }
                listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
            }

            @Override
            public void onOtherRet(BaseEntity<List<JSONObject>> response, int ret) {
                // Non-success return codes and network failures both show the failed view with
                // their code, and no retry is attached.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onFail(Call<BaseEntity<List<JSONObject>>> call, Throwable t, int code) {
                mLoadingView.showFailed(code);
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
