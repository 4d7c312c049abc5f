package com.pelmevex.app27848.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.fragment.adapter.HorizontalPhotoAdapter;
import com.qianfanyun.base.entity.AttachesEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.ArrayList;

/**
 * All dating photos of a user (extra PHOTO_DETAIL) in a grid, as the viewer may see them: MASK_STATUS 3 shows
 * them and a tap opens the photo viewer; any other value keeps them hidden.
 */
public class MakeFriendPhotoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        ArrayList<PhotoInfoEntity> photos = (ArrayList<PhotoInfoEntity>) getIntent().getSerializableExtra("PHOTO_DETAIL");
        if (photos == null) {
            photos = new ArrayList<>();
        }
        final int maskStatus = getIntent().getIntExtra("MASK_STATUS", 0);
        // placeholders for photos not sent come after the real ones, so a position is also the viewer's
        final ArrayList<AttachesEntity> shown = new ArrayList<>();
        for (PhotoInfoEntity photo : photos) {
            photo.setMaskStatus(maskStatus);
            if (photo.getUrl() != null) {
                AttachesEntity attach = new AttachesEntity();
                attach.setUrl(photo.getUrl());
                attach.setBig_url(photo.getBig_url());
                shown.add(attach);
            }
        }
        TextView count = new TextView(this);
        count.setText("共" + photos.size() + "张");
        RecyclerView grid = new RecyclerView(this);
        grid.setId(R.id.recyclerView);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        HorizontalPhotoAdapter adapter = new HorizontalPhotoAdapter(this, photos);
        adapter.setOnItemClickListener(position -> {
            if (maskStatus == 3 && position < shown.size()) {
                Intent intent = new Intent(mContext, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", shown);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        grid.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(count);
        root.addView(grid);
        setContentView(root);
    }
}
