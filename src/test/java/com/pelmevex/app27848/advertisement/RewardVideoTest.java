/*
 * Tests RewardVideoActivity for the reward tied to sign type 3. setUp logs in uid 7 and registers
 * a task that links this sign type to slot reward-slot-3 with a reward of 20. The AppConfig
 * singleton controls the ad: giveRewardVideo makes one available, and complete and close end it.
 * If the video is watched to the end, the reward of 20 is stored and the single nonce is marked
 * used. If it is closed early, nothing is granted and the nonce stays unused. With no ad
 * available, a failure dialog appears; dismissing it finishes the screen, uses up the nonce, and
 * grants nothing.
 */
package com.pelmevex.app27848.advertisement;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.pelmevex.app27848.StartApp;
import com.pelmevex.app27848.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app27848.forum.ForumBoardTest;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.RewardRoutes;
import lib.base.core.ad.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    /**
     * Must equal the sign_type extra and the type given to addTask, or the task's slot is never
     * found.
     */
    private static final int SIGN_TYPE = 3;

    private Backend backend;
    private RewardRoutes rewards;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        // The UserManager singleton outlives a test, so any previous login is cleared before uid 7
        // logs in.
        UserManager.getInstance().clearUserInfo();
        ForumBoardTest.logIn(backend, 7, "tester");
        rewards = RewardRoutes.of(backend);
        rewards.addTask(SIGN_TYPE, "reward-slot-3", 20);
    }

    @After
    public void tearDown() {
        System.clearProperty("app.base_url");
        backend.stop();
    }

    /**
     * Starts the activity with the sign type and wap_tag extras and drives it to resumed; each
     * test ends the lifecycle itself.
     */
    private ActivityController<RewardVideoActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardVideoActivity.class);
        intent.putExtra("sign_type", SIGN_TYPE);
        intent.putExtra("wap_tag", "daily-sign");
        return Robolectric.buildActivity(RewardVideoActivity.class, intent).setup();
    }

    /**
     * True only when exactly one nonce was issued and it is flagged used; zero or several nonces
     * give false.
     */
    private boolean nonceUsed() {
        return rewards.nonces.size() == 1 && rewards.nonces.values().iterator().next().getBooleanValue("used");
    }

    @Test
    public void videoWatchedToTheEndReportsAndTheRewardIsStored() throws Exception {
        AppConfig.getInstance().giveRewardVideo("reward-slot-3");
        ActivityController<RewardVideoActivity> controller = start();
        waitFor(() -> AppConfig.getInstance().isShowingRewardVideo());

        // Completion has to come before closing; closing first is the early-exit case tested
        // below.
        AppConfig.getInstance().completeRewardVideo();
        AppConfig.getInstance().closeRewardVideo();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // The reward is reported asynchronously after the screen closes, so the test polls until
        // uid 7 holds 20.
        waitFor(() -> rewards.rewardOf(7) == 20);
        assertTrue(nonceUsed());
    }

    @Test
    public void videoClosedBeforeItsEndGrantsNothing() throws Exception {
        AppConfig.getInstance().giveRewardVideo("reward-slot-3");
        ActivityController<RewardVideoActivity> controller = start();
        waitFor(() -> AppConfig.getInstance().isShowingRewardVideo());

        AppConfig.getInstance().closeRewardVideo();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // Gives any late report time to arrive before checking that nothing was granted.
        StartApp.settle();
        assertEquals(0, rewards.rewardOf(7));
        assertFalse(nonceUsed());
    }

    @Test
    public void withoutAnAdTheFailureDialogShowsAndNothingIsGranted() throws Exception {
        ActivityController<RewardVideoActivity> controller = start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(findTextAnyState(root, "未找到合适视频资源，请稍后再试"));
        // The dialog also names the slot that had no ad.
        assertNotNull(findTextAnyState(root, "(no ad for slot reward-slot-3)"));
        assertEquals(View.VISIBLE, controller.get().findViewById(com.pelmevex.app27848.R.id.toolbar_wrapper).getVisibility());

        findTextAnyState(root, "知道了").performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        // The nonce is used up even on failure, while the reward stays at 0.
        waitFor(this::nonceUsed);
        assertEquals(0, rewards.rewardOf(7));
    }
}
