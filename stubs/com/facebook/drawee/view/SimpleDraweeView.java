/*
 * Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView (the real one needs Fresco's image pipeline and
 * its native code initialised): an ImageView that shows the image of a URI, Fresco's "res://<package>/<id>" form
 * included; an http(s) address is loaded as the app's ImageLoader loads one.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.pelmevex.app27848.base.ImageLoader;

public class SimpleDraweeView extends AppCompatImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        String scheme = uri == null ? null : uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            ImageLoader.INSTANCE.loadImage(this, uri);
            return;
        }
        // a load still under way for an earlier address (a reused list row) must not land over this image
        Glide.with(getContext().getApplicationContext()).clear(this);
        if ("res".equals(scheme) && uri.getLastPathSegment() != null) {
            setImageResource(Integer.parseInt(uri.getLastPathSegment()));
        } else {
            super.setImageURI(uri);
        }
    }

    public void setImageURI(String uri) {
        setImageURI(uri == null ? null : Uri.parse(uri));
    }
}
