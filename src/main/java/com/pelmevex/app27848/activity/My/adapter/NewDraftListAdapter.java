/*
 * Binds draft rows from a list owned by MyDraftActivity. Delete removes the draft from SongStore
 * and from the list. Publish first checks that the draft can be published. If any file still needs
 * uploading, it re-saves the draft, starts a PublishForumTask, switches the pager and drops the
 * row. Otherwise it passes the data to the activity's uploadForum.
 */
package com.pelmevex.app27848.activity.My.adapter;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.MyDraftActivity;
import com.pelmevex.app27848.entity.draft.NewDraftDelegateEntity;
import com.pelmevex.app27848.entity.forum.Data;
import com.pelmevex.app27848.newforum.activity.NewForumPublish2Activity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import common.app.core.upload.PublishForumTask;
import lib.base.core.db.SongStore;

/**
 * Draft rows: title, text and time; edit reopens the composer, publish sends the draft, delete removes it.
 */
public class NewDraftListAdapter extends RecyclerView.Adapter<NewDraftListAdapter.ViewHolder> {
    private final MyDraftActivity mActivity;
    private final List<NewDraftDelegateEntity> mList;

    public NewDraftListAdapter(MyDraftActivity activity, List<NewDraftDelegateEntity> list) {
        this.mActivity = activity;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewDraftDelegateEntity entity = mList.get(position);
        final PublishForumPageData data = entity.pageData;
        holder.tvTitle.setText(TextUtils.isEmpty(data.title) ? "无标题" : data.title);
        // Uses the first item's plain text. A draft with no items shows empty content.
        String text = data.items_data.size() > 0 ? data.items_data.get(0).contentWithOutHtml : null;
        holder.tvContent.setText(TextUtils.isEmpty(text) ? "" : text);
        holder.tvTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", entity.draftEntity.getTime()));
        holder.tvEdit.setOnClickListener(v -> NewForumPublish2Activity.navToActivityFromDraft(mActivity, entity.draftEntity));
        holder.tvDelete.setOnClickListener(v -> {
            SongStore.deleteDraft(entity.draftEntity);
            // The index is looked up at click time because earlier removals shift rows, which
            // would make the bound position stale.
            int index = mList.indexOf(entity);
            if (index >= 0) {
                mList.remove(index);
                notifyItemRemoved(index);
            }
        });
        holder.tvPublish.setOnClickListener(v -> publish(entity));
    }

    private void publish(NewDraftDelegateEntity entity) {
        PublishForumPageData data = entity.pageData;
        // The same argument, 1, is given to both the check and the tip, so the toast explains the
        // exact rule that failed.
        if (!data.judgeIsPublishEnable(1)) {
            mActivity.showToast(data.unablePublishTip(1));
            return;
        }
        // The uploads and the attachments are copied into a new list, so the draft's own lists
        // stay unchanged.
        List<FileEntity> files = new ArrayList<>(data.uploadFiles);
        files.addAll(data.fujianFiles);
        boolean needUpload = false;
        for (FileEntity file : files) {
            // Any file not in state 2 means an upload is pending. With two files in states 2 and
            // 1, needUpload becomes true.
            if (file.getUploadState() != 2) needUpload = true;
        }
        if (needUpload) {
            // files still to upload go through the upload queue
            SongStore.saveDraft(entity.draftEntity.getDraftId(), 1, entity.draftEntity.getPublishJson(), 1);
            new PublishForumTask("草稿发帖任务Id" + new Data().getData()).startPublish(true, entity.draftEntity.getDraftId(), data);
            // Switches the activity's pager to its second page.
            mActivity.view_page.setCurrentItem(1);
            int index = mList.indexOf(entity);
            if (index >= 0) {
                mList.remove(index);
                notifyItemRemoved(index);
            }
        } else {
            // All files are already uploaded, so the activity publishes directly with the draft
            // id. The row is not removed here.
            mActivity.uploadForum(data, entity.draftEntity.getDraftId());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the six row views once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;
        final TextView tvTime;
        final TextView tvEdit;
        final TextView tvDelete;
        final TextView tvPublish;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvPublish = itemView.findViewById(R.id.tv_publish);
        }
    }
}
