/*
 * Shows the image at the given position in the passed list. The finish button returns the whole
 * list, with the attach type the screen was opened with, through a static callback that fires at
 * most once.
 */
package com.pelmevex.app27848.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Shows one image of a block; "完成" hands the block's images and their layout type back.
 */
public class ImagePreviewAndPingTuActivity extends BaseActivity {
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> attaches, String type);
    }

    /**
     * navToActivity sets this before the activity starts, and it is nulled after use. A later
     * launch replaces it.
     */
    private static PingTuDataCallBack mCallBack;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, int position, String attachType, PingTuDataCallBack callBack) {
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        // The cast throws unless the list implementation is Serializable.
        intent.putExtra("attaches", (Serializable) attaches);
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        mCallBack = callBack;
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        final List<CommonAttachEntity> attaches = (List<CommonAttachEntity>) getIntent().getSerializableExtra("attaches");
        // The position defaults to 0. It must be a valid index into attaches, otherwise get
        // throws.
        int position = getIntent().getIntExtra("position", 0);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tvFinish = new TextView(this);
        tvFinish.setText(R.string.composer_finish);
        tvFinish.setOnClickListener(v -> {
            if (mCallBack != null) {
                // The type is read back from the Intent rather than kept in a field. The list is
                // returned as read from the Intent, since this screen never changes it.
                mCallBack.getData(attaches, getIntent().getStringExtra("attach_type"));
                mCallBack = null;
            }
            finish();
        });
        content.addView(tvFinish);
        ImageView image = new ImageView(this);
        content.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ImageLoader.INSTANCE.loadImage(image, attaches.get(position).getUrl());
        setContentView(content);
    }
}
