/* Stand-in for the maker's base library: an avatar with badge icons layered on it (here the avatar alone). */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pelmevex.app27848.base.ImageLoader;

import java.util.List;

public class LayerIconsAvatar extends ImageView {
    public LayerIconsAvatar(Context context) {
        super(context);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(String url, List<?> badges) {
        ImageLoader.INSTANCE.loadAvatar(this, url);
    }
}
