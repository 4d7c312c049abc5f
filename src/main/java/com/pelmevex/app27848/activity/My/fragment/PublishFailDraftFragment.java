/*
 * Lists the drafts in state 2 each time the tab becomes visible. It first asks SongStore to
 * refresh them, then reads them back. loadDrafts shows an empty message or hides the loading view,
 * wraps each draft for NewDraftListAdapter and installs a new adapter.
 */
package com.pelmevex.app27848.activity.My.fragment;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.MyDraftActivity;
import com.pelmevex.app27848.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app27848.base.BaseLazyFragment;
import com.pelmevex.app27848.entity.draft.NewDraftDelegateEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.db.SongStore;

/**
 * Posts whose publishing failed (draft state 2); they can be edited, published again or deleted.
 */
public class PublishFailDraftFragment extends BaseLazyFragment {
    private PullRefreshRecycleView pullRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void initView() {
        pullRecyclerView = rootView.findViewById(R.id.pull_recyclerView);
    }

    @Override
    public void onFirstUserVisible() {
        // The refresh runs before loadDrafts reads, so the read sees the refreshed store.
        SongStore.refreshDrafts(2);
        loadDrafts();
    }

    @Override
    public void onUserVisible() {
        SongStore.refreshDrafts(2);
        loadDrafts();
    }

    private void loadDrafts() {
        List<NewDraftEntity> drafts = SongStore.getDrafts(2);
        // An empty result still gets an adapter below, so rows from an earlier visit are replaced
        // with none.
        if (drafts.size() == 0) {
            loadingView.showEmptyMessage("暂无发送失败的内容", false);
        } else {
            loadingView.dismissLoadingView();
        }
        List<NewDraftDelegateEntity> entities = new ArrayList<>();
        for (NewDraftEntity draft : drafts) {
            entities.add(new NewDraftDelegateEntity(draft));
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        // A new adapter is built on every visit. The cast requires the host activity to be
        // MyDraftActivity.
        pullRecyclerView.setAdapter(new NewDraftListAdapter((MyDraftActivity) getActivity(), entities));
        pullRecyclerView.setmPageSize(999);
    }
}
