package common.app.core.upload;


import java.util.ArrayList;
import java.util.List;

import common.app.core.event.publish.TaskProgressEvent;
import common.app.core.event.publish.TaskStateEvent;

/**
 * A background publish: uploads its files one after another, then publishes. State 0 waiting, 1 uploading or
 * publishing, 2 done, 3 failed, 4 cancelled.
 */
public abstract class PublishTask {
    protected final String taskId;
    protected int taskState = 0;
    protected Long draftId = -1L;
    protected final List<FileUploadTask> fileUploadTasks = new ArrayList<>();
    protected volatile boolean cancelled = false;

    public PublishTask(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getTaskState() {
        return taskState;
    }

    public Long getDraftId() {
        return draftId;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /** Number of files; each uploaded file counts 1. */
    public double getTotalProgress() {
        return fileUploadTasks.size();
    }

    public double getCurrentProgress() {
        double progress = 0;
        for (FileUploadTask task : fileUploadTasks) {
            progress += task.getProgress();
        }
        return progress;
    }

    public void cancel() {
        cancelled = true;
        for (FileUploadTask task : fileUploadTasks) {
            task.cancelUpload();
        }
    }

    protected void setTaskState(int state) {
        taskState = state;
        PublishTaskManager.post(new TaskStateEvent(this));
    }

    protected void postProgress() {
        PublishTaskManager.post(new TaskProgressEvent(this));
    }

    /** Uploads every file not yet uploaded; false when one failed or the task was cancelled. */
    protected boolean uploadFiles() {
        for (FileUploadTask task : new ArrayList<>(fileUploadTasks)) {
            if (cancelled) return false;
            if (!task.upload(this)) {
                if (task.isCancelled()) cancelled = true;
                return false;
            }
        }
        return !cancelled;
    }
}
