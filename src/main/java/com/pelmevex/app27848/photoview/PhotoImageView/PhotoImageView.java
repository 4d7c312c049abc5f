/*
 * An ImageView that loads a picture from a url or a file path through the app's ImageLoader and
 * passes taps and long presses on to listeners set by its host. setImage remembers the path for
 * getImage. When the path names an existing local file, setImage reports that file to the
 * file-ready listener at once. Remote urls are loaded but never reported.
 */
package com.pelmevex.app27848.photoview.PhotoImageView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.pelmevex.app27848.base.ImageLoader;

import java.io.File;

import lib.base.core.photo.listener.OnFileReadyListener;
import lib.base.core.photo.listener.OnTapListener;

/**
 * A picture in the previewer: shows a url or local path, reports the file once it is a local one, a tap and a
 * long press.
 */
public class PhotoImageView extends ImageView {

    public interface OnImageLongClickListener {
        void onImageLongClick();
    }

    private OnFileReadyListener onFileReadyListener;
    private OnTapListener onTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;
    private OnImageLongClickListener onImageLongClickListener;
    private String image;

    public PhotoImageView(Context context) {
        this(context, null);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER scales the whole picture to fit the view without cropping.
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> {
            if (onTapListener != null) {
                onTapListener.onTap();
            }
        });
        setOnLongClickListener(v -> {
            if (onImageLongClickListener != null) {
                onImageLongClickListener.onImageLongClick();
                // The long press is consumed only when a listener is set. Otherwise false leaves
                // the event unhandled.
                return true;
            }
            return false;
        });
    }

    public void setImage(String path) {
        setImage(path, true);
    }

    public void setImage(String path, boolean placeholder) {
        image = path;
        ImageLoader.INSTANCE.loadImage(this, path);
        // The File is built from the raw path, so a url never exists as a file and the listener
        // stays silent. A null path skips the check.
        File file = path == null ? null : new File(path);
        // The listener must be set before setImage, or this image's file is never reported.
        if (file != null && file.exists() && onFileReadyListener != null) {
            onFileReadyListener.onFileReady(file, "");
        }
    }

    public String getImage() {
        return image;
    }

    public void setOnFileReadyListener(OnFileReadyListener listener) {
        onFileReadyListener = listener;
    }

    public void setOnTapListener(OnTapListener listener) {
        onTapListener = listener;
    }

    public void setOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    public void setOnImageLongClickListener(OnImageLongClickListener listener) {
        onImageLongClickListener = listener;
    }
}
