/*
 * Pages through selected images as full-screen zoomable views. It builds a new PhotoImageView for
 * each position and reports single taps, with the page position, to an optional listener. Because
 * getItemPosition returns POSITION_NONE, the ViewPager discards and rebuilds every page after
 * notifyDataSetChanged, so list changes reach existing pages.
 */
package com.pelmevex.app27848.activity.photo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.entity.photo.SelectImageEntity;
import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;

import lib.base.core.photo.listener.OnTapListener;

import java.util.List;

public class PreviewPhotoAdapter extends PagerAdapter {
    private List<SelectImageEntity> photos;
    /**
     * These drawables are loaded once at construction and left public for callers; instantiateItem
     * does not apply them.
     */
    public Drawable background;
    public Drawable placeholder;
    private Context context;
    private OnPhotoTapListener listener;

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public PreviewPhotoAdapter(Context context, Activity activity, List<SelectImageEntity> paths) {
        this.context = context;
        this.photos = paths;
        placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        background = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        PhotoImageView photoView = new PhotoImageView(container.getContext());
        photoView.setImage(photos.get(position).getPath());
        // The position is captured per page, and since every page is rebuilt on data changes it
        // stays current. The listener is read at tap time, so it can be set after pages exist.
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                //单击图片
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        // A failure to add the page is printed and swallowed, and the view is still returned as
        // the page key.
        try {
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoView;
    }

    public interface OnPhotoTapListener {
        void onItemClick(int position);
    }
}
