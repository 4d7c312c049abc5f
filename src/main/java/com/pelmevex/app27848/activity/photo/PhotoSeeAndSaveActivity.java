/*
 * Builds its whole layout from a single ImageView filled through ImageLoader. When the list is
 * missing or the index is out of range, the view stays empty.
 */
package com.pelmevex.app27848.activity.photo;

import android.os.Bundle;
import android.widget.ImageView;

import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.qianfanyun.base.entity.AttachesEntity;

import java.util.List;

/** Shows one of the pictures in photo_list (Serializable list of AttachesEntity), the one at position. */
public class PhotoSeeAndSaveActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        ImageView imageView = new ImageView(this);
        setContentView(imageView);
        List<AttachesEntity> photos = (List<AttachesEntity>) getIntent().getSerializableExtra("photo_list");
        // A negative index becomes 0, and one too large fails the check below: position 5 with 3
        // photos loads nothing.
        int position = Math.max(0, getIntent().getIntExtra("position", 0));
        if (photos != null && position < photos.size()) {
            AttachesEntity photo = photos.get(position);
            // big_url is preferred, and url is used only when big_url is null.
            ImageLoader.INSTANCE.loadImage(imageView, photo.getBig_url() != null ? photo.getBig_url() : photo.getUrl());
        }
    }
}
