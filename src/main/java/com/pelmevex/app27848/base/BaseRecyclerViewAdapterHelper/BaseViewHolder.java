/*
 * Adds to BaseView a chainable setter that passes a url to ImageLoader for the ImageView with the
 * given id.
 */
package com.pelmevex.app27848.base.BaseRecyclerViewAdapterHelper;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app27848.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app27848.base.ImageLoader;

/**
 * The quick adapters' ViewHolder: BaseView's lookups plus an image by url.
 */
public class BaseViewHolder extends BaseView {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setImageUrl(int viewId, String url) {
        ImageView view = getView(viewId);
        // ImageLoader skips the request when the view is null.
        ImageLoader.INSTANCE.loadImage(view, url);
        return this;
    }
}
