/*
 * Lists each file of one publish task with a state label, and rebuilds the list on every progress,
 * state or removal event. Only the task id travels in the intent. init uses it to look the task up
 * again in PublishTaskManager's task list, then registers with the app bus. onDestroy unregisters.
 * A task that is missing or removed is shown as a single "upload ended" line.
 */
package com.pelmevex.app27848.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import common.app.core.event.publish.TaskProgressEvent;
import common.app.core.event.publish.TaskRemovedEvent;
import common.app.core.event.publish.TaskStateEvent;
import common.app.core.upload.FileUploadTask;
import common.app.core.upload.PublishTask;
import common.app.core.upload.PublishTaskManager;

/**
 * The files of one upload task with the state and progress of each.
 */
public class UploadFileDetailActivity extends BaseActivity {
    private PublishTask task;
    private LinearLayout llFiles;

    public static void naveToActivity(Context context, PublishTask task) {
        Intent intent = new Intent(context, UploadFileDetailActivity.class);
        // Only the id is put in the intent. The task object itself is found again in init.
        intent.putExtra("task_id", task.getTaskId());
        context.startActivity(intent);
    }

    /**
     * An empty override, so this screen does none of the base class's theme setup.
     */
    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_file_detail);
        llFiles = findViewById(R.id.ll_files);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        String taskId = getIntent().getStringExtra("task_id");
        // The loop does not stop at the first match, so with duplicate ids the last one wins. No
        // match leaves task null, and refresh then shows the ended message.
        for (PublishTask item : PublishTaskManager.getInstance().tasks) {
            if (item.getTaskId().equals(taskId)) {
                task = item;
            }
        }
        MyApplication.getBus().register(this);
        refresh();
    }

    private void refresh() {
        // Every call discards and recreates all rows. One progress tick therefore costs a full
        // rebuild.
        llFiles.removeAllViews();
        if (task == null) {
            TextView empty = new TextView(this);
            empty.setText("上传已结束");
            llFiles.addView(empty);
            return;
        }
        for (FileUploadTask fileTask : task.getFileUploadTasks()) {
            FileEntity file = fileTask.fileEntity;
            TextView row = new TextView(this);
            row.setPadding(0, 16, 0, 16);
            // Upload states map as follows: 2 uploaded, 3 failed, 1 uploading with a percentage,
            // any other value waiting. For example, progress 0.457 becomes 45.7, which the int
            // cast truncates to 45%.
            String state = file.getUploadState() == 2 ? "已上传" : file.getUploadState() == 3 ? "上传失败"
                    : file.getUploadState() == 1 ? "上传中 " + (int) (fileTask.getProgress() * 100) + "%" : "等待上传";
            // Falls back to the file's path when it has no file name.
            row.setText((file.getFileName() == null ? file.getPath() : file.getFileName()) + "  " + state);
            llFiles.addView(row);
        }
    }

    public void onEventMainThread(TaskProgressEvent event) {
        refresh();
    }

    public void onEventMainThread(TaskStateEvent event) {
        refresh();
    }

    public void onEventMainThread(TaskRemovedEvent event) {
        // Compares by identity, so removing some other task only triggers a redraw.
        if (event.getTask() == task) {
            task = null;
        }
        refresh();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }
}
