/*
 * Shows one forum board tab as a paged list of threads fetched through ForumService. newInstance
 * packs the board id, type, tab id and tab position into arguments, and onCreate reads them back.
 * onCreateView builds the list and asks for page 1, and scrolling to the last row asks for the
 * next page. Every request goes through loadThreads, whose callback fills or extends the adapter
 * and keeps page, cursors and hasMore in step. Bus events for type, sort or tab settings restart
 * from page 1, and a generation counter drops answers from loads that a restart has overtaken.
 */
package com.pelmevex.app27848.fragment.forum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.event.forum.TypeSelectEvent;
import com.pelmevex.app27848.fragment.adapter.ForumThreadAdapter;
import com.pelmevex.app27848.wedgit.ForumFilterPopup;

import java.util.ArrayList;
import java.util.List;

import common.app.core.event.forum.RefreshEvent;
import common.app.core.event.forum.SettingApi;
import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * One tab of a forum board: its threads, filtered by the board's type and this tab's sort, page by page.
 */
public class ForumPlateListFragment extends Fragment {

    private static final String EXTRA_FID = "fid";
    private static final String EXTRA_TYPE_ID = "type_id";
    private static final String EXTRA_TAB_ID = "tab_id";
    private static final String EXTRA_POSITION = "position";

    private RecyclerView rv_thread;
    private TextView tv_empty;
    private ForumThreadAdapter adapter;
    private LinearLayoutManager layoutManager;

    private String fid;
    private int typeId;
    private int tabId;
    private int position;
    /**
     * Sort sent with every request; it stays 0 until a sort event for this tab's position arrives.
     */
    private int sort;
    /**
     * Last page whose answer was applied; the scroll listener asks for page + 1.
     */
    private int page = 1;
    /**
     * Cursor from the latest applied answer; it is sent only with pages after the first, and an
     * empty one ends paging.
     */
    private String cursors;
    /**
     * True while a load is pending, so scrolling does not stack requests; only the newest
     * generation's onAfter clears it.
     */
    private boolean loading;
    private boolean hasMore;
    /**
     * Bumped by each page-1 load, while later pages reuse the current value, so a restart
     * invalidates every load started before it.
     */
    private int loadGeneration;

    public static ForumPlateListFragment newInstance(String fid, int typeId, int tabId, int position) {
        Bundle args = new Bundle();
        args.putString(EXTRA_FID, fid);
        args.putInt(EXTRA_TYPE_ID, typeId);
        args.putInt(EXTRA_TAB_ID, tabId);
        args.putInt(EXTRA_POSITION, position);
        ForumPlateListFragment fragment = new ForumPlateListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected to come from newInstance; a fragment built without them fails
        // here.
        fid = getArguments().getString(EXTRA_FID);
        typeId = getArguments().getInt(EXTRA_TYPE_ID);
        tabId = getArguments().getInt(EXTRA_TAB_ID);
        position = getArguments().getInt(EXTRA_POSITION);
        // The guard keeps a second onCreate on the same instance from registering twice; onDestroy
        // undoes the registration.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forum_plate_list, container, false);
        rv_thread = view.findViewById(R.id.rv_thread);
        tv_empty = view.findViewById(R.id.tv_empty);
        layoutManager = new LinearLayoutManager(getContext());
        rv_thread.setLayoutManager(layoutManager);
        adapter = new ForumThreadAdapter(getContext());
        rv_thread.setAdapter(adapter);
        rv_thread.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The last row counts as reached when its index is at or past count - 1: with 20
                // rows, seeing index 19 asks for page + 1, unless a load is pending or the last
                // cursor was empty.
                if (hasMore && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadThreads(page + 1);
                }
            }
        });
        // Events can also call loadThreads before the view exists; the rv_thread check in onSuc
        // drops their answers.
        loadThreads(1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Does nothing until the view has been created.
     */
    public void scrollToTop() {
        if (rv_thread != null) {
            rv_thread.scrollToPosition(0);
        }
    }

    private void loadThreads(final int loadPage) {
        loading = true;
        // Example: generation is 3; a page-2 load keeps 3, a restart then makes it 4, and the
        // page-2 answer tagged 3 is ignored.
        final int generation = loadPage == 1 ? ++loadGeneration : loadGeneration;
        HttpClient.getInstance().create(ForumService.class)
                .getForumPlateData(loadPage, typeId, fid, tabId, sort, loadPage == 1 ? null : cursors)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> response) {
                        // Answers are dropped once the view is gone, when data is absent, or when
                        // a newer page-1 load has started.
                        if (rv_thread == null || response.getData() == null || generation != loadGeneration) {
                            return;
                        }
                        List<ForumThreadEntity> threads = new ArrayList<>();
                        List<ModuleItemEntity> feed = response.getData().getFeed();
                        if (feed != null) {
                            for (ModuleItemEntity item : feed) {
                                // Each feed item's data is written to JSON and read back as a
                                // ForumThreadEntity.
                                threads.add(JSON.parseObject(JSON.toJSONString(item.getData()), ForumThreadEntity.class));
                            }
                        }
                        // Paging state changes only for applied answers, so a dropped answer never
                        // moves page or cursors.
                        page = loadPage;
                        cursors = response.getData().getCursors();
                        hasMore = !TextUtils.isEmpty(cursors);
                        if (loadPage == 1) {
                            adapter.setData(threads);
                        } else {
                            adapter.addData(threads);
                        }
                        // The empty label follows the adapter's total, not this page: an empty
                        // page 3 after 40 rows keeps it hidden.
                        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> response, int ret) {
                        // Server text replaces the empty label only while nothing is listed, so a
                        // failing later page leaves existing rows alone.
                        if (tv_empty != null && adapter.getItemCount() == 0) {
                            tv_empty.setText(response.getText());
                            tv_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onAfter() {
                        // A stale load must not clear the flag that a newer pending load has set.
                        if (generation == loadGeneration) {
                            loading = false;
                        }
                        // Posted after every load, stale ones included.
                        MyApplication.getBus().post(new RefreshEvent());
                    }
                });
    }

    /**
     * A type choice reaches every tab registered on the bus, and each one restarts from page 1.
     */
    public void onEvent(TypeSelectEvent event) {
        typeId = event.getTypeId();
        loadThreads(1);
    }

    public void onEvent(ForumFilterPopup.SortSelectEvent event) {
        // Sort events name a tab by position, so only the matching tab changes its sort and
        // reloads.
        if (event.getPosition() == position) {
            sort = event.getSort();
            loadThreads(1);
        }
    }

    public void onEvent(SettingApi event) {
        // Only the tab with the matching id reloads; its sort and type stay as they were.
        if (event.getTabId() == tabId) {
            loadThreads(1);
        }
    }
}
