/*
 * Shows up to three ThreadListFragment pages, one per sort key, in an order chosen by index; the
 * page count is the smaller of the title count and the sort count. instantiateItem records each
 * live fragment in an array, so canChildScrollVertically can ask that page's RecyclerView whether
 * it is scrolled away from the top. Each fragment loads its sort's threads from ForumService one
 * page at a time. It listens on the app bus for a ForumRefreshEvent of its own sort and tags each
 * request with a generation number, so only the newest response changes the list.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.forum.ForumThreadEntity;
import com.pelmevex.app27848.event.forum.ForumRefreshEvent;
import com.pelmevex.app27848.wedgit.PreLoader.RecyclerViewMoreLoader;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.app.base.widget.loadmore.LoadMoreListener;
import lib.base.core.api.ForumService;
import lib.base.core.callback.HttpCallback;

/**
 * The forum tab's thread lists, one page per sort ("hits" 24-hour hot, "postdate" newest, "lastpost" last reply);
 * index says which sort comes first (1 hits, 2 postdate, 3 lastpost), in the order the tab titles have.
 */
public class ForumTabAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    /**
     * Filled only by the constructor's switch; an index outside 1 to 3 leaves it empty, and the
     * pager then has no pages.
     */
    private final List<String> sorts = new ArrayList<>();
    /**
     * Sized by the title count, which is never less than getCount, so every position the pager
     * asks for fits.
     */
    private final ThreadListFragment[] fragments;

    public ForumTabAdapter(FragmentManager fm, List<String> titles, int index) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        switch (index) {
            case 1:
                sorts.add("hits");
                sorts.add("postdate");
                sorts.add("lastpost");
                break;
            case 2:
                sorts.add("postdate");
                sorts.add("hits");
                sorts.add("lastpost");
                break;
            case 3:
                sorts.add("lastpost");
                sorts.add("hits");
                sorts.add("postdate");
                break;
            default:
                break;
        }
        fragments = new ThreadListFragment[titles.size()];
    }

    @Override
    public int getCount() {
        // Example: 3 titles with index 2 give three pages (postdate, hits, lastpost); 2 titles
        // give only the first two sorts.
        return Math.min(titles.size(), sorts.size());
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ThreadListFragment.newInstance(sorts.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ThreadListFragment fragment = (ThreadListFragment) super.instantiateItem(container, position);
        // super.instantiateItem may hand back a fragment the manager already holds rather than a
        // new one from getItem; storing the returned one keeps the array on the live fragment.
        fragments[position] = fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public boolean canChildScrollVertically(int position) {
        ThreadListFragment fragment = position < fragments.length ? fragments[position] : null;
        // canScrollVertically(-1) is true only when the list can still move toward its top; a
        // page, or a page view, that has not been created yet counts as not scrollable.
        return fragment != null && fragment.recyclerView != null && fragment.recyclerView.canScrollVertically(-1);
    }

    /**
     * One sort's threads over all boards, paged; reloads on a ForumRefreshEvent for its sort.
     */
    public static class ThreadListFragment extends Fragment {

        /**
         * Package-private so the outer adapter can read it in canChildScrollVertically.
         */
        RecyclerView recyclerView;
        private ForumThreadAdapter adapter;
        private String sort;
        /**
         * Next page to request; it is set to the requested page plus one only when a current
         * response arrives.
         */
        private int page = 1;
        /**
         * Read by RecyclerViewMoreLoader through isLoading, so no further load starts while a
         * request is in flight.
         */
        private boolean loading;
        /**
         * Turns false after an empty page, which stops load-more until a refresh succeeds again.
         */
        private boolean hasMore = true;
        /**
         * Raised by each request; a response whose captured number no longer matches is dropped.
         */
        private int generation;

        public static ThreadListFragment newInstance(String sort) {
            Bundle args = new Bundle();
            args.putString("sort", sort);
            ThreadListFragment fragment = new ThreadListFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Missing arguments fall back to the "hits" sort.
            sort = getArguments() == null ? "hits" : getArguments().getString("sort", "hits");
            View view = inflater.inflate(R.layout.fragment_forum_thread_list, container, false);
            recyclerView = view.findViewById(R.id.rv_thread);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter = new ForumThreadAdapter(getContext());
            recyclerView.setAdapter(adapter);
            // The load-more listener only exposes this fragment's flags and calls loadThreads,
            // which requests the current value of page.
            recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreListener() {
                @Override
                public boolean isLoading() {
                    return loading;
                }

                @Override
                public boolean hasMore() {
                    return hasMore;
                }

                @Override
                public void onLoadMore() {
                    loadThreads();
                }

                @Override
                public int getPreloadCount() {
                    return 3;
                }
            }));
            // The view can be created again for the same fragment, so a fragment that is still
            // registered is not registered a second time.
            if (!MyApplication.getBus().isRegistered(this)) {
                MyApplication.getBus().register(this);
            }
            // A fresh view gets a fresh, empty adapter, so loading restarts from page 1.
            page = 1;
            loadThreads();
            return view;
        }

        /**
         * Called by the bus for every ForumRefreshEvent; only events for this fragment's sort act,
         * resetting to page 1 and reloading, optionally after jumping to the first row.
         */
        public void onEvent(ForumRefreshEvent event) {
            if (sort.equals(event.getSort())) {
                if (event.isScrollToTop() && recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
                page = 1;
                loadThreads();
            }
        }

        private void loadThreads() {
            loading = true;
            // The page and generation are captured for this request. If a load of page 3 is in
            // flight (generation 4) and a refresh starts generation 5 for page 1, the page-3
            // response sees 4 ≠ 5 and returns, so it cannot append to the refreshed list.
            final int requested = page;
            final int gen = ++generation;
            HttpClient.getInstance().create(ForumService.class).getHomeThreadList(sort, requested)
                    .enqueue(new HttpCallback<BaseEntity<List<ForumThreadEntity>>>() {
                        @Override
                        public void onSuc(BaseEntity<List<ForumThreadEntity>> response) {
                            if (gen != generation) {
                                return;
                            }
                            // Null data counts as an empty page, which also ends paging.
                            List<ForumThreadEntity> threads = response.getData() == null ? new ArrayList<ForumThreadEntity>() : response.getData();
                            // Page 1 replaces the list and any later page appends to it.
                            if (requested == 1) {
                                adapter.setData(threads);
                            } else {
                                adapter.addData(threads);
                            }
                            hasMore = !threads.isEmpty();
                            page = requested + 1;
                        }

                        @Override
                        public void onAfter() {
                            // Only the newest request clears the flag; a stale request finishing
                            // early leaves it set while the newer one is still running.
                            if (gen == generation) {
                                loading = false;
                            }
                        }
                    });
        }

        @Override
        public void onDestroyView() {
            // Matches the registration in onCreateView, so a destroyed view stops receiving
            // refresh events.
            MyApplication.getBus().unregister(this);
            super.onDestroyView();
        }
    }
}
