/*
 * Checks ForumPagePopup on a bare host Activity, with no backend. showForPages(20, 3, anchor)
 * shows it against the decor view, and the main looper is idled so its list lays out before the
 * popup's height is compared with nine row heights. A tap on the row holding 第5页 must reach
 * onPageSelected with 5. The page is caught in a one-element array because the anonymous listener
 * can only write into an effectively final variable.
 */
package com.pelmevex.app27848.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.ForumPagePopup;

@RunWith(RobolectricTestRunner.class)
public class ForumPagePopupTest {

    @Test
    public void pagePopupReportsThePickedPage() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] page = {0};
        ForumPagePopup popup = new ForumPagePopup(host);
        popup.setListener(new ForumPagePopup.PageSelectListener() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onDismiss() {
            }

            @Override
            public void onPageSelected(int pageNum) {
                page[0] = pageNum;
            }
        });
        popup.showForPages(20, 3, host.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9 * popup.pageList.getChildAt(0).getLayoutParams().height, popup.getHeight());
        TextView fifth = ForumBoardTest.findTextAnyState(popup.pageList, "第5页");
        ((View) fifth.getParent()).performClick();
        assertEquals(5, page[0]);
    }
}
