/*
 * Shows the options of one single-choice field as a vertical list and reports the tapped option
 * back through the application event bus. The field arrives as a serialized
 * SortTypeEntity.DataBean under the intent extra "SINGLE_SELECT". Its select list is copied into
 * items, which the SingleSelectAdapter displays and the click handler indexes by position. A tap
 * posts one ForumSelectEvent and closes the screen. The close button and Back close it without
 * posting anything.
 */
package com.pelmevex.app27848.activity.Forum;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.Forum.adapter.SingleSelectAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;
import com.pelmevex.app27848.entity.forum.SortTypeEntity;

import app.base.event.forum.select.ForumSelectEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectActivity extends BaseActivity {
    @BindView(R.id.publish_forum_toolbar)
    public Toolbar toolbar;
    @BindView(R.id.rv_select_content)
    public RecyclerView rv_select_content;
    @BindView(R.id.ll_finish)
    public LinearLayout ll_finish;
    @BindView(R.id.publish_forum_title)
    public TextView publish_forum_title;
    @BindView(R.id.tv_forum_commit)
    public TextView tv_forum_commit;

    private SingleSelectAdapter adapter;
    private List<MultiLevelEntity> items;
    private SortTypeEntity.DataBean selectedSortType;
    /**
     * Stays -1 when no DataBean was passed, and that -1 is then sent in every event.
     */
    private int kindId = -1;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views in it.
        setContentView(R.layout.activity_type_select);
        ButterKnife.bind(this);
        setSlideBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        // No commit button is needed, since a tap on a row both chooses and confirms.
        tv_forum_commit.setVisibility(View.GONE);
        publish_forum_title.setText(getResources().getString(R.string.publish_single_select));
        items = new ArrayList<>();
        // Null when the extra is absent; items then stays empty and the list shows no rows.
        selectedSortType = (SortTypeEntity.DataBean) getIntent().getSerializableExtra("SINGLE_SELECT");

        if (selectedSortType != null) {
            List<MultiLevelEntity> select = selectedSortType.getSelect();
            if (select != null && select.size() > 0) {
                items.addAll(select);
            }
            kindId = selectedSortType.getKindid();

        }
        // The click handler below looks up the row in items by adapter position, so the rows shown
        // and items are expected to line up one to one.
        adapter = new SingleSelectAdapter(this, items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_select_content.setLayoutManager(linearLayoutManager);
        rv_select_content.setAdapter(adapter);
        adapter.setItemClickListener(new SingleSelectAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Carries the tapped option's content and option id together with the field's
                // kindId and the whole DataBean, so the receiver can tell which field was
                // answered; the screen closes only after posting.
                ForumSelectEvent forumSelectEvent = new ForumSelectEvent();
                forumSelectEvent.setType("single_select");
                forumSelectEvent.setContent(items.get(position).getContent());
                forumSelectEvent.setOptionId(items.get(position).getOptionid());
                forumSelectEvent.setKindId(kindId);
                forumSelectEvent.setSortType(selectedSortType);
                MyApplication.getBus().post(forumSelectEvent);
                finish();
            }
        });
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void setAppTheme() {
    }


    /**
     * Closes without calling super and without posting, so leaving by Back sends no selection.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
