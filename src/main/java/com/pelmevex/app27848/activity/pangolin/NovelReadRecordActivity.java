/*
 * Shows the user's novel reading records in a three-column grid. init inflates the layout, binds
 * the views, sets up the toolbar without its built-in title and attaches an empty adapter. It then
 * asks NovelManager for the records asynchronously. The callback switches to the UI thread and
 * either shows the empty state or hands the list to the adapter. Tapping the back area finishes
 * the activity.
 */
package com.pelmevex.app27848.activity.pangolin;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.adapter.NovelReadRecordAdapter;
import com.pelmevex.app27848.base.BaseActivity;

import lib.base.core.pangolin.novel.NovelManager;
import lib.base.core.pangolin.novel.NovelRecord;
import lib.base.core.pangolin.novel.ResultCallback;

import java.util.List;

/**
 * 小说阅读记录vc
 */
public class NovelReadRecordActivity extends BaseActivity {

    /**
     * Bound fields are public so the binding class can assign them directly; they stay null until
     * ButterKnife.bind runs in init.
     */
    @BindView(R.id.tool_bar_novel_record)
    public Toolbar toolbar;
    @BindView(R.id.finish_novel_record)
    public RelativeLayout rl_finish;
    @BindView(R.id.title_novel_record)
    public TextView titleTv;

    @BindView(R.id.rv_novel_record)
    public RecyclerView rv;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_novel_readrecord);
        ButterKnife.bind(this);
        setSlideBack();

        toolbar.setContentInsetsAbsolute(0, 0);
        // setSupportActionBar must come first, otherwise getSupportActionBar on the next line
        // would return null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Span count 3 places each record in one of three columns, so seven records fill three
        // rows (3, 3, 1).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv.setLayoutManager(gridLayoutManager);
        // The grid's own size does not depend on the adapter contents, so data changes need not
        // re-measure the RecyclerView.
        rv.setHasFixedSize(true);
        NovelReadRecordAdapter adapter = new NovelReadRecordAdapter(this);
        rv.setAdapter(adapter);

        NovelManager.getInstance().loadReadRecords(new ResultCallback<List<NovelRecord>>() {
            @Override
            public void onResult(List<NovelRecord> list) {
                // The callback's thread is not assumed: runOnUiThread posts to the UI thread, or
                // runs at once if already on it, before views are touched.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list and an empty list are handled the same way; only a non-empty
                        // list reaches the adapter.
                        if (list == null || list.size() == 0) {
                            mLoadingView.showEmpty(true);
                        } else {
                            adapter.setData(list);
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
