/*
 * Shows the publish tasks whose state is 1 in a pull-refresh list and keeps that list current.
 * lazyLoad registers on the application bus, builds the list once and starts a self-reposting
 * refresh every 3 seconds, and bus events and a return to visibility also call reloadTasks. The
 * fragment owns uploadingTasks and hands that same list object to UploadingTaskAdapter, so
 * reloadTasks refills it in place and then notifies the view. onDestroy unregisters from the bus
 * and stops the repost chain.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.os.Handler;

import butterknife.BindView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseLazyFragment;
import com.pelmevex.app27848.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

import common.app.core.event.publish.TaskAddedEvent;
import common.app.core.event.publish.TaskRemovedEvent;
import common.app.core.event.publish.TaskStateEvent;
import common.app.core.event.publish.TaskProgressEvent;
import common.app.core.upload.PublishTask;
import common.app.core.upload.PublishTaskManager;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishUploadingFragment extends BaseLazyFragment {
    @BindView(R.id.pull_recyclerView)
    public PullRefreshRecycleView pullRecyclerView;
    /**
     * Shared with the adapter by reference, so it must be changed in place, not replaced, or the
     * adapter would keep showing the old list.
     */
    private List<PublishTask> uploadingTasks = new ArrayList<>();
    public Runnable refreshRunnable;
    public Handler uiHandler;
    /**
     * Set on the first invisibility and never cleared here, so every later onUserVisible reloads.
     */
    public boolean isPaused = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_publish_uploading;
    }

    @Override
    public void initView() {
    }

    private void initList() {
        PublishTaskManager manager = PublishTaskManager.getInstance();
        for (PublishTask task : manager.tasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        // With no matching tasks the empty view replaces the loading view, and the adapter is
        // still attached below so later reloads can fill it.
        if (uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        UploadingTaskAdapter uploadingTaskAdapter = new UploadingTaskAdapter(this, R.layout.item_my_draft_uploading, uploadingTasks);
        pullRecyclerView.setAdapter(uploadingTaskAdapter);
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(
                new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14f), true)
        );
    }

    private void reloadTasks() {
        // Clearing first drops tasks that have left state 1, while tasks still in state 1 are
        // added back in manager order.
        uploadingTasks.clear();
        PublishTaskManager manager = PublishTaskManager.getInstance();
        for (PublishTask task : manager.tasks) {
            if (task.getTaskState() == 1) {
                uploadingTasks.add(task);
            }
        }
        pullRecyclerView.notifyDataSetChanged();
        if (uploadingTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoadingView();
        }
    }

    @Override
    public void lazyLoad() {
        // The bus delivers to the onEvent overloads below, each of which reloads the list.
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        initList();
        // Handler() binds to the calling thread's Looper, so the 3000 ms reposts run on the thread
        // that called lazyLoad.
        uiHandler = new Handler();
        // Reload the uploading tasks every 3 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                reloadTasks();
                // Reposting from inside run keeps the cycle going until removeCallbacks in
                // onDestroy breaks it.
                uiHandler.postDelayed(this, 3000);
            }
        };
        uiHandler.postDelayed(refreshRunnable, 3000);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        isPaused = true;
    }

    @Override
    public void onUserVisible() {
        // Skips resumes that come before any pause, because lazyLoad has just filled the list.
        if (isPaused) {
            pullRecyclerView.resetState();
            reloadTasks();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // These checks cover the fragment being destroyed before lazyLoad ran, when neither
        // object exists.
        if (uiHandler != null && refreshRunnable != null) {
            uiHandler.removeCallbacks(refreshRunnable);
        }
    }

    /**
     * Every event type triggers the same full reload, and the event payloads are not inspected.
     */
    public void onEvent(FileEntity fileEntity) {
        this.reloadTasks();
    }

    public void onEvent(TaskProgressEvent taskProgressEvent) {
        this.reloadTasks();
    }

    public void onEvent(TaskAddedEvent taskAddedEvent) {
        this.reloadTasks();
    }

    public void onEvent(TaskStateEvent taskStateEvent) {
        this.reloadTasks();
    }

    public void onEvent(TaskRemovedEvent taskRemovedEvent) {
        this.reloadTasks();
    }
}
