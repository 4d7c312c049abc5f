/*
 * Binds each PublishTask row of the uploading list for three task kinds, OldPublishForumTask,
 * PublishForumTask and PaiPublishTask, each checked with its own instanceof branch. A branch sets
 * the row's open listener, shows the first file as a thumbnail with a video mark when its type is
 * not 0, fills the progress bar from the task's progress values and writes a finished/total count,
 * where a file counts as finished at upload state 2. The cancel control is hidden once every file
 * is finished and otherwise gets the matching Cancel listener, and the listeners call back into
 * the context getters.
 */
package com.pelmevex.app27848.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.forum.OldPublishForumTask;
import com.pelmevex.app27848.entity.pai.PaiPublishPageData;
import com.pelmevex.app27848.entity.pai.PaiPublishTask;
import com.pelmevex.app27848.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app27848.newforum.entity.OldPublishForumPageData;
import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import common.app.core.upload.PublishForumTask;
import common.app.core.upload.PublishTask;
import com.pelmevex.app27848.base.ImageLoader;

import java.util.List;

public class UploadingTaskAdapter extends BaseQuickAdapter<PublishTask, BaseView> {
    /**
     * The fragment that owns the shared task list passed in as data.
     */
    public final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutResId, List<PublishTask> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    // Context accessors used by the item click listeners
    public Context getPublishTaskContext() {
        // Each of the twelve getters returns the same mContext from BaseQuickAdapter, so changing
        // one listener's context means changing only its getter body.
        return mContext;
    }

    public Context getPaiCancelDialogContext() {
        return mContext;
    }

    public Context getPaiProgressColorContext() {
        return mContext;
    }

    public Context getPaiConfirmColorContext() {
        return mContext;
    }

    public Context getOldCancelDialogContext() {
        return mContext;
    }

    public Context getOldContentColorContext() {
        return mContext;
    }

    public Context getOldConfirmColorContext() {
        return mContext;
    }

    public Context getNewPublishOpenContext() {
        return mContext;
    }

    public Context getNewCancelDialogContext() {
        return mContext;
    }

    public Context getNewContentColorContext() {
        return mContext;
    }

    public Context getNewConfirmColorContext() {
        return mContext;
    }

    public Context getPaiOpenContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseView helper, PublishTask item) {
        TextView progressTip = helper.getView(R.id.tv_progress_tip);
        TextView cancel = helper.getView(R.id.cancel);
        ImageView iv_video_begin = helper.getView(R.id.iv_video_begin);
        ProgressBar progressBar = helper.getView(R.id.progress);
        RImageView iv_pic = helper.getView(R.id.iv_pic);

        // The three instanceof checks are separate ifs, not else-ifs, so a task matching more than
        // one type would run each matching branch in turn.
        if (item instanceof OldPublishForumTask) {
            OldPublishForumTask oldPublishForumTask = (OldPublishForumTask) item;
            // Listeners are created fresh on each bind, so a recycled row that matches a branch
            // points at its current task.
            helper.itemView.setOnClickListener(new OpenOldTaskListener(this, oldPublishForumTask));
            OldPublishForumPageData pageData = oldPublishForumTask.pageData;
            // The thumbnail comes from the first image of the first mAddList entry; getType 0
            // hides the video mark and any other type shows it.
            if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                if (pageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(iv_pic, pageData.mAddList.get(0).getImagePath().get(0).getPath());
                    if (pageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        iv_video_begin.setVisibility(View.GONE);
                    } else {
                        iv_video_begin.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Totals count every file across all entries; for example, entries with 2 and 1 files
            // where 2 are in state 2 give the tip 2/3.
            int totalCount = 0;
            int finishedCount = 0;
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                totalCount += entity.getImagePath().size();
            }
            for (NewAddImgTextEntity entity : pageData.mAddList) {
                for (FileEntity fileEntity : entity.getImagePath()) {
                    if (fileEntity.getUploadState() == 2) {
                        finishedCount += 1;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int; a total of 3 and a current of 1
            // give max 300 and progress 100, one third full.
            progressBar.setMax((int) (100.0 * oldPublishForumTask.getTotalProgress()));
            progressBar.setProgress((int) (100.0 * oldPublishForumTask.getCurrentProgress()));
            progressTip.setText("正在上传中（" + finishedCount + "/" + totalCount + ")");
            // Equal counts hide cancel, so a task whose files are all in state 2 offers no cancel
            // while it stays in the list.
            if (finishedCount == totalCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new CancelOldTaskListener(this, oldPublishForumTask));
            }
        }
        if (item instanceof PublishForumTask) {
            PublishForumTask publishForumTask = (PublishForumTask) item;
            helper.itemView.setOnClickListener(new OpenNewTaskListener(this, publishForumTask));
            PublishForumPageData pageData = publishForumTask.pageData;
            // uploadFiles takes priority for the thumbnail; only when it is empty does a non-empty
            // fujianFiles list show the fixed fujian_icon, and with both empty iv_pic and the
            // video mark keep whatever a recycled row showed before.
            if (pageData.uploadFiles.size() > 0) {
                ImageLoader.INSTANCE.loadImage(iv_pic, pageData.uploadFiles.get(0).getPath());
                if (pageData.uploadFiles.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            } else if (pageData.fujianFiles.size() > 0) {
                ImageLoader.INSTANCE.loadResource(iv_pic, R.mipmap.fujian_icon);
            }
            int totalCount = 0;
            int finishedCount = 0;
            // Finished files from both lists add into one count, and the total is the sum of both
            // list sizes: 1 of 3 uploadFiles and 1 of 1 fujianFiles finished give 2/4.
            for (FileEntity entity : pageData.uploadFiles) {
                if (entity.getUploadState() == 2) {
                    finishedCount += 1;
                }
            }
            for (FileEntity entity : pageData.fujianFiles) {
                if (entity.getUploadState() == 2) {
                    finishedCount += 1;
                }
            }
            totalCount += pageData.uploadFiles.size();
            totalCount += pageData.fujianFiles.size();
            progressBar.setMax((int) (100.0 * publishForumTask.getTotalProgress()));
            progressBar.setProgress((int) (100.0 * publishForumTask.getCurrentProgress()));
            progressTip.setText("正在上传中（" + finishedCount + "/" + totalCount + ")");
            // Both lists empty gives 0/0, which counts as finished and hides cancel.
            if (finishedCount == totalCount) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new CancelNewTaskListener(this, publishForumTask));
            }
        }
        if (item instanceof PaiPublishTask) {
            PaiPublishTask paiPublishTask = (PaiPublishTask) item;
            helper.itemView.setOnClickListener(new OpenPaiTaskListener(this, paiPublishTask));
            // Pai tasks keep their files in uploadData.fileEntityList, and its size is used
            // directly as the total.
            PaiPublishPageData pageData = paiPublishTask.uploadData;
            if (pageData.fileEntityList.size() > 0) {
                ImageLoader.INSTANCE.loadImage(iv_pic, pageData.fileEntityList.get(0).getPath());
                if (pageData.fileEntityList.get(0).getType() == 0) {
                    iv_video_begin.setVisibility(View.GONE);
                } else {
                    iv_video_begin.setVisibility(View.VISIBLE);
                }
            }
            int finishedCount = 0;
            for (FileEntity entity : pageData.fileEntityList) {
                if (entity.getUploadState() == 2) {
                    finishedCount += 1;
                }
            }
            progressBar.setMax((int) (100.0 * paiPublishTask.getTotalProgress()));
            progressBar.setProgress((int) (100.0 * paiPublishTask.getCurrentProgress()));
            progressTip.setText("正在上传中（" + finishedCount + "/" + pageData.fileEntityList.size() + ")");
            // With an empty list 0 equals 0, so cancel is hidden; otherwise one unfinished file is
            // enough to show it.
            if (finishedCount == pageData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new CancelPaiTaskListener(this, paiPublishTask));
            }
        }
    }
}
