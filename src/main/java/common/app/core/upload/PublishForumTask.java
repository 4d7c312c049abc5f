/*
 * Drives one forum post through PublishTaskManager. startPublish rebuilds the upload list from the
 * data being sent and queues run on the manager's worker thread. run uploads every file, points
 * the post body at the uploaded URLs and sends the post synchronously. It then either finishes or
 * opens PayActivity and waits for a PayResultEvent on the bus. finish records the outcome in
 * SongStore and FakeDataManager, sets the task state and removes the task from the manager.
 */
package common.app.core.upload;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.newforum.utils.FakeDataManager;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumPublishResultData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import common.kit.http.HttpClient;
import lib.app.core.toast.ToastUtil;
import lib.base.core.api.ForumService;
import lib.base.core.db.SongStore;
import retrofit2.Response;

/**
 * Publishes a forum post in the background: uploads its images and attachments, then sends the post. A reply
 * with an order id waits for the payment when the post needs paying. The draft is deleted once it is
 * published; a failed post stays as a failed draft, a cancelled one as a draft.
 */
public class PublishForumTask extends PublishTask {
    /**
     * This is the request body sent to publishForum; fillAttaches edits it in place just before
     * sending.
     */
    public PublishForumPageData pageData;
    /**
     * The server's reply: its id goes to FakeDataManager, and its order_id decides whether payment
     * is asked for.
     */
    public ForumPublishResultData result;
    private boolean needPay = false;
    private int enterFrom;
    /**
     * Holds the attaches this task added to the body item, so a later run can remove them before
     * adding fresh ones.
     */
    private final List<CommonAttachEntity> bodyAttaches = new ArrayList<>();

    public PublishForumTask(String taskId) {
        super(taskId);
    }

    public void setPublishData(PublishForumPageData pageData) {
        this.pageData = pageData;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public void setEnterFrom(int enterFrom) {
        this.enterFrom = enterFrom;
    }

    /**
     * Matching is by identity rather than equals, so a copy of a file already listed is added as a
     * new task.
     */
    public void addEveryUploadFileTask(FileEntity fileEntity) {
        fileEntity.setTaskId(taskId);
        for (FileUploadTask task : fileUploadTasks) {
            if (task.fileEntity == fileEntity) return;
        }
        fileUploadTasks.add(new FileUploadTask(fileEntity));
    }

    public void startPublish(boolean background, Long draftId, PublishForumPageData data) {
        this.pageData = data;
        this.draftId = draftId;
        // Clearing the flag lets a task that was cancelled earlier run again.
        cancelled = false;
        // the draft's JSON holds copies of the files, so the upload list follows the data being sent
        List<FileUploadTask> old = new ArrayList<>(fileUploadTasks);
        fileUploadTasks.clear();
        // Images come first and attachments second, the same order fillAttaches walks.
        List<FileEntity> files = new ArrayList<>(data.uploadFiles);
        files.addAll(data.fujianFiles);
        for (FileEntity file : files) {
            FileUploadTask same = null;
            // An old task is reused only for the very same FileEntity instance, which keeps its
            // progress and done state.
            for (FileUploadTask task : old) {
                if (task.fileEntity == file) same = task;
            }
            fileUploadTasks.add(same != null ? same : new FileUploadTask(file));
            file.setTaskId(taskId);
        }
        // The state is set directly without a state event; addTask posts TaskAddedEvent instead.
        taskState = 1;
        PublishTaskManager.getInstance().addTask(this, this::run);
    }

    private void run() {
        // A failed or cancelled upload ends the task before any post is sent.
        if (!uploadFiles()) {
            finish(false);
            return;
        }
        fillAttaches();
        try {
            Response<BaseEntity<ForumPublishResultData>> response = HttpClient.getInstance().create(ForumService.class).publishForum(pageData).execute();
            BaseEntity<ForumPublishResultData> body = response.body();
            // A cancel during the request discards even a successful reply; the server's text is
            // shown when there is any.
            if (cancelled || body == null || body.getRet() != 0) {
                if (body != null) toast(body.getText());
                finish(false);
                return;
            }
            result = body.getData();
            // Payment is asked for only when the reply has a positive order_id and needPay was
            // set; otherwise the post counts as published right away.
            if (result != null && result.order_id > 0 && needPay) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The task registers on the main thread just before the payment screen opens,
                    // and it stays in the manager until onEvent arrives.
                    MyApplication.getBus().register(this);
                    Intent intent = new Intent(MyApplication.getInstance(), PayActivity.class);
                    intent.putExtra("pay_info", result.order_id);
                    // The application context is not an Activity, so starting from it needs a new
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                });
                return;
            }
            finish(true);
        } catch (Exception e) {
            finish(false);
        }
    }

    /**
     * Unregistering first means only one payment result is handled; a result code of 9000 counts
     * as published, and any other code as failed.
     */
    public void onEvent(PayResultEvent event) {
        MyApplication.getBus().unregister(this);
        finish(event.getResultCode() == 9000);
    }

    /** The uploaded files take the place of the local ones in the body and become its attachments. */
    private void fillAttaches() {
        // Only the first entry of items_data is treated as the body that local paths and inline
        // attaches belong to.
        List<FileEntity> files = new ArrayList<>(pageData.uploadFiles);
        files.addAll(pageData.fujianFiles);
        ForumItemEntity body = pageData.items_data.size() > 0 ? pageData.items_data.get(0) : null;
        if (pageData.attach_files == null) pageData.attach_files = new ArrayList<>();
        // attach_files is rebuilt from nothing on every run, so a retry does not add the same
        // entries twice.
        pageData.attach_files.clear();
        // Only the attaches a previous run added are removed; the other entries in body.attaches
        // stay.
        if (body != null) body.attaches.removeAll(bodyAttaches);
        bodyAttaches.clear();
        for (FileEntity file : files) {
            CommonAttachEntity attach = new CommonAttachEntity();
            attach.setUrl(file.getOrigin_url());
            attach.setOrigin_url(file.getOrigin_url());
            attach.setName(file.getFileName());
            attach.setType(file.getType());
            attach.setWidth(file.getWidth());
            attach.setHeight(file.getHeight());
            // Files marked as from an attachment, or of type 4, go to attach_files; every other
            // file is inlined in the body.
            if (file.isFromAttach() || file.getType() == 4) {
                pageData.attach_files.add(attach);
            } else if (body != null) {
                if (body.content != null && file.getPath() != null) {
                    // Every occurrence of the local path in the body text is replaced with the
                    // uploaded URL.
                    body.content = body.content.replace(file.getPath(), file.getOrigin_url());
                }
                body.attaches.add(attach);
                bodyAttaches.add(attach);
            }
        }
    }

    private void finish(boolean published) {
        if (published) {
            // The draft is deleted by draftId, which stays -1 unless startPublish was given one.
            SongStore.deleteDraft(draftId);
            FakeDataManager.getInstance().mSendStatus = 1;
            FakeDataManager.getInstance().tid = result == null ? 0 : result.id;
            setTaskState(2);
            toast("发布成功");
        } else {
            // The draft is saved with state 0 after a cancel and 2 after a failure, and the task
            // state follows as 4 or 3.
            SongStore.setDraftState(draftId, cancelled ? 0 : 2);
            FakeDataManager.getInstance().mSendStatus = 2;
            setTaskState(cancelled ? 4 : 3);
            if (!cancelled) toast("发布失败，已保存至草稿箱");
        }
        // Removal comes last, so the removed event is queued on the main thread after the state
        // event and listeners see the final state first.
        PublishTaskManager.getInstance().removeTask(this);
    }

    private static void toast(String text) {
        // Null or empty text shows nothing; the toast is posted to the main thread because run
        // executes on the worker thread.
        if (text == null || text.isEmpty()) return;
        new Handler(Looper.getMainLooper()).post(() -> ToastUtil.show(text, 0));
    }
}
