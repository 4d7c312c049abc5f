/*
 * Binds one classified-list entry onto a row view. The constructor looks up the optional child
 * views once, and bind copies the entity's cover image, title, tags, pin or time label, log lines
 * or view count, and done badge onto them. Every view reference is null-checked before use, so one
 * holder can serve layouts that lack some of these ids. The categoryType argument picks which
 * secondary text is shown: -1, 100 and 101 form one group, and all other values form another.
 */
package com.pelmevex.app27848.classify.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.classify.entity.ClassifyItemEntity;
import com.pelmevex.app27848.classify.entity.VarInListEntity;
import com.pelmevex.app27848.wedgit.UserLevelLayout;
import com.pelmevex.app27848.wedgit.lineSpacetextview.LineSpaceExtraTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import common.kit.util.StringUtils;

public class BaseClassifyViewHolder extends RecyclerView.ViewHolder {
    public SimpleDraweeView coverImage;
    public TextView readCount;

    public LineSpaceExtraTextView contentView;

    public TextView topTag;

    public UserLevelLayout userLevelLayout;

    public ConstraintLayout containerLayout;

    public ImageView doneIcon;

    public TextView logsView;

    public TextView tagView;

    /**
     * Each findViewById yields null when the inflated layout has no such id, which is why bind
     * null-checks every view before using it.
     */
    public BaseClassifyViewHolder(View itemView) {
        super(itemView);
        coverImage = (SimpleDraweeView) itemView.findViewById(R.id.smv_image);
        readCount = (TextView) itemView.findViewById(R.id.tv_read_num);
        contentView = (LineSpaceExtraTextView) itemView.findViewById(R.id.tv_content);
        topTag = (TextView) itemView.findViewById(R.id.tv_set_top);
        userLevelLayout = (UserLevelLayout) itemView.findViewById(R.id.userLayout);
        containerLayout = (ConstraintLayout) itemView.findViewById(R.id.cl_container);
        doneIcon = (ImageView) itemView.findViewById(R.id.iv_done);
        logsView = (TextView) itemView.findViewById(R.id.tv_logs);
        tagView = (TextView) itemView.findViewById(R.id.tv_tag);
    }

    /**
     * Returns without touching any view when the entity, the context or the entity's list
     * variables are missing, so the rest of the method can read entityVarInList freely.
     */
    public void bind(Context context, ClassifyItemEntity entity, boolean clicked, int categoryType){
        if(entity == null || context == null || entity.getVarInList() == null) {
            return;
        }
        VarInListEntity entityVarInList = entity.getVarInList();
        // Only the first image is used as the cover.
        if(coverImage != null && entityVarInList.getImages() != null && entityVarInList.getImages().getVal() != null
                && entityVarInList.getImages().getVal().size() > 0
                && !TextUtils.isEmpty(entityVarInList.getImages().getVal().get(0).getUrl())){
            coverImage.setImageURI(Uri.parse(entityVarInList.getImages().getVal().get(0).getUrl()));
        }else if(coverImage != null){
            // With no usable URL the cover is reset to an empty URI, so a recycled row does not
            // keep another entry's picture.
            coverImage.setImageURI("");
        }
        if(contentView != null){
            contentView.setText(entityVarInList.getTitle().getVal());
            // The title turns grey when either the caller's clicked flag or the entity's own flag
            // is set, and stays dark only when both are false.
            if(!clicked && !entity.isClicked()){
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            }else{
                contentView.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e8e));
            }
        }
        if(userLevelLayout != null){
            // Tags may be null when the entity has none; the second argument is true only when the
            // entity carries a red package object.
            userLevelLayout.showTags(entityVarInList != null && entityVarInList.getTags() != null
                            ? entityVarInList.getTags().getVal() : null,
                    entity.getRedpackage() != null , false);
        }

        //处理置顶和非置顶的文案显示问题
        if(categoryType != 2 && topTag != null){
            if(entity.isTop_effective()){
                topTag.setText("置顶");
                topTag.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            }else if((categoryType == -1 || categoryType == 100 || categoryType == 101) &&
                    !StringUtils.isEmpty(entity.getOperate_time())){
                topTag.setText(entity.getOperate_time());
                topTag.setTextColor(context.getResources().getColor(R.color.color_999999));
            }else{
                topTag.setText("");
            }
        }else if(topTag != null){
            topTag.setText("");
        }

        // Types outside the -1/100/101 group show the latest logs in logsView and clear the read
        // count.
        if(categoryType != -1 && categoryType != 101 && categoryType != 100 && logsView != null){
            // at most the first two non-empty logs are shown
            StringBuilder content = new StringBuilder();
            if(entity.getNewestLogs() != null && entity.getNewestLogs().size() > 0){
                // Empty contents are skipped before the index check, so only indices 0 and 1 can
                // contribute. For logs "", "a", "b", index 0 is skipped, "a" is appended with a
                // newline, and index 2 stops the loop, giving "a\n".
                for (int i = 0;i< entity.getNewestLogs().size();i++){
                    if(TextUtils.isEmpty(entity.getNewestLogs().get(i).getPretty_content())){
                        continue;
                    }
                    if (i >= 2) {
                        break;
                    }
                    content.append(entity.getNewestLogs().get(i).getPretty_content());
                    if(i < entity.getNewestLogs().size()){
                        content.append("\n");
                    }
                }
            }

            // When a category name exists it goes to the tag view; the logs are set on both
            // branches.
            if (entity.getCategory() != null && !TextUtils.isEmpty(entity.getCategory().getName())) {
                String tagContent = entity.getCategory().getName();
                if (tagView != null) tagView.setText(tagContent);
                logsView.setText(content);
            } else {
                logsView.setText(content);
            }
            if (readCount != null) readCount.setText("");
        }else{
            // The -1/100/101 group shows the view count instead of logs and clears the logs view.
            if( (categoryType == -1 || categoryType == 101 || categoryType == 100 )&& readCount != null){
                if (logsView != null) logsView.setText("");
                if (entity.getCategory() != null && !TextUtils.isEmpty(entity.getCategory().getName())) {
                    String tagContent = entity.getCategory().getName();
                    if (tagView != null) tagView.setText(tagContent);
                    readCount.setText(entity.getViews());
                } else {
                    readCount.setText(entity.getViews());
                }
            }else{
                // Reached when the view the chosen group needs is missing; whichever of the two
                // text views exists is cleared.
                if (logsView != null) logsView.setText("");
                if (readCount != null) readCount.setText("");
            }
        }
        if(containerLayout != null && doneIcon != null){
            // The done badge shows only when getDone() equals 1, and any other value hides it.
            // Nothing changes unless both the container and the icon exist.
            if(entity.getDone() == 1){
                doneIcon.setVisibility(View.VISIBLE);
            }else{
                doneIcon.setVisibility(View.GONE);
            }
        }
    }
}
