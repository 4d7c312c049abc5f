package com.pelmevex.app27848.activity.photo;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * All dating photos of a user (extra PHOTO_DETAIL) as the viewer may see them: MASK_STATUS 3 shows
 * them, any other value keeps them hidden.
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        List<PhotoInfoEntity> photos = (List<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        int maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        TextView text = new TextView(this);
        int count = photos == null ? 0 : photos.size();
        text.setText(maskStatus == 3 ? "共" + count + "张" : "共" + count + "张，照片已隐藏");
        setContentView(text);
    }
}
