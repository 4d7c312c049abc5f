package com.pelmevex.app27848.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelmevex.app27848.base.ImageLoader;

import lib.base.core.photo.listener.OnTapListener;

/**
 * A full-screen photo: a local path or an address, fitted to the view; a tap goes to the tap listener.
 */
public class PhotoImageView extends AppCompatImageView {

    private OnTapListener onTapListener;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTapListener != null) {
                    onTapListener.onTap();
                }
            }
        });
    }

    public void setImage(String path) {
        ImageLoader.INSTANCE.loadImage(this, path);
    }

    public void setOnTapListener(OnTapListener listener) {
        this.onTapListener = listener;
    }
}
