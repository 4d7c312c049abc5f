/*
 * Loads the board's publish configuration, lists its thread types by name, and opens a composer
 * with the tapped type. AppSettings.getPublishType picks the composer. A value of 1 opens
 * NewForumPublish2Activity with the fid and type id; any other value opens ForumPublishActivity,
 * which finds the chosen type through the selected flag on the types passed as ftheme. The screen
 * finishes after either choice.
 */
package com.pelmevex.app27848.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.pelmevex.app27848.util.AppSettings;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.net.rx.ApiObserver;
import lib.base.core.net.rx.ResultTransformer;
import lib.base.core.net.rx.SchedulerTransformer;

/**
 * Boards that sort their threads ask for the thread type first (extras fname, fid); then the composer opens.
 */
public class SelectTypeActivity extends BaseActivity {
    private String fid;
    private String fname;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_publish_select);
        fid = getIntent().getStringExtra("fid");
        fname = getIntent().getStringExtra("fname");
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        final ListView listView = findViewById(R.id.lv_forum);
        mLoadingView.showLoading(true);
        // The fid extra must be numeric text. The reply passes through ResultTransformer and
        // SchedulerTransformer before ApiObserver receives the config.
        HttpClient.getInstance().create(ForumService.class).getPublishInitConfig(Integer.parseInt(fid), 0)
                .compose(ResultTransformer.create())
                .compose(SchedulerTransformer.create())
                .subscribe(new ApiObserver<PublishInitConfig>() {
                    @Override
                    public void onSuccess(PublishInitConfig config) {
                        mLoadingView.dismissLoadingView();
                        // A missing forum_type or type list gives an empty list, so the screen
                        // shows no rows instead of failing.
                        final List<TypesBean> types = config.forum_type == null || config.forum_type.getTypes() == null
                                ? new ArrayList<>() : config.forum_type.getTypes();
                        List<String> names = new ArrayList<>();
                        for (TypesBean type : types) {
                            names.add(type.getTypename());
                        }
                        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                        // types is the same list the names were built from, so the tapped position
                        // indexes it directly.
                        listView.setOnItemClickListener((parent, view, position, id) -> open(config, types.get(position)));
                    }

                    // Network failures and non-success returns both show the failed view with
                    // their code.
                    @Override
                    public void onFail(Throwable error, int code) {
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity baseEntity, int code) {
                        mLoadingView.showFailed(code);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private void open(PublishInitConfig config, TypesBean type) {
        // Mode 1 passes the type id straight to the newer composer.
        if (AppSettings.getInstance().getPublishType() == 1) {
            NewForumPublish2Activity.navToActivityWithFid(mContext, Integer.parseInt(fid), null, type.getTypeid());
        } else {
            // forum_type is non-null here, because rows only exist when it has types. Only the
            // tapped type, compared by identity, is marked selected, so ForumPublishActivity
            // presets it; clearing the others stops an earlier pick from winning its last-one-wins
            // scan.
            for (TypesBean item : config.forum_type.getTypes()) {
                item.setSelect(item == type);
            }
            Intent intent = new Intent(mContext, ForumPublishActivity.class);
            intent.putExtra("fname", fname);
            intent.putExtra("fid", fid);
            intent.putExtra("ftheme", config.forum_type);
            // f_is_sort 1 makes ForumPublishActivity require a type before posting.
            intent.putExtra("f_is_sort", 1);
            startActivity(intent);
        }
        // Closes the type list after either path, so going back from the composer skips past it.
        finish();
    }
}
