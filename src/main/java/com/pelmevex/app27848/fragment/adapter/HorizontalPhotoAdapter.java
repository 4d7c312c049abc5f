/*
 * Shows the photo list as fixed-size square ImageViews built in code, without a layout file.
 * Binding loads the picture or sets the locked placeholder, and the view's tag under R.id.iv_photo
 * holds the URL shown, or null. Taps are passed to the optional listener with the row's current
 * adapter position.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.ImageLoader;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;

/**
 * A row of dating photos. A photo whose mask status is 3 is shown; any other status shows the
 * locked placeholder instead of the picture.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list object itself is kept and read on every bind; a null list gives no rows.
     */
    private final ArrayList<PhotoInfoEntity> photos;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public HorizontalPhotoAdapter(Context context, ArrayList<PhotoInfoEntity> photos) {
        this.mContext = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 80dp converted to pixels: at density 3 that gives 240px squares with a 24px right
        // margin.
        int size = (int) (80 * mContext.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(mContext);
        // This id is also the key under which the shown URL is stored as a tag during binding.
        view.setId(R.id.iv_photo);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = size / 10;
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        PhotoInfoEntity photo = photos.get(position);
        // Both conditions are needed: a status 3 photo with a null URL still gets the placeholder.
        if (photo.getMaskStatus() == 3 && photo.getUrl() != null) {
            view.setTag(R.id.iv_photo, photo.getUrl());
            ImageLoader.INSTANCE.loadImage(view, photo.getUrl());
        } else {
            // Clearing the tag keeps a recycled view from carrying the URL of the photo it showed
            // before.
            view.setTag(R.id.iv_photo, null);
            view.setImageResource(R.drawable.profile_photo_locked);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reads the position when the tap happens rather than when the row was bound,
                    // so it stays right after items move; RecyclerView reports NO_POSITION (-1)
                    // for a row that is being removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }
}
