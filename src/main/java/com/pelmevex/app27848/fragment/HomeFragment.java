/*
 * Loads the home columns from the backend, putting the topped list first and the recommend list
 * after it. It shows them as tabs over a pager whose adapter builds a forum or topic fragment for
 * each column. The adapter tracks the column fragments that exist, by position, so a tab reselect
 * or a double tap on the main tab bar can reach the column in view. A failed load shows the failed
 * view, and a click on it calls loadColumns again. initViews uses viewPager, tabLayout and
 * mainTabBar, which must already hold views when it runs.
 */
package com.pelmevex.app27848.fragment;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseColumnFragment;
import com.pelmevex.app27848.base.BaseHomeFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.column.HomeColumnsEntity;
import com.pelmevex.app27848.fragment.home.HomeForumFragment;
import com.pelmevex.app27848.fragment.home.HomeTopicFragment;
import com.pelmevex.app27848.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app27848.wedgit.NoHScrollFixedViewPager;
import com.qianfanyun.qfui.tablelayout.QFSlidingTabLayout;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import net.archeryc.crossanimationbutton.CrossAnimationButton;

import java.util.ArrayList;
import java.util.List;

import common.app.core.api.ModuleListApi;
import common.app.core.widget.doubleclick.OnDoubleClickListener;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import lib.base.ui.tab.TabSelectListener;
import retrofit2.Call;

/**
 * 首页: the backend's columns as tabs over a pager, each column a forum column (HomeForumFragment) or a topic
 * column (HomeTopicFragment) as its type says.
 */
public class HomeFragment extends BaseHomeFragment {

    public NoHScrollFixedViewPager viewPager;
    public QFSlidingTabLayout tabLayout;
    public RelativeLayout rlTab;
    public CrossAnimationButton crossButton;
    public RelativeLayout rl_channel;
    public Button btn_edit;
    public FrameLayout rlTabRight;
    public TextView tv_recommend;
    public TextView tv_msg;
    public MainTabBar mainTabBar;

    /**
     * The one list the adapter reads for count, titles and items; only loadColumns changes it, and
     * it notifies the adapter and the tab layout after each change.
     */
    private final List<ColumnEditEntity> columns = new ArrayList<>();
    /**
     * Null until initViews runs, which is why scrollToTop checks it.
     */
    private ColumnPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // Uses the child fragment manager, so the column fragments follow this fragment's
        // lifecycle.
        adapter = new ColumnPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new TabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                // getColumn returns null for a position whose fragment is not currently
                // instantiated, and reselect then does nothing.
                BaseColumnFragment column = adapter.getColumn(position);
                if (column != null) {
                    column.onTabClicked();
                }
            }

            @Override
            public void onTabUnselect(int position) {
            }

            @Override
            public void onTabDoubleClick(int position) {
            }
        });
        mainTabBar.setOnDoubleClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick() {
                scrollToTop();
            }
        });
        loadColumns();
    }

    private void loadColumns() {
        mLoadingView.showLoading(false);
        HttpClient.getInstance().create(ModuleListApi.class).getHomeColumns()
                .enqueue(new HttpCallback<BaseEntity<HomeColumnsEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<HomeColumnsEntity> response) {
                        // Cleared first, so a retry replaces the columns instead of adding to
                        // them. For example, topped [A, B] and recommend [C] give tabs A, B, C at
                        // positions 0 to 2. With null data the list stays empty and no tabs show,
                        // yet loading is still dismissed.
                        columns.clear();
                        if (response.getData() != null) {
                            if (response.getData().getTopped() != null) {
                                columns.addAll(response.getData().getTopped());
                            }
                            if (response.getData().getRecommend() != null) {
                                columns.addAll(response.getData().getRecommend());
                            }
                        }
                        // Both pager and tab strip are notified, so pages and tabs stay in step
                        // with columns.
                        adapter.notifyDataSetChanged();
                        tabLayout.notifyDataSetChanged();
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<HomeColumnsEntity> response, int ret) {
                        // A non-success ret goes to the failed view the same way an HTTP code
                        // does.
                        showFailed(ret);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<HomeColumnsEntity>> call, Throwable t, int httpCode) {
                        showFailed(httpCode);
                    }
                });
    }

    private void showFailed(int code) {
        mLoadingView.showFailed(false, code);
        // The listener is set again on every failure; a click reruns loadColumns, which shows
        // loading again.
        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadColumns();
            }
        });
    }

    @Override
    public void applySkin(Module module) {
        mainTabBar.applyModule(module);
    }

    @Override
    public void scrollToTop() {
        // Before initViews the adapter is null, and then this does nothing; a page not yet
        // instantiated also gives null.
        BaseColumnFragment column = adapter == null ? null : adapter.getColumn(viewPager.getCurrentItem());
        if (column != null) {
            column.onScrollToTop();
        }
    }

    @Override
    public void scrollToTopAndRefresh() {
        // There is no refresh step here; it only scrolls to the top.
        scrollToTop();
    }

    /**
     * An inner class, so it reads the outer columns list directly.
     */
    private class ColumnPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Holds only the fragments currently instantiated, because FragmentStatePagerAdapter
         * offers no lookup by position; instantiateItem adds entries and destroyItem removes them.
         */
        private final SparseArray<BaseColumnFragment> shown = new SparseArray<>();

        ColumnPagerAdapter(FragmentManager fm) {
            // Only the current page is resumed and the others stay at most started, so a column
            // fragment can tell from onResume that it is in view.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            ColumnEditEntity column = columns.get(position);
            // Any col_type other than TYPE_TOPIC, unknown ones included, gets a forum column.
            if (column.getCol_type() == ColumnEditEntity.TYPE_TOPIC) {
                return HomeTopicFragment.newInstance(column.getCol_id(), 0, false, null);
            }
            return HomeForumFragment.newInstance(column.getCol_id(), 0, false, null);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns the fragment the manager already holds for this position, or a new one
            // from getItem; the cast requires every page to be a BaseColumnFragment.
            BaseColumnFragment column = (BaseColumnFragment) super.instantiateItem(container, position);
            shown.put(position, column);
            return column;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Dropped here, so getColumn gives null for pages the adapter no longer holds.
            shown.remove(position);
            super.destroyItem(container, position, object);
        }

        BaseColumnFragment getColumn(int position) {
            return shown.get(position);
        }

        @Override
        public int getCount() {
            // The count follows columns, so a change shows only after notifyDataSetChanged.
            return columns.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return columns.get(position).getCol_name();
        }
    }
}
