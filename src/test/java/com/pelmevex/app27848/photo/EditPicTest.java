/*
 * End-to-end test of the picture editor. It writes a picture that is blue on the left and green on
 * the right, opens EditPicActivity on its path, then doodles, applies and undoes a mosaic, turns
 * the picture in clip mode and finishes. It checks the editor's result bitmap after each step, and
 * at the end it checks the file whose path reaches EditPicCallbackHolder's callback. drag maps
 * picture coordinates to view coordinates, so it needs the editor to be measured first, which the
 * test waits for. Native graphics mode makes the bitmaps hold real pixels, so colours can be
 * compared.
 */
package com.pelmevex.app27848.photo;

import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.photo.editpic.EditPicActivity;
import com.pelmevex.app27848.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app27848.activity.photo.editpic.view.IMGView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import shared.platform.base.editor.picture.holder.EditPicCallbackHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicTest {

    /**
     * The picture size. drag uses it for its mapping, and after the quarter turn the saved file is
     * H wide and W tall.
     */
    private static final int W = 200;
    private static final int H = 100;
    private static final int BLUE = Color.rgb(0, 0, 255);
    private static final int GREEN = Color.rgb(0, 255, 0);

    /** Drags across the editor from one point of the picture to another (picture coordinates). */
    private static void drag(IMGView view, float x1, float y1, float x2, float y2) {
        // Fit-centre mapping: the smaller ratio keeps the whole picture inside the view, and the
        // leftover space is split evenly. For a 400x400 view, scale = min(2, 4) = 2, left = 0 and
        // top = (400 - 200) / 2 = 100, so picture point (100, 50) lands at view point (200, 200).
        float scale = Math.min(view.getWidth() / (float) W, view.getHeight() / (float) H);
        float left = (view.getWidth() - W * scale) / 2;
        float top = (view.getHeight() - H * scale) / 2;
        long down = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Three events at the start, midpoint and end (i / 2 = 0, 0.5, 1) share one down time and
        // are spaced 10 ms apart, which forms one continuous stroke. Each event is recycled after
        // dispatch.
        for (int i = 0; i < actions.length; i++) {
            float x = x1 + (x2 - x1) * i / 2f;
            float y = y1 + (y2 - y1) * i / 2f;
            MotionEvent event = MotionEvent.obtain(down, down + i * 10, actions[i], left + x * scale, top + y * scale, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Uses thresholds rather than exact 255,0,0, so that blending along the stroke still counts as
     * red.
     */
    private static boolean reddish(int c) {
        return Color.red(c) > 200 && Color.green(c) < 90 && Color.blue(c) < 90;
    }

    @Test
    public void aPictureDoodledMosaickedAndTurnedIsSavedAndHandedBack() throws Exception {
        // left half blue, right half green: no red anywhere
        Bitmap picture = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                picture.setPixel(x, y, x < W / 2 ? BLUE : GREEN);
            }
        }
        // Lossless PNG at quality 100, so blue and green read back exactly.
        File input = new File(RuntimeEnvironment.getApplication().getCacheDir(), "input.png");
        try (FileOutputStream out = new FileOutputStream(input)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> handedBack = new ArrayList<>();
        // The holder's callback is static and collects every path the editor hands back.
        EditPicCallbackHolder.setCallback(handedBack::add);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class);
        intent.putExtra("path", input.getAbsolutePath());
        ActivityController<EditPicActivity> controller = Robolectric.buildActivity(EditPicActivity.class, intent).setup();
        EditPicActivity activity = controller.get();
        IMGView editor = activity.findViewById(R.id.img_view);
        // drag divides by the editor's size, so it must not run before layout.
        waitFor(() -> editor.getWidth() > 0);

        // a red doodle along the top
        activity.findViewById(R.id.tv_doodle).performClick();
        assertEquals(IMGMode.DOODLE, editor.getMode());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_doodle).getVisibility());
        activity.findViewById(R.id.rb_color_red).performClick();
        drag(editor, 20, 20, 180, 20);
        // Point (100, 20) lies on the stroke from (20, 20) to (180, 20).
        assertTrue(reddish(editor.getResultBitmap().getPixel(100, 20)));

        // a mosaic stroke across the middle mixes blue and green where they meet; undone, it is gone
        activity.findViewById(R.id.tv_mosaic).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_mosaic).getVisibility());
        drag(editor, 20, 50, 180, 50);
        // x = 100 is the first green column (x < W / 2 is blue), so the mosaic across y = 50
        // should blend both colours here.
        int mixed = editor.getResultBitmap().getPixel(100, 50);
        assertTrue(Integer.toHexString(mixed), Color.green(mixed) > 60 && Color.green(mixed) < 200 && Color.blue(mixed) > 60);
        activity.findViewById(R.id.tv_msk_back).performClick();
        // The undo must restore exactly GREEN at that point, while the earlier doodle stays.
        assertEquals(GREEN, editor.getResultBitmap().getPixel(100, 50));
        assertTrue(reddish(editor.getResultBitmap().getPixel(100, 20)));

        // clip mode: a quarter turn, kept whole
        activity.findViewById(R.id.tv_clip).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_clip).getVisibility());
        // While clip mode is open, the main menu is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_menu).getVisibility());
        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.iv_club_finish).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rl_clip).getVisibility());
        assertEquals(IMGMode.NONE, editor.getMode());

        activity.findViewById(R.id.tv_last_finish).performClick();
        // Polls until the callback has received a path.
        waitFor(() -> !handedBack.isEmpty());
        File saved = new File(handedBack.get(0));
        assertTrue(saved.isFile() && !saved.equals(input));
        Bitmap result = BitmapFactory.decodeFile(saved.getAbsolutePath());
        // The 200x100 picture becomes 100x200 after a quarter turn.
        assertEquals(H, result.getWidth());
        assertEquals(W, result.getHeight());
        // turned clockwise, the doodle runs down the right-hand side
        assertTrue(reddish(result.getPixel(H - 20, 100)));
        assertTrue(activity.isFinishing());
        // Tears the editor down explicitly once the result is checked.
        controller.pause().stop().destroy();
    }
}
