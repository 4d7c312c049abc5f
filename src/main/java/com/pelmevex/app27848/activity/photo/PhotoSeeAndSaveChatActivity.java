/*
 * Pages through a chat's pictures in a ViewPager with an "index/total" label. It is started
 * through navToActivity, which copies the list into the intent as a Serializable ArrayList. The
 * tapped index is clamped into the list, the pager jumps there without animation, and each page
 * selection updates position and the label. Pages talk back through the ActivityHandler handed to
 * the adapter.
 */
package com.pelmevex.app27848.activity.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.photo.adapter.PhotoSeeAndSaveChatAdapter;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a chat, opened on the tapped one (position), one page each (PhotoSeeAndSaveChatAdapter: view
 * the original, save on long press); a tap on a picture closes the viewer (1203).
 */
public class PhotoSeeAndSaveChatActivity extends BaseActivity {
    private static final String KEY_PHOTOS = "photo_list";
    private static final String KEY_POSITION = "position";
    private static final String KEY_SHOW_SAVE = "show_save";

    /**
     * Starts empty so the screen still works when the extra is missing or not a List;
     * getCurrentPhoto then returns null.
     */
    private List<PhotoPreviewEntity> photos = new ArrayList<>();
    private int position;
    private TextView indexText;
    private ViewPager viewPager;

    public static void navToActivity(Context context, List<PhotoPreviewEntity> list, int position, boolean showSave) {
        Intent intent = new Intent(context, PhotoSeeAndSaveChatActivity.class);
        intent.putExtra(KEY_PHOTOS, (Serializable) new ArrayList<>(list));
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_SHOW_SAVE, showSave);
        context.startActivity(intent);
    }

    /** Messages from the pages: 1203 closes the viewer. */
    public class ActivityHandler extends Handler {
        /**
         * Bound to the main looper, so finish() runs on the UI thread whichever thread sends the
         * message.
         */
        public ActivityHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1203) {
                finish();
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_see_and_save_chat);
        Serializable list = getIntent().getSerializableExtra(KEY_PHOTOS);
        if (list instanceof List) {
            photos = (List<PhotoPreviewEntity>) list;
        }
        // Clamped to 0..size-1: position 7 with 5 photos becomes 4, and an empty list gives min(x,
        // -1) and then max(0, -1) = 0.
        position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), photos.size() - 1));
        indexText = findViewById(R.id.tv_photo_index);
        viewPager = findViewById(R.id.vp_photo);
        viewPager.setAdapter(new PhotoSeeAndSaveChatAdapter(this, photos, new ActivityHandler()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int selected) {
                position = selected;
                showIndex();
            }
        });
        viewPager.setCurrentItem(position, false);
        showIndex();
    }

    private void showIndex() {
        if (!photos.isEmpty()) {
            // The label is 1-based, e.g. "3/5" at position 2; with no photos it keeps whatever the
            // layout shows.
            indexText.setText((position + 1) + "/" + photos.size());
        }
    }

    public PhotoPreviewEntity getCurrentPhoto() {
        return photos.isEmpty() ? null : photos.get(position);
    }
}
