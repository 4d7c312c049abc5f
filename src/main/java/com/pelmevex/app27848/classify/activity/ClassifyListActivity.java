/*
 * Shows a paged list of classified posts for either a category id or a search keyword. loadData
 * fetches one page for the current categoryId, kw and page. The first page also fills the header:
 * the title, the result count and the child category strip. Later pages only append feed items.
 * Pull-to-refresh, picking a child category, a publish result and a ClassifyUpdateEvent all go
 * through reload, which returns to page 1 and bumps a generation counter so replies to older
 * requests are dropped.
 */
package com.pelmevex.app27848.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.classify.adapter.ClassifyChildAdapter;
import com.pelmevex.app27848.classify.adapter.ClassifyListAdapter;
import com.pelmevex.app27848.classify.api.ClassifyApi;
import com.pelmevex.app27848.classify.entity.CategoryDetailEntity;
import com.pelmevex.app27848.classify.entity.ClassifyExtEntity;
import com.pelmevex.app27848.classify.entity.ClassifyListEntity;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.QFSwipeRefreshLayout;
import com.samluys.filtertab.FilterTabView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import common.base.core.event.classify.CarpoolEvent;
import common.base.core.event.classify.ClassifyUpdateEvent;
import common.kit.http.HttpClient;
import common.kit.util.store.KeyValueStore;
import lib.base.core.callback.HttpCallback;
import retrofit2.Call;

/**
 * The posts of one classified category (extra category_id), or the posts matching a keyword (extra kw),
 * paged, with the category's child categories on top, its ad, read marks and a publish button.
 */
public class ClassifyListActivity extends BaseActivity {

    /**
     * Request code for the publish screen; onActivityResult reloads only for this code combined
     * with RESULT_OK.
     */
    public static final int REQUEST_PUBLISH = 1001;
    /**
     * KeyValueStore key for the clicked post ids, saved as a JSON integer array.
     */
    private static final String CLICKED_KEY = "classify_clicked_ids";

    public Toolbar toolbar;
    public RelativeLayout rl_finish;
    public RecyclerView rv_content;
    public QFSwipeRefreshLayout srf_refresh;
    public TextView tv_toolbar_title;
    public RelativeLayout rl_publish;
    public RecyclerView rv_category;
    public FilterTabView ftv_filter;
    public RelativeLayout ll_result_tips;
    public TextView tv_content;
    public TextView tv_change_classify;
    public FrameLayout fl_search;
    public TextView tv_search;
    public View v_divide;
    public FloatingActionButton iv_publish;

    /**
     * 0 when the intent has no category_id extra; replaced by a child category's id when one is
     * tapped.
     */
    public int categoryId;
    public String kw;
    /**
     * The next page to request; it advances only after a page returns a non-empty feed.
     */
    public int page = 1;
    /**
     * True while a request is pending; the scroll listener checks it so that one scroll stop
     * cannot start a second load.
     */
    public boolean loading;
    /**
     * Incremented by reload. Each request captures the value, and callbacks whose captured value
     * no longer matches return without touching the UI.
     */
    private int generation;
    public ClassifyListAdapter adapter;
    public VirtualLayoutManager layoutManager;
    /**
     * Shared with childAdapter; showExt refills this list in place, so the adapter sees the new
     * children.
     */
    public List<CategoryDetailEntity> children = new ArrayList<>();
    public ClassifyChildAdapter childAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_list);
        ButterKnife.bind(this);
        setSlideBack();
        // Registers for the events handled by the onEventMainThread methods; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);
        if (getIntent() != null) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            kw = getIntent().getStringExtra("kw");
        }
        ftv_filter.setVisibility(View.GONE);
        // With no keyword, the search box shows fixed placeholder text; otherwise it shows the
        // keyword.
        tv_search.setText(TextUtils.isEmpty(kw) ? "搜索信息" : kw);
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View.OnClickListener publish = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPublish();
            }
        };
        rl_publish.setOnClickListener(publish);
        iv_publish.setOnClickListener(publish);
        fl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassifySearchActivity.class);
                intent.putExtra("search_from", categoryId);
                intent.putExtra("from_second", true);
                intent.putExtra("kw", kw);
                startActivity(intent);
            }
        });

        childAdapter = new ClassifyChildAdapter(mContext, children);
        childAdapter.setOnItemClickListener(new ClassifyChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a child switches the whole list to that category and starts again from
                // page 1.
                categoryId = children.get(position).getId();
                reload();
            }
        });
        rv_category.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_category.setAdapter(childAdapter);

        layoutManager = new VirtualLayoutManager(mContext);
        adapter = new ClassifyListAdapter(mContext, rv_content.getRecycledViewPool(), layoutManager);
        // The adapter gets the saved clicked ids before any data arrives.
        adapter.setClickedIds(readClickedIds());
        adapter.setFooterClickListener(new BaseQfDelegateAdapter.FooterClickListener() {
            @Override
            public void onFooterClick(int currentState) {
                // Only footer state 1106, which failed() sets after a later page fails, triggers a
                // retry. The footer goes to 1103 and the same page is requested again, since page
                // was not advanced.
                if (currentState == 1106) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page when scrolling stops with the last row in view. For example,
                // 20 items with last visible position 19 gives 20 >= 20. The loading and
                // hasLoadMore() checks keep a pending or finished list from requesting more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && adapter.hasLoadMore()
                        && layoutManager.findLastVisibleItemPosition() + 1 >= adapter.getItemCount()) {
                    adapter.setFooterState(1103);
                    loadData();
                }
            }
        });
        srf_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
        // The full-screen loading view covers the first request, and onSuc dismisses it.
        mLoadingView.showLoading(true);
        loadData();
    }

    public void openPublish() {
        // A user who is not logged in is sent to login instead, and publishing does not start.
        if (!UserManager.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        Intent intent = new Intent(mContext, ClassifyPublishActivity.class);
        intent.putExtra("category_id", categoryId);
        startActivityForResult(intent, REQUEST_PUBLISH);
    }

    public void reload() {
        page = 1;
        // Any reply still arriving for the previous generation is ignored from now on.
        generation++;
        loadData();
    }

    public void loadData() {
        loading = true;
        // Page and generation are captured now, because later reloads or scrolls may change the
        // fields before the reply arrives.
        final int requested = page;
        final int gen = generation;
        HttpClient.getInstance().create(ClassifyApi.class).getList(categoryId, kw, requested)
                .enqueue(new HttpCallback<BaseEntity<ClassifyListEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ClassifyListEntity.DataEntity> response) {
                        if (gen != generation) {
                            return;
                        }
                        mLoadingView.dismissLoadingView();
                        ClassifyListEntity.DataEntity data = response.getData();
                        // A reply to page 1 goes through appendDataEntity and refreshes the header
                        // via showExt; other pages add only their feed.
                        if (requested == 1) {
                            adapter.appendDataEntity(data);
                            showExt(data.getExt());
                        } else {
                            adapter.appendFeed(data.getFeed());
                        }
                        // For example, page 2 returning 10 items sets page to 3 and the footer to
                        // 1104. An empty or null feed sets 1105 and leaves page unchanged.
                        if (data.getFeed() != null && data.getFeed().size() > 0) {
                            page = requested + 1;
                            adapter.setFooterState(1104);
                        } else {
                            adapter.setFooterState(1105);
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ClassifyListEntity.DataEntity> response, int ret) {
                        if (gen == generation) {
                            failed(requested, ret);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ClassifyListEntity.DataEntity>> call, Throwable t, int httpCode) {
                        if (gen == generation) {
                            failed(requested, httpCode);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // A stale onAfter leaves loading and the refresh spinner alone, since they
                        // now belong to the newer request.
                        if (gen != generation) {
                            return;
                        }
                        loading = false;
                        srf_refresh.setRefreshing(false);
                    }
                });
    }

    /**
     * A failed first page replaces the screen with the failure view, whose click shows loading and
     * reloads. A failed later page only sets the footer to 1106, which the footer click handler
     * retries.
     */
    private void failed(int requested, int code) {
        if (requested == 1) {
            mLoadingView.showFailed(false, code);
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoadingView.showLoading(true);
                    reload();
                }
            });
        } else {
            adapter.setFooterState(1106);
        }
    }

    public void showExt(ClassifyExtEntity ext) {
        if (ext == null) {
            return;
        }
        // With a keyword, the title shows the keyword and the tips show the total count. Otherwise
        // the tips are hidden and the title is the category name when one is present.
        if (!TextUtils.isEmpty(kw)) {
            tv_toolbar_title.setText(kw);
            ll_result_tips.setVisibility(View.VISIBLE);
            tv_content.setText("共找到" + ext.getTotal() + "条相关信息");
        } else {
            ll_result_tips.setVisibility(View.GONE);
            if (ext.getCategory() != null) {
                tv_toolbar_title.setText(ext.getCategory().getName());
            }
        }
        // The child list is emptied even when ext has no children, so both the strip and the
        // divider are hidden in that case.
        children.clear();
        if (ext.getChildren() != null) {
            children.addAll(ext.getChildren());
        }
        childAdapter.notifyDataSetChanged();
        rv_category.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
        v_divide.setVisibility(children.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private List<Integer> readClickedIds() {
        String json = KeyValueStore.getInstance().getString(CLICKED_KEY, "");
        // An empty stored value gives a new empty list, which onEventMainThread may then add to.
        return TextUtils.isEmpty(json) ? new ArrayList<Integer>() : JSON.parseArray(json, Integer.class);
    }

    /**
     * Records a clicked post id once and persists the list only when the id is new. The list is
     * pushed to the adapter in every case.
     */
    public void onEventMainThread(CarpoolEvent event) {
        List<Integer> ids = readClickedIds();
        if (!ids.contains(event.getInfoId())) {
            ids.add(event.getInfoId());
            KeyValueStore.getInstance().putString(CLICKED_KEY, JSON.toJSONString(ids));
        }
        adapter.setClickedIds(ids);
    }

    public void onEventMainThread(ClassifyUpdateEvent event) {
        reload();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH && resultCode == RESULT_OK) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
