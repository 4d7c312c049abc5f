/*
 * Starts SingleSelectActivity with a DataBean of kind 4 holding two options, 一室 and 两室, whose ids
 * come from options.size() + 10, so 10 and 11. The test registers itself on the app's event bus,
 * where onEvent keeps the posted ForumSelectEvent, then taps the 两室 row. The event must carry that
 * text, id 11 and kind 4, and the screen must finish. Unregistering sits in finally so a failed
 * assertion does not leave this instance on the shared bus for later tests.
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

import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.Forum.SingleSelectActivity;
import com.pelmevex.app27848.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import app.base.event.forum.select.ForumSelectEvent;

@RunWith(RobolectricTestRunner.class)
public class SingleSelectActivityTest {

    private ForumSelectEvent picked;

    public void onEvent(ForumSelectEvent event) {
        picked = event;
    }

    @Test
    public void singleSelectPostsThePickedOption() throws Exception {
        SortTypeEntity.DataBean field = new SortTypeEntity.DataBean();
        field.setKindid(4);
        List<MultiLevelEntity> options = new ArrayList<>();
        for (String text : new String[]{"一室", "两室"}) {
            MultiLevelEntity option = new MultiLevelEntity();
            option.setOptionid(options.size() + 10);
            option.setContent(text);
            options.add(option);
        }
        field.setSelect(options);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleSelectActivity.class);
        intent.putExtra("SINGLE_SELECT", field);
        // Registered before the activity starts, so the event posted by the tap has a receiver.
        MyApplication.getBus().register(this);
        try {
            Activity activity = Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
            // Idles the main looper so the option rows are laid out before one is searched for.
            shadowOf(Looper.getMainLooper()).idle();
            TextView row = ForumBoardTest.findTextAnyState(activity.getWindow().getDecorView(), "两室");
            ((View) row.getParent()).performClick();
            assertEquals("两室", picked.getContent());
            assertEquals(11, picked.getOptionId());
            assertEquals(4, picked.getKindId());
            assertTrue(activity.isFinishing());
        } finally {
            MyApplication.getBus().unregister(this);
        }
    }
}
