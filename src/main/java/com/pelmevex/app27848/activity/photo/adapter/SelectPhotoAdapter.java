/*
 * Pages through a list of image path strings as full-screen zoomable views, with one new
 * PhotoImageView per position. Single taps are sent with their position to an optional listener.
 * getItemPosition returns POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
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
import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;

import lib.base.core.photo.listener.OnTapListener;

import java.util.List;

public class SelectPhotoAdapter extends PagerAdapter {
    private List<String> paths;
    /**
     * These drawables are loaded at construction and left public; instantiateItem does not apply
     * them.
     */
    public Drawable background;
    public Drawable placeholder;
    private Context context;
    private Activity activity;
    private OnPhotoTapListener listener;

    public void setListener(OnPhotoTapListener listener) {
        this.listener = listener;
    }

    public SelectPhotoAdapter(Context context, Activity activity, List<String> paths) {
        this.context = context;
        this.activity = activity;
        this.paths = paths;
        placeholder = ContextCompat.getDrawable(context, R.mipmap.preview_default);
        background = ContextCompat.getDrawable(this.context, R.color.black);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return paths.size();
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
        // Unlike PreviewPhotoAdapter, the view is built from the adapter's context, not the
        // container's, and addView is not guarded, so an exception there reaches the ViewPager.
        PhotoImageView photoView = new PhotoImageView(this.context);
        photoView.setImage(paths.get(position));
        // The position is fixed per page, and it stays valid because each page is rebuilt whenever
        // the data changes. The listener is checked at tap time, so setting it later still works.
        photoView.setOnTapListener(new OnTapListener() {
            @Override
            public void onTap() {
                //单击图片
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The returned view is the key that isViewFromObject compares by identity and that
        // destroyItem removes.
        return photoView;
    }

    public interface OnPhotoTapListener {
        void onItemClick(int position);
    }
}
