/*
 * Backs a RecyclerView grid of attachment thumbnails for a forum post, using a mutable list of
 * CommonAttachEntity handed in by the caller. While the list holds fewer than selectMax entries,
 * an extra trailing cell acts as an add button. Tapping it opens the photo picker, and each picked
 * file is converted into an attachment and appended. Tapping a thumbnail opens the preview
 * activity, whose callback replaces the list contents and the item's attach type. Drag callbacks
 * reorder the list in place through onMove.
 */
package com.pelmevex.app27848.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app27848.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app27848.newforum.utils.ForumPublishDataManager;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;

import lib.common.app.util.ScreenUtils;
import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import lib.base.core.photo.select.PhotoSelectCallback;
import lib.base.core.photo.select.PictureSelector;
import common.widget.base.listener.click.NoDoubleClickListener;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 添加帖子时添加图片，支持拖拽调整图片顺序
 */
public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    /**
     * View types from getItemViewType: TYPE_CAMERA marks the trailing add cell and TYPE_PICTURE
     * marks an attachment.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * At this count getItemCount drops the add cell.
     */
    private int selectMax = 9;

    private List<CommonAttachEntity> list;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Side of every square cell in pixels, computed once in the constructor.
     */
    private int imageHeight;
    private ForumItemEntity forumItemEntity;

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        // Screen width minus 72dp, split over four columns; e.g. 1080px at density 3 gives (1080 -
        // 216) / 4 = 216px.
        imageHeight = (ScreenUtils.getInstance(context).getWidth() - DensityUtils.dp2px(context, 72)) / 4;
        mInflater = LayoutInflater.from(context);
    }

    private List<FileEntity> selectFiles = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        public ImageView itemImage;

        @BindView(R.id.add_image)
        public RImageView add_image;

        @BindView(R.id.imv_play)
        public ImageView imv_play;

        @BindView(R.id.pgb_holder)
        public ProgressBar pgb_holder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 判断是否是添加图片状态
     *
     * @param position item位置
     * @return 是添加图片动作的item
     */
    private boolean isShowAddItem(int position) {
        // The add cell sits at index list.size(), right after the last attachment; e.g. with 3
        // attachments, positions 0–2 are pictures and position 3 is the add cell.
        int size = (list.size() == 0 ? 0 : list.size());
        return position == size;
    }


    @Override
    public int getItemCount() {
        // With 3 attachments this returns 4 (three thumbnails plus the add cell); with 9 it
        // returns 9 and no add cell appears.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * Swaps neighbours one step at a time so the other entries keep their relative order; e.g.
     * moving 0 to 2 on [A,B,C] gives [B,A,C], then [B,C,A].
     */
    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder holder) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i = i + 1) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i = i - 1) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onSwiped(int position) {
        list.remove(position);
    }

    @Override
    public void onStartDrag(int position, RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onFinishDrag(int position, RecyclerView.ViewHolder holder) {

    }

    /**
     * Swaps the list reference itself, so later picker and preview results edit the new list, then
     * rebinds every cell.
     */
    public void updateData(List<CommonAttachEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Both image views are resized on every bind because a recycled holder may serve either
        // view type; the casts require their parent in item_post_image_add to be a RelativeLayout.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        lp.width = lp.height = imageHeight;
        final RelativeLayout.LayoutParams ap = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        ap.width = ap.height = imageHeight;
        holder.add_image.setLayoutParams(ap);
        holder.itemImage.setLayoutParams(lp);

        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(holder.add_image, R.mipmap.add_beauty_pic);
            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // The limit is computed when the add cell is tapped; e.g. with 4 attachments,
                    // up to 5 more can be picked.
                    PictureSelector.getInstance().setPosition(Position.FORUM).setMaxCount(9 - list.size()).setCallback(new PhotoSelectCallback() {
                        @Override
                        public void onResult(List<FileEntity> selectFiles) {
                            for (FileEntity fileEntity : selectFiles) {
                                CommonAttachEntity attachEntity = new CommonAttachEntity();
                                // Type 2 entries, which also get the play icon when bound, show
                                // the key URL with a frame query appended and keep the bare URL as
                                // origin_url. Other types use the bare URL for both.
                                if (fileEntity.getType() == 2) {
                                    // The URL prefix comes from the shared publish configuration,
                                    // so that configuration must be loaded before results arrive.
                                    attachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey() + "?vframe/png/offset/0");
                                    attachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                } else {
                                    attachEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                    attachEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
                                }
                                attachEntity.setWidth(fileEntity.getWidth());
                                attachEntity.setHeight(fileEntity.getHeight());
                                attachEntity.setType(fileEntity.getType());
                                list.add(attachEntity);
                            }
                            // Every cell is rebound because the add cell shifts, and it disappears
                            // once the list reaches selectMax.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            // position indexes the list directly because picture cells occupy positions 0 to
            // list.size() - 1.
            String url = list.get(position).getUrl();
            Logger.d("当前url为" + url);
            ImageLoader.INSTANCE.loadImage(holder.itemImage, url, ImageOptions.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
            if (list.get(position).getType() == 2) {
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }
            // The preview uses the holder's adapter position at tap time, so it stays correct
            // after drags reorder the cells.
            holder.itemImage.setOnClickListener(view -> {
                openImagePreview(holder, view);
            });

        }
    }

    //打开图片预览界面
    private void openImagePreview(ViewHolder holder, View view) {
        // Passes the live list and the current attach_type; forumItemEntity must be non-null here.
        ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(), forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
            @Override
            public void getData(List<CommonAttachEntity> attaches, String type) {
                // The same list object is refilled instead of being reassigned, so whoever
                // supplied the list sees the previewed result.
                list.clear();
                list.addAll(attaches);
                forumItemEntity.attach_type = type;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder chooses which image view is
        // visible.
        View itemView = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return new ViewHolder(itemView);
    }
}
