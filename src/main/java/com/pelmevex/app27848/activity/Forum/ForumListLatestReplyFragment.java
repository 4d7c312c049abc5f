/*
 * Lists the threads of the board given by the FID argument, sorted by the order code from
 * getOrder; subclasses change only that order. onCreateView loads page 1, and a scroll listener
 * asks for the next page once the last item is visible and the server has returned a cursor; the
 * loading flag prevents overlapping requests. The first accepted reply also fills the host
 * ForumListActivity's header, and only the latest-reply instance posts the board's thread types as
 * a TypesLoadEvent. A TypeSelectEvent from the bus sets typeId and reloads page 1, and replies for
 * an earlier type are dropped.
 */
package com.pelmevex.app27848.activity.Forum;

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

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumListActivityEntity;
import com.pelmevex.app27848.event.forum.TypeSelectEvent;
import com.pelmevex.app27848.event.forum.TypesLoadEvent;
import com.pelmevex.app27848.fragment.adapter.ForumThreadAdapter;

import common.kit.http.HttpClient;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * A board's threads, latest reply first. The other two tabs of ForumListActivity differ only in order.
 */
public class ForumListLatestReplyFragment extends Fragment {

    /**
     * Order codes sent to getForumThreadList; getOrder returns one of them.
     */
    public static final int ORDER_LATEST_REPLY = 0;
    public static final int ORDER_LATEST_PUBLISH = 1;
    public static final int ORDER_HOT = 2;

    private RecyclerView rv_thread;
    private TextView tv_empty;
    private LinearLayoutManager layoutManager;
    private ForumThreadAdapter adapter;
    private String fid;
    private int typeId;
    /**
     * Page of the last accepted reply. The scroll listener asks for page + 1.
     */
    private int page = 1;
    /**
     * Cursor from the last accepted reply. When it is empty or null, the scroll listener stops
     * asking for more pages.
     */
    private String cursors;
    /**
     * True while a request is out. loadThreads sets it and onAfter clears it; the scroll listener
     * checks it so the same page is not requested twice.
     */
    private boolean loading;
    /**
     * Stops the header and the type list from being sent again on later pages or reloads.
     */
    private boolean headLoaded;

    protected int getOrder() {
        return ORDER_LATEST_REPLY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment needs arguments with ForumListActivity.FID set; every request uses this
        // fid.
        fid = getArguments().getString(ForumListActivity.FID);
        // Each instance registers once on the bus so it receives TypeSelectEvent; onDestroy
        // unregisters it.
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
                // For example, with 20 items, scrolling to position 19 requests page + 1, but only
                // when a cursor exists and no request is in flight.
                if (!TextUtils.isEmpty(cursors) && !loading && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadThreads(page + 1);
                }
            }
        });
        loadThreads(1);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Does nothing until onCreateView has created the list.
     */
    public void backToTop() {
        if (rv_thread != null) {
            rv_thread.scrollToPosition(0);
        }
    }

    private void loadThreads(final int loadPage) {
        loading = true;
        // Records the type at request time, so a reply can be compared with the typeId that is
        // current when it arrives.
        final int requestedType = typeId;
        HttpClient.getInstance().create(ForumService.class).getForumThreadList(fid, getOrder(), typeId, loadPage)
                .enqueue(new HttpCallback<BaseEntity<ForumListActivityEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ForumListActivityEntity.DataEntity> response) {
                        ForumListActivityEntity.DataEntity data = response.getData();
                        // a reply for a type that has since been changed is dropped
                        if (rv_thread == null || data == null || requestedType != typeId) {
                            return;
                        }
                        // Only the first accepted reply reaches the host, and only when the host
                        // is a ForumListActivity.
                        if (!headLoaded && getActivity() instanceof ForumListActivity) {
                            headLoaded = true;
                            ((ForumListActivity) getActivity()).setHeadInfo(data.getForum());
                            // Only the latest-reply order posts the types, so they are posted once
                            // per host instead of once per tab.
                            if (getOrder() == ORDER_LATEST_REPLY && data.getType() != null) {
                                MyApplication.getBus().post(new TypesLoadEvent(data.getType()));
                            }
                        }
                        // page and cursors change only here, after a reply is accepted, so a
                        // failed request leaves them as they were and scrolling can try again.
                        page = loadPage;
                        cursors = data.getCursors();
                        // Page 1 replaces the list, which covers both the first load and every
                        // type change; later pages are appended.
                        if (loadPage == 1) {
                            adapter.setData(data.getList());
                        } else {
                            adapter.addData(data.getList());
                        }
                        // The empty text shows whenever the adapter holds no items after this
                        // update.
                        tv_empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onAfter() {
                        loading = false;
                    }
                });
    }

    /**
     * Bus handler: each instance reloads from page 1 with the new type. A reply still in flight
     * for the old type is then dropped in onSuc.
     */
    public void onEvent(TypeSelectEvent event) {
        typeId = event.getTypeId();
        loadThreads(1);
    }
}
