/*
 * Shows square thumbnails of selected images in a RecyclerView. One selected position gets a
 * border, and images whose isChoose is false are covered by an overlay. The host sets the list
 * with setPhotos, moves the border with setSelectedPosition, and gets taps as positions through
 * OnItemClickListener; both setters redraw every item with notifyDataSetChanged.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.photo.SelectImageEntity;

import com.pelmevex.app27848.base.ImageLoader;
import lib.base.image.ImageOptions;
import lib.common.app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewPhoto_RecyclerView_Adapter extends RecyclerView.Adapter<PreviewPhoto_RecyclerView_Adapter.PhotoViewHolder> {
    private Context context;
    /**
     * Never null after construction: a null list becomes an empty one, and setPhotos ignores null.
     */
    private List<SelectImageEntity> photos;
    /**
     * Defaults to 0, so the first item has the border until setSelectedPosition is called.
     */
    private int selectedPosition;

    public PreviewPhoto_RecyclerView_Adapter(Context context, List<SelectImageEntity> photos) {
        this.context = context;
        if (photos != null) {
            this.photos = photos;
        } else {
            this.photos = new ArrayList<>();
        }
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, final int position) {
        String filePath = "" + photos.get(position).getPath();
        if (selectedPosition == position) {
            holder.borderView.setVisibility(View.VISIBLE);
        } else {
            holder.borderView.setVisibility(View.GONE);
        }

        // Images that are not chosen get the overlay drawable on top, and chosen ones have it
        // hidden.
        if (!photos.get(position).isChoose()) {
            holder.topView.setVisibility(View.VISIBLE);
            holder.topView.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_previewphoto_adapter_item));
        } else {
            holder.topView.setVisibility(View.GONE);
        }
        // Loaded at 200 by 200, with the same image as placeholder and error fallback.
        com.pelmevex.app27848.base.ImageLoader.INSTANCE.loadImage(holder.imageView, photos.get(position).getPath(),
                ImageOptions.builder().placeholder(R.mipmap.pictures_no).error(R.mipmap.pictures_no).size(200, 200).build());
        // The listener is read at tap time, so one set after binding still receives clicks; the
        // position is the one from the latest bind.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        return new PhotoViewHolder(LayoutInflater.from(context).inflate(R.layout.previewphoto_recyclerview_adapter_layout, viewGroup, false));
    }

    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private View topView;
        private View borderView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.simpleDraweeView);
            topView = itemView.findViewById(R.id.view_top);
            borderView = itemView.findViewById(R.id.view_biankuang);
            // Each side is 14.4% of the screen width, truncated: on a 1080-pixel-wide screen that
            // is 155 pixels (155.52 cut down).
            int width = ScreenUtils.screenWidth;
            // The cast requires the image view's parent to be a FrameLayout. This one LayoutParams
            // object is then shared by the image, overlay and border views, so all three get the
            // same size.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = (int) (width * 0.144);
            layoutParams.height = (int) (width * 0.144);
            imageView.setLayoutParams(layoutParams);
            topView.setLayoutParams(layoutParams);
            borderView.setLayoutParams(layoutParams);
        }
    }

    public void setPhotos(List<SelectImageEntity> photos) {
        if (photos != null) {
            this.photos = photos;
            notifyDataSetChanged();
        }
    }

    //选中的position
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every item so the old border is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
