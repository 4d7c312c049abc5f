/*
 * Checks three privacy screens and two consent dialogs under Robolectric, with no backend
 * involved. The screens are the anonymous home that hides a protected user, the privacy switches
 * stored in MMKV, and the personal-information guide. The dialogs show the signed-in user's name
 * and masked phone number. setUp clears the saved user and all MMKV keys, so every switch starts
 * off and each test chooses its own user.
 */
package com.pelmevex.app27848.profile;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app27848.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app27848.activity.My.PrivateProtectActivity;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.ToggleView;
import com.pelmevex.app27848.wedgit.dialog.CcbWhiteConfirmDialog;
import com.pelmevex.app27848.wedgit.dialog.WhiteConfirmDialog;
import com.tencent.mmkv.MMKV;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyScreensTest {

    /**
     * Holds the activities started through start(), which tearDown runs down after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        UserManager.getInstance().clearUserInfo();
        // Wipes every key in the default MMKV store, so a switch turned on by one test reads as
        // off in the next.
        MMKV.defaultMMKV().clearAll();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity through setup() and records its controller so tearDown can destroy it.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    @Test
    public void anonymousHomeShowsTheNameItWasGivenAndThePrivacyNotice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnonymousPersonHomeActivity.class);
        intent.putExtra("username", "bob");
        intent.putExtra("avatar", "");
        Activity home = start(AnonymousPersonHomeActivity.class, intent);
        View root = home.getWindow().getDecorView();
        // The notice contains a line break, and must match with that break included.
        assertNotNull(findTextAnyState(root, "对方设置了隐私保护，\n您无法查看他的信息"));
        assertNotNull(findTextAnyState(root, "bob"));
        // A protected profile hides both its content pager and its share control.
        assertEquals(View.GONE, home.findViewById(R.id.viewpager).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_share).getVisibility());
        // a user hidden by privacy can't be followed
        View follow = findTextAnyState(root, "关注");
        // Passes whether the follow text is absent or present but hidden.
        assertTrue(follow == null || !follow.isShown());
    }

    @Test
    public void privacySwitchesAreStoredAndTheGuideOpens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateProtectActivity.class);
        PrivateProtectActivity privacy = start(PrivateProtectActivity.class, intent);
        ToggleView search = privacy.findViewById(R.id.toggle_not_save_search_history);
        assertFalse(search.isChecked());
        search.performClick();
        // Turning the search switch on stores true under its key, and leaves the read-history key
        // at its default of false.
        assertTrue(MMKV.defaultMMKV().getBoolean("not_save_search_history", false));
        assertFalse(MMKV.defaultMMKV().getBoolean("not_save_read_history", false));

        // A second instance of the screen reads the stored values back, so search shows as checked
        // and read history does not.
        PrivateProtectActivity again = start(PrivateProtectActivity.class, intent);
        assertTrue(((ToggleView) again.findViewById(R.id.toggle_not_save_search_history)).isChecked());
        assertFalse(((ToggleView) again.findViewById(R.id.toggle_not_save_read_history)).isChecked());
        View root = again.getWindow().getDecorView();
        // The permission rows fill in after the screen opens, so the test waits before checking
        // the camera row and its settings link.
        waitFor(() -> findTextAnyState(root, "音视频信息（摄像头）") != null);
        assertNotNull(findTextAnyState(root, "允许\"app27848\""));
        assertNotNull(findTextAnyState(root, "去设置"));

        again.findViewById(R.id.rl_person_info_guide).performClick();
        // The guide row must start the guide screen, and that same intent is then used to start
        // the guide for real.
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(PersonInfoGuideActivity.class.getName(), next.getComponent().getClassName());
        Activity guide = start(PersonInfoGuideActivity.class, next);
        assertNotNull(findTextAnyState(guide.getWindow().getDecorView(), "个人信息指引"));
        // the back control is there to be seen and tapped
        waitFor(() -> guide.findViewById(R.id.btn_back).getHeight() > 0);
        guide.findViewById(R.id.btn_back).performClick();
        // The back control finishes the guide screen.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void consentDialogsShowTheUserAndThePartnerPage() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(7);
        user.setUsername("tester");
        // The stored phone 13812345678 appears as 138****5678: the first three and last four
        // digits are kept and the middle four are masked.
        user.setPhone("13812345678");
        // The dialogs are built with only the host screen and still show "tester", so the user
        // must be saved before they are built.
        UserManager.getInstance().saveUser(user);
        Activity host = start(PrivateProtectActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrivateProtectActivity.class));

        CcbWhiteConfirmDialog ccb = new CcbWhiteConfirmDialog(host);
        ccb.setContent("合作页面", "将获取你的昵称、头像和手机号");
        ccb.show();
        View root = ccb.getWindow().getDecorView();
        assertNotNull(findTextAnyState(root, "tester"));
        assertNotNull(findTextAnyState(root, "138****5678"));
        assertNotNull(findTextAnyState(root, "app27848用户信息"));
        assertNotNull(findTextAnyState(root, "合作页面"));
        // The privacy box starts unticked, and one tap on its image ticks it.
        assertFalse(ccb.getPrivacyChecked());
        root.findViewById(R.id.imv_privacy).performClick();
        assertTrue(ccb.getPrivacyChecked());
        ccb.getBtnOk().performClick();

        WhiteConfirmDialog white = new WhiteConfirmDialog(host);
        white.setContent("另一个页面", "将获取你的昵称");
        white.show();
        View whiteRoot = white.getWindow().getDecorView();
        assertNotNull(findTextAnyState(whiteRoot, "138****5678"));
        assertNotNull(findTextAnyState(whiteRoot, "另一个页面"));
        TextView des = whiteRoot.findViewById(R.id.tv_des);
        // The second setContent argument becomes the description text unchanged.
        assertEquals("将获取你的昵称", des.getText().toString());
    }
}
