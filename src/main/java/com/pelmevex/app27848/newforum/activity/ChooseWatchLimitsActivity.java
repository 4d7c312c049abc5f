/*
 * Lists the visibility ranges from the shared publish config as single-choice rows, keeps the
 * picked type in showRange, and reports it through a static callback. navToActivity must store the
 * callback before the activity is created, because each instance captures the current static value
 * when it is constructed, and onDestroy compares against that snapshot.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;

import java.util.List;

import lib.base.common.callback.data.DataCallback;

/**
 * Who can see the post: the board's visibility options (publish config show_range); "完成" hands the chosen type back.
 */
public class ChooseWatchLimitsActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    public TextView tvFinish;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.rl_title_bar)
    public RelativeLayout rlTitleBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * The callback is static so it outlives the Intent hop. navToActivity sets it, and it is
     * cleared after one delivery or when the launching screen finishes.
     */
    private static DataCallback<String> mCallBack;
    /**
     * This snapshot is taken at construction. It tells onDestroy whether the static callback still
     * belongs to this launch or to a newer one.
     */
    private final DataCallback<String> startCallBack = mCallBack;
    private String showRange;

    public static void navToActivity(Context context, String showRange, DataCallback<String> callBack) {
        Intent intent = new Intent(context, ChooseWatchLimitsActivity.class);
        intent.putExtra("show_range", showRange);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_watch_limits);
        ButterKnife.bind(this);
        // The value may be null, in which case no row starts checked.
        showRange = getIntent().getStringExtra("show_range");
        // The singleton's config must already be loaded and this list must be non-null, since
        // getItemCount reads its size.
        final List<ShowRangeBean> ranges = ForumPublishDataManager.getInstance().publishInitConfig.show_range;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The platform single-choice row is a CheckedTextView, which the cast in
                // onBindViewHolder relies on.
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final ShowRangeBean range = ranges.get(position);
                CheckedTextView text = (CheckedTextView) holder.itemView;
                // A non-empty need_cash is added after the name: name "A" with need_cash "5" shows
                // "A (5)".
                text.setText(range.need_cash == null || range.need_cash.isEmpty() ? range.name : range.name + " (" + range.need_cash + ")");
                // Each range's type must be non-null. Only the row whose type equals showRange is
                // checked.
                text.setChecked(range.type.equals(showRange));
                // Storing the type and rebinding every row moves the single check mark to the
                // tapped row.
                text.setOnClickListener(v -> {
                    showRange = range.type;
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return ranges.size();
            }
        });
    }

    @OnClick({R.id.tv_finish, R.id.tv_complete})
    public void onViewClicked(View view) {
        // tv_finish leaves without reporting. tv_complete reports showRange, which is still the
        // launch value if nothing was tapped, then clears the callback so it fires once.
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.tv_complete:
                if (mCallBack != null) {
                    mCallBack.getData(showRange);
                    mCallBack = null;
                }
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is cleared only when the screen is really closing and the static still
        // holds this launch's callback. A rotation therefore keeps it, and a newer launch's
        // callback is left in place.
        if (isFinishing() && mCallBack == startCallBack) {
            mCallBack = null;
        }
    }
}
