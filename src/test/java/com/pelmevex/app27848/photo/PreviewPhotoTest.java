/*
 * Tests the three preview adapters inside a bare Activity. PreviewPhotoAdapter fills a ViewPager
 * and PreviewPhoto_RecyclerView_Adapter fills a horizontal RecyclerView strip below it, and both
 * read the same SelectImageEntity list. SelectPhotoAdapter, given a list of paths, is then swapped
 * into the same pager. Each adapter reports a tap as a position to its listener, and the test
 * gathers these positions in lists. The strip marks the current item with a border and veils
 * entries built as unchosen, and setSelectedPosition moves the border.
 */
package com.pelmevex.app27848.photo;

import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.photo.adapter.PreviewPhotoAdapter;
import com.pelmevex.app27848.activity.photo.adapter.PreviewPhoto_RecyclerView_Adapter;
import com.pelmevex.app27848.activity.photo.adapter.SelectPhotoAdapter;
import com.pelmevex.app27848.entity.photo.SelectImageEntity;
import com.pelmevex.app27848.photoview.PhotoImageView.PhotoImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The picker's preview parts, in a screen laid out as their host would: the photo pager over the thumbnail strip. */
@RunWith(RobolectricTestRunner.class)
public class PreviewPhotoTest {

    /**
     * Writes a 40x30 bitmap of one colour as PNG into the cache under the given name and returns
     * the absolute path, so the adapters load real files.
     */
    private static String photo(Activity activity, String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void pickedPhotosPageWithAThumbnailStripThatMarksTheCurrentAndUnchosenOnes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second entry is built with false, which is what makes its thumbnail veiled below.
        List<SelectImageEntity> photos = Arrays.asList(
                new SelectImageEntity(photo(activity, "a.png", Color.RED), true),
                new SelectImageEntity(photo(activity, "b.png", Color.GREEN), false),
                new SelectImageEntity(photo(activity, "c.png", Color.BLUE), true));
        List<Integer> pageTaps = new ArrayList<>();
        List<Integer> thumbTaps = new ArrayList<>();

        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        PreviewPhotoAdapter pagerAdapter = new PreviewPhotoAdapter(activity, activity, photos);
        pagerAdapter.setListener(pageTaps::add);
        pager.setAdapter(pagerAdapter);
        RecyclerView strip = new RecyclerView(activity);
        strip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        PreviewPhoto_RecyclerView_Adapter stripAdapter = new PreviewPhoto_RecyclerView_Adapter(activity, photos);
        stripAdapter.setListener(thumbTaps::add);
        strip.setAdapter(stripAdapter);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The pager takes all the height the strip,
        // sized to its content, leaves.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(strip, new LinearLayout.LayoutParams(-1, -2));
        activity.setContentView(root);
        // Polls until all three thumbnails are bound and the pager has built at least one page.
        waitFor(() -> strip.getChildCount() == 3 && pager.getChildCount() > 0);

        assertEquals(3, pagerAdapter.getCount());
        assertTrue(pager.getChildAt(0) instanceof PhotoImageView);
        // Tapping the first page must report position 0 to the pager listener.
        pager.getChildAt(0).performClick();
        assertEquals(Arrays.asList(0), pageTaps);

        // the first thumbnail is the current one; the second, no longer chosen, is veiled
        assertEquals(View.VISIBLE, strip.getChildAt(0).findViewById(R.id.view_biankuang).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.view_top).getVisibility());
        assertEquals(View.VISIBLE, strip.getChildAt(1).findViewById(R.id.view_top).getVisibility());
        assertEquals(View.GONE, strip.getChildAt(1).findViewById(R.id.view_biankuang).getVisibility());

        // In this test the tap only reports index 2; the test then moves the border itself with
        // setSelectedPosition.
        strip.getChildAt(2).findViewById(R.id.simpleDraweeView).performClick();
        assertEquals(Arrays.asList(2), thumbTaps);
        stripAdapter.setSelectedPosition(2);
        // Polled because the strip rebinds on a later layout pass.
        waitFor(() -> strip.getChildAt(2).findViewById(R.id.view_biankuang).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, strip.getChildAt(0).findViewById(R.id.view_biankuang).getVisibility());

        // the path-list pager reports its page taps the same way
        List<Integer> selectTaps = new ArrayList<>();
        SelectPhotoAdapter selectAdapter = new SelectPhotoAdapter(activity, activity, Arrays.asList(photos.get(0).getPath(), photos.get(2).getPath()));
        selectAdapter.setListener(selectTaps::add);
        pager.setAdapter(selectAdapter);
        // Jumps to page 1 without animation. With ViewPager's default offscreen limit of one, both
        // pages stay attached, hence the child count of 2.
        pager.setCurrentItem(1, false);
        waitFor(() -> pager.getChildCount() == 2);
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
        }
        assertEquals(2, selectAdapter.getCount());
        // containsAll is used because the order of the pager's children need not follow page
        // order.
        assertTrue(selectTaps.containsAll(Arrays.asList(0, 1)));
    }
}
