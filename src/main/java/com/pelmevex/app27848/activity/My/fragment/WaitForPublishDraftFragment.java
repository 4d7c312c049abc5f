/*
 * Loads the locally stored drafts of kind 0 into a pull-refresh list, lazily, the first time the
 * fragment becomes visible to the user. onFirstUserVisible refreshes the store, shows the loading
 * state and calls loadDrafts. Later showings reload only once hasStarted has been set by
 * onUserInvisible. Each load reads the drafts, wraps each one in a delegate entity and installs a
 * fresh adapter. reloadDrafts lets outside code rebuild the list without a visibility change.
 */
package com.pelmevex.app27848.activity.My.fragment;

import butterknife.BindView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.MyDraftActivity;
import com.pelmevex.app27848.activity.My.adapter.NewDraftListAdapter;
import com.pelmevex.app27848.base.BaseLazyFragment;
import com.pelmevex.app27848.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app27848.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.dbhelper.model.NewDraftEntity;

import lib.base.core.db.SongStore;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.List;

public class WaitForPublishDraftFragment extends BaseLazyFragment {

    private List<NewDraftEntity> draftEntities;
    private List<NewDraftDelegateEntity> delegateEntities;
    private NewDraftListAdapter draftAdapter;

    // set once the fragment went invisible, so the list is reloaded when it is shown again
    public boolean hasStarted = false;
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_for_publish_draft;
    }

    @Override
    public void onFirstUserVisible() {
        // Called with 0 before the first read, the same argument that loadDrafts passes to
        // getDrafts.
        SongStore.refreshDrafts(0);
        loadingView.showLoadingState(false);
        loadDrafts();
    }

    @Override
    public void initView() {

    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        hasStarted = true;
    }

    @Override
    public void onUserVisible() {
        // The first showing is handled by onFirstUserVisible. The shown code never clears
        // hasStarted, so every showing after the first hiding reloads.
        if (hasStarted) {
            // The pull view is reset before the list is rebuilt.
            pullRecyclerView.reset();
            loadDrafts();
        }
    }

    private void loadDrafts() {
        draftEntities = SongStore.getDrafts(0);
        // With no drafts, only the empty message is shown, but the steps below still run and
        // install an adapter over an empty list.
        if (draftEntities.size() == 0) {
            loadingView.showEmptyMessage("取消发送或发送失败的内容可以被存为草稿",false);
        } else {
            loadingView.dismissLoadingView();
        }
        delegateEntities = new ArrayList<>();

        for (NewDraftEntity draftEntity : draftEntities) {
            delegateEntities.add(new NewDraftDelegateEntity(draftEntity));
        }

        // The cast requires the host activity to be MyDraftActivity, or it throws
        // ClassCastException. Each load creates a new adapter that replaces the old one.
        draftAdapter = new NewDraftListAdapter((MyDraftActivity) getActivity(), delegateEntities);
        // The 14dp bottom spacing is added only while no adapter is set, which is the first load.
        // Without this check, each reload would stack another decoration.
        if (pullRecyclerView.getRecycleView().getAdapter() == null) {
            pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14f), true));
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(draftAdapter);
        pullRecyclerView.setmPageSize(999);

    }

    /**
     * Public entry point that reruns loadDrafts from outside the fragment.
     */
    public void reloadDrafts() {
        loadDrafts();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.d("hiden" + hidden);
        super.onHiddenChanged(hidden);
    }
}
