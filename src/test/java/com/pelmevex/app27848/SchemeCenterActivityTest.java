package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.activity.Forum.SystemPostActivity;
import com.pelmevex.app27848.activity.SchemeCenterActivity;
import com.pelmevex.app27848.activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import backend.Backend;
import backend.ForumRoutes;

@RunWith(RobolectricTestRunner.class)
public class SchemeCenterActivityTest {

    private Backend backend;
    private Intent link;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        JSONObject thread = ForumRoutes.addThread(backend.store, 1, 0, "河边新开了一家面馆", "味道不错。", 0, "阿明",
                System.currentTimeMillis() / 1000, 0, 0, 1);
        // The tid comes from the JSON that addThread returns, so the link points at the thread the
        // backend actually stored.
        link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://thread?tid=" + thread.getIntValue("tid")));
    }

    @After
    public void tearDown() {
        System.clearProperty("app.base_url");
        backend.stop();
    }

    @Test
    public void threadLinkOpensThroughSplashOnColdStart() throws Exception {
        // Resolving through the package manager checks the manifest's intent filter, not just the
        // activity class.
        assertEquals(SchemeCenterActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        Activity scheme = Robolectric.buildActivity(SchemeCenterActivity.class, link).setup().get();
        assertTrue(scheme.isFinishing());
        Intent splashIntent = shadowOf(scheme).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), splashIntent.getComponent().getClassName());
        // The link's data URI is forwarded to the splash screen unchanged.
        assertEquals(link.getData(), splashIntent.getData());

        Activity splash = Robolectric.buildActivity(StartActivity.class, splashIntent).setup().get();
        assertTrue(splash.isFinishing());
        // The first intent taken from the splash is the thread screen, and the next one is
        // MainTabActivity.
        Intent post = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertThreadShown(post);
    }

    @Test
    public void threadLinkOpensDirectlyOverRunningMainScreen() throws Exception {
        // Starts a main screen first, so the link arrives while the app is already running.
        Robolectric.buildActivity(MainTabActivity.class).setup();
        StartApp.settle();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drops the intents started while the main screen was set up, so only the ones started for
        // the link are counted below.
        app.clearNextStartedActivities();

        Activity scheme = Robolectric.buildActivity(SchemeCenterActivity.class, link).setup().get();
        assertTrue(scheme.isFinishing());
        Intent post = app.getNextStartedActivity();
        // There is no second intent: no splash screen or main screen is relaunched for the link.
        assertEquals(null, app.getNextStartedActivity());
        assertThreadShown(post);
    }

    private void assertThreadShown(Intent post) throws Exception {
        assertEquals(SystemPostActivity.class.getName(), post.getComponent().getClassName());
        Activity thread = Robolectric.buildActivity(SystemPostActivity.class, post).setup().get();
        // The title is loaded from the backend by tid, so the test waits for the response before
        // reading it.
        StartApp.settle();
        assertEquals("河边新开了一家面馆", ((TextView) thread.findViewById(R.id.tv_title)).getText().toString());
    }
}
