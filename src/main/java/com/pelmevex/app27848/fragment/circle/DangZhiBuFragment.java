/*
 * Shows a page whose tabs come from the server, with one child feed per tab in a ViewPager under a
 * sliding tab strip. initViews reads the tribe id and the home flag from the arguments, shows the
 * loading view and calls loadTabs. A successful answer sets the title, builds one
 * DangZhiBuChildFragment per tab and opens the tab the response marks as current. Failures leave
 * the loading view in its failed state, and after a network failure a tap on that state retries.
 */
package com.pelmevex.app27848.fragment.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseHomeFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app27848.fragment.circle.adapter.DangZhiBuChildAdapter;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import common.app.core.api.ZhiBuListApi;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A branch's page: its tabs from the server, one DangZhiBuChildFragment (the tab's module feed) per tab.
 * Without a tribe id (-1) the server answers the general page.
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    public RelativeLayout rl_back;
    public TextView tv_title;
    public PagerSlidingTabStrip tabLayout;
    public ViewPager viewPager;

    /**
     * Stays -1 until initViews reads the argument; the same value goes to the tab request and to
     * every child fragment.
     */
    public int tribeId = -1;
    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs = new ArrayList<>();

    /**
     * The page with no tribe, so -1 is stored as tribe_id.
     */
    public static DangZhiBuFragment newInstance(boolean isHomeFragment) {
        return newInstanceForTribe(-1, isHomeFragment);
    }

    public static DangZhiBuFragment newInstanceForTribe(int tribeId, boolean isHomeFragment) {
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tribe_id", tribeId);
        bundle.putBoolean("fromMainActivity", isHomeFragment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dang_zhi_bu;
    }

    @Override
    public void initViews() {
        rl_back = rootView.findViewById(R.id.rl_back);
        tv_title = rootView.findViewById(R.id.tv_title);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.viewpager);
        // A missing tribe_id argument falls back to -1, the no-tribe request.
        tribeId = getArguments().getInt("tribe_id", -1);
        boolean isHomeFragment = getArguments().getBoolean("fromMainActivity");
        // On the home screen the back button is hidden, and the click check below repeats the
        // flag, so finish is never called there.
        rl_back.setVisibility(isHomeFragment ? View.GONE : View.VISIBLE);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isHomeFragment) {
                    getActivity().finish();
                }
            }
        });
        // The loading state is shown before the request; each outcome of loadTabs replaces it.
        mLoadingView.showLoading(false);
        loadTabs();
    }

    private void loadTabs() {
        HttpClient.getInstance().create(ZhiBuListApi.class).getZhiBuTabs(tribeId).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable throwable, int code) {
                // Only this path sets a retry listener; the retry shows loading again and repeats
                // the whole request.
                mLoadingView.showFailed(code);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mLoadingView.showLoading(false);
                        loadTabs();
                    }
                });
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int ret) {
                // A server-side ret code shows the failed state but sets no retry listener of its
                // own.
                mLoadingView.showFailed(ret);
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                ModuleDataEntity.DataEntity.ExtEntity ext = data.getData() == null ? null : data.getData().getExt();
                // A missing ext or an empty tab list counts as an empty page, not a failure; the
                // title and pager are left unset.
                if (ext == null || ext.getTabs() == null || ext.getTabs().isEmpty()) {
                    mLoadingView.showEmpty(false);
                    return;
                }
                mLoadingView.dismissLoadingView();
                tv_title.setText(ext.getTag_name());
                tabs = ext.getTabs();
                List<Fragment> fragments = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // Stays 0 when no tab id equals ext.getTabid(), so the first tab opens; if several
                // match, the last wins. For tab ids [5, 7, 9] and tabid 7, current becomes 1.
                int current = 0;
                for (int i = 0; i < tabs.size(); i++) {
                    fragments.add(DangZhiBuChildFragment.newInstance(tabs.get(i).getTab_id(), tribeId));
                    titles.add(tabs.get(i).getTab_name());
                    if (tabs.get(i).getTab_id() == ext.getTabid()) {
                        current = i;
                    }
                }
                // The child fragment manager makes the tab fragments children of this fragment.
                viewPager.setAdapter(new DangZhiBuChildAdapter(getChildFragmentManager(), fragments, titles));
                tabLayout.setViewPager(viewPager);
                // Runs after the adapter and strip are set up, so the pager has pages to move to.
                viewPager.setCurrentItem(current);
            }
        });
    }
}
