/*
 * Robolectric tests of the coupon screens: the holder's list by type, a coupon's detail and QR
 * code, a clerk scanning and confirming a coupon, and the history tabs. Each runs against a
 * Backend wrapped in CouponRoutes. setUp calls forgetLastTap, starts the Backend, publishes its
 * address, logs out and sets nextWeek as the default expiry in epoch seconds. tearDown destroys
 * each started activity before clearing the property and stopping the Backend. Seeded coupons and
 * held copies are JSONObjects that the tests read back afterwards to check server changes such as
 * state and confirm_uid.
 */
package com.pelmevex.app27848.coupon;

import static com.pelmevex.app27848.forum.ForumBoardTest.forgetLastTap;
import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.coupon.ConfirmCouponActivity;
import com.pelmevex.app27848.activity.coupon.CouponActivity;
import com.pelmevex.app27848.activity.coupon.CouponDetailActivity;
import com.pelmevex.app27848.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app27848.activity.photo.CaptureActivity;
import com.pelmevex.app27848.fragment.coupon.CouponHistoryFragment;
import com.pelmevex.app27848.util.UserManager;
import com.pelmevex.app27848.wedgit.PagerSlidingTabStrip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Backend;
import backend.CouponRoutes;
import device.camera.ScanCamera;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Used both as a user id for logIn and, for CLERK, as the clerk argument of addCoupon.
     */
    private static final int OWNER = 1;
    private static final int CLERK = 2;

    private Backend backend;
    private CouponRoutes coupons;
    private long nextWeek;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        forgetLastTap();
        backend = Backend.start(0);
        System.setProperty("app.base_url", backend.url());
        UserManager.getInstance().clearUserInfo();
        coupons = CouponRoutes.of(backend);
        // 7 × 24 × 3600 = 604800 s after now.
        nextWeek = System.currentTimeMillis() / 1000 + 7 * 24 * 3600;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        System.clearProperty("app.base_url");
        backend.stop();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Starts the activity the given one opened last, with the intent it gave. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes only the most recent started intent, and fails if nothing was started or a
        // different activity was.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String tabTitles(Activity activity, int id) {
        PagerSlidingTabStrip tabs = activity.findViewById(id);
        StringBuilder titles = new StringBuilder();
        // Titles are read from index 0 until getTitleView returns null and joined with single
        // spaces, for example 全部(3) 代金券(2) 折扣券(1).
        for (int i = 0; tabs.getTitleView(i) != null; i++) {
            titles.append(i == 0 ? "" : " ").append(tabs.getTitleView(i).getText());
        }
        return titles.toString();
    }

    private static RecyclerView rows(Fragment tab) {
        // Null until the tab fragment has a view, so waits can poll on it without throwing.
        return tab.getView() == null ? null : tab.getView().findViewById(R.id.rv_coupon);
    }

    private static String qrText(Activity detail) throws Exception {
        // The QR is read from the pixels of the bitmap the detail screen shows, so the assertion
        // checks what is actually drawn.
        Bitmap qr = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.iv_qr_code_coupon_detail)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // QRCodeReader throws if no code can be found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                // the screen's own bitmap, square and whole: read as such (the finder misses ~1 in 100 square codes)
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void myCouponsListByTypeAndDeletingOneUpdatesTheCounts() throws Exception {
        logIn(backend, OWNER, "小王");
        int cash = coupons.addCoupon(1, "代金券", "满100减20", "老街面馆", nextWeek).getIntValue("id");
        int discount = coupons.addCoupon(2, "折扣券", "全场八折", "街角咖啡", nextWeek).getIntValue("id");
        // Two copies of the cash coupon and one discount coupon give the counts 3, 2 and 1 shown
        // in the tab titles.
        coupons.give(OWNER, cash);
        JSONObject second = coupons.give(OWNER, cash);
        coupons.give(OWNER, discount);

        CouponActivity activity = start(CouponActivity.class);
        waitFor(() -> tabTitles(activity, R.id.tab_layout_coupon).equals("全部(3) 代金券(2) 折扣券(1)"));
        waitFor(() -> findTextAnyState(root(activity), "全场八折") != null);
        // The scan entry stays hidden for a user who is not a clerk.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_scan_coupon).getVisibility());

        // the cash-coupon tab lists only its two coupons; deleting one updates every tab's count
        ((ViewPager) activity.findViewById(R.id.view_pager_coupon)).setCurrentItem(1);
        // The fragments are taken by position, which assumes the fragment manager lists them in
        // tab order.
        Fragment allTab = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        Fragment cashTab = ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> rows(cashTab) != null && rows(cashTab).getChildCount() == 2);
        View lastItem = rows(cashTab).getChildAt(1);
        assertNull(findTextAnyState(cashTab.getView(), "全场八折"));
        // Deleting the second row marks the copy given second as state 3, and every tab title's
        // count drops.
        lastItem.findViewById(R.id.tv_delete_coupon_item).performClick();
        waitFor(() -> tabTitles(activity, R.id.tab_layout_coupon).equals("全部(2) 代金券(1) 折扣券(1)"));
        assertEquals(3, second.getIntValue("state"));
        // the 全部 tab beside it lists it no more
        waitFor(() -> rows(allTab).getChildCount() == 2);

        // the type's last coupon goes: its tab stays, and each title still names the coupons its tab lists
        waitFor(() -> rows(cashTab).getChildCount() == 1);
        // Deleting the type's last copy leaves its tab in place with a count of 0.
        rows(cashTab).getChildAt(0).findViewById(R.id.tv_delete_coupon_item).performClick();
        waitFor(() -> tabTitles(activity, R.id.tab_layout_coupon).equals("全部(1) 代金券(0) 折扣券(1)"));
        waitFor(() -> rows(cashTab).getChildCount() == 0 && rows(allTab).getChildCount() == 1);
    }

    @Test
    public void eachHeldCopyOfACouponOpensItsOwnDetailAndQrCode() throws Exception {
        logIn(backend, OWNER, "小王");
        JSONObject coupon = coupons.addCoupon(1, "代金券", "满100减20", "老街面馆", nextWeek);
        // Two copies of one coupon, each with its own qr_key.
        JSONObject[] held = {coupons.give(OWNER, coupon.getIntValue("id")), coupons.give(OWNER, coupon.getIntValue("id"))};

        CouponActivity list = start(CouponActivity.class);
        waitFor(() -> tabTitles(list, R.id.tab_layout_coupon).equals("全部(2) 代金券(2)"));
        Fragment allTab = list.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> rows(allTab) != null && rows(allTab).getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            // Row i opens the detail for held[i], so rows are expected in the order the copies
            // were given.
            rows(allTab).getChildAt(i).performClick();
            CouponDetailActivity activity = next(list, CouponDetailActivity.class);
            waitFor(() -> "满100减20".contentEquals(((TextView) activity.findViewById(R.id.tv_noimg_name_coupon_detail)).getText()));
            assertEquals("老街面馆", ((TextView) activity.findViewById(R.id.tv_noimg_store_name_coupon_detail)).getText().toString());
            assertTrue(((TextView) activity.findViewById(R.id.tv_expire_coupon_detail)).getText().toString().endsWith("过期"));
            // An unused coupon shows no status badge, and its expiry line ends in 过期.
            assertEquals(View.GONE, activity.findViewById(R.id.iv_status_coupon_detail).getVisibility());
            assertEquals("coupon://" + held[i].getString("qr_key"), qrText(activity));
        }
    }

    @Test
    public void aClerkScansACouponAndConfirmsItOnce() throws Exception {
        // CLERK is named as the clerk for this coupon, which lets that user confirm it.
        JSONObject coupon = coupons.addCoupon(1, "代金券", "满100减20", "老街面馆", nextWeek, CLERK);
        JSONObject held = coupons.give(OWNER, coupon.getIntValue("id"));
        logIn(backend, OWNER, "小王");
        // The clerk logs in last, so the screens below act as the clerk.
        logIn(backend, CLERK, "店员");
        String code = "coupon://" + held.getString("qr_key");

        CouponActivity coupons = start(CouponActivity.class);
        View scan = coupons.findViewById(R.id.tv_scan_coupon);
        waitFor(() -> scan.getVisibility() == View.VISIBLE);
        scan.performClick();
        CaptureActivity capture = next(coupons, CaptureActivity.class);
        // show must report that the code was delivered; the capture screen then closes and opens
        // the confirm screen with it.
        assertTrue(ScanCamera.show(code));
        waitFor(capture::isFinishing);
        ConfirmCouponActivity confirm = next(capture, ConfirmCouponActivity.class);
        // The confirm screen shows the holder's name, the coupon and its unused status once
        // loaded.
        waitFor(() -> "小王".contentEquals(((TextView) confirm.findViewById(R.id.tv_user_name_confirm)).getText()));
        assertEquals("满100减20", ((TextView) confirm.findViewById(R.id.tv_coupon_name_confirm)).getText().toString());
        assertEquals("未核销", ((TextView) confirm.findViewById(R.id.tv_status_confirm)).getText().toString());
        confirm.findViewById(R.id.tv_confirm_coupon).performClick();
        waitFor(confirm::isFinishing);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Confirming sets the copy to state 2 and records CLERK in confirm_uid.
        assertEquals(2, held.getIntValue("state"));
        assertEquals(CLERK, held.getIntValue("confirm_uid"));

        // the same code scanned again shows as used, and confirming it again is refused
        ConfirmCouponActivity again = start(ConfirmCouponActivity.class, confirm.getIntent());
        waitFor(() -> "已核销".contentEquals(((TextView) again.findViewById(R.id.tv_status_confirm)).getText()));
        again.findViewById(R.id.tv_confirm_coupon).performClick();
        waitFor(() -> "该优惠券已核销".equals(ShadowToast.getTextOfLatestToast()));
        // A refused confirm shows a toast and keeps the screen open.
        assertTrue(!again.isFinishing());
    }

    @Test
    public void aScanIsRefusedToAnotherStoresClerkAndAnExpiredCouponIsNotConfirmed() throws Exception {
        // A clerk tied only to the coffee shop's coupon.
        int otherClerk = 3;
        JSONObject noodles = coupons.addCoupon(1, "代金券", "满100减20", "老街面馆", nextWeek, CLERK);
        coupons.addCoupon(1, "代金券", "第二杯半价", "街角咖啡", nextWeek, otherClerk);
        // The expiry is 30 days before nextWeek, which puts it 23 days in the past.
        JSONObject old = coupons.addCoupon(1, "代金券", "去年的券", "老街面馆", nextWeek - 30L * 24 * 3600, CLERK);
        JSONObject held = coupons.give(OWNER, noodles.getIntValue("id"));
        JSONObject expired = coupons.give(OWNER, old.getIntValue("id"));
        logIn(backend, OWNER, "小王");

        // the coffee shop's clerk may not read the noodle shop's coupon: the confirm screen closes
        logIn(backend, otherClerk, "咖啡店员");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmCouponActivity.class);
        intent.putExtra("url", "coupon://" + held.getString("qr_key"));
        ConfirmCouponActivity refused = start(ConfirmCouponActivity.class, intent);
        // For a clerk from another store, the confirm screen closes by itself and the copy stays
        // in state 1.
        waitFor(refused::isFinishing);
        assertEquals(1, held.getIntValue("state"));

        logIn(backend, CLERK, "店员");
        intent.putExtra("url", "coupon://" + expired.getString("qr_key"));
        ConfirmCouponActivity confirm = start(ConfirmCouponActivity.class, intent);
        waitFor(() -> "去年的券".contentEquals(((TextView) confirm.findViewById(R.id.tv_coupon_name_confirm)).getText()));
        confirm.findViewById(R.id.tv_confirm_coupon).performClick();
        // Confirming an expired copy is refused with a toast, and its state stays 1.
        waitFor(() -> "该优惠券已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, expired.getIntValue("state"));
    }

    private static Fragment historyTab(FragmentActivity activity, int status) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Matches a history tab by its status argument; requireArguments throws if a fragment
            // has no arguments, and null means no tab matched.
            if (fragment instanceof CouponHistoryFragment && fragment.requireArguments().getInt("status") == status) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void historyListsUsedExpiredAndDeletedCouponsAndOpensTheirDetail() throws Exception {
        logIn(backend, OWNER, "小王");
        int noodles = coupons.addCoupon(1, "代金券", "满100减20", "老街面馆", nextWeek).getIntValue("id");
        int coffee = coupons.addCoupon(2, "折扣券", "全场八折", "街角咖啡", nextWeek).getIntValue("id");
        int old = coupons.addCoupon(1, "代金券", "去年的券", "老街面馆", nextWeek - 30L * 24 * 3600).getIntValue("id");
        // States are set directly on the held copies: 2 for used and 3 for deleted; the old copy
        // is expired by its date alone.
        coupons.give(OWNER, noodles).put("state", 2);
        coupons.give(OWNER, coffee).put("state", 3);
        coupons.give(OWNER, old);
        // a second copy of the used coupon, received later and still usable
        coupons.give(OWNER, noodles);

        CouponHistoryActivity activity = start(CouponHistoryActivity.class);
        // Tabs correspond to statuses 2, 4 and 3 in that order, so pager index 2 holds the deleted
        // tab.
        assertEquals("已使用 已过期 已删除", tabTitles(activity, R.id.tab_layout_coupon_history));
        waitFor(() -> historyTab(activity, 2) != null && historyTab(activity, 2).getView() != null
                && findTextAnyState(historyTab(activity, 2).getView(), "满100减20") != null);
        assertNull(findTextAnyState(historyTab(activity, 2).getView(), "全场八折"));
        // The expired tab is read without selecting it, which only works if its view is already
        // built next to the first tab.
        waitFor(() -> historyTab(activity, 4).getView() != null && findTextAnyState(historyTab(activity, 4).getView(), "去年的券") != null);
        ((ViewPager) activity.findViewById(R.id.view_pager_coupon_history)).setCurrentItem(2);
        waitFor(() -> historyTab(activity, 3) != null && historyTab(activity, 3).getView() != null
                && findTextAnyState(historyTab(activity, 3).getView(), "全场八折") != null);

        // the used copy opens its own detail, covered by the used badge
        ((ViewPager) activity.findViewById(R.id.view_pager_coupon_history)).setCurrentItem(0);
        // The row is the grandparent of the name text, and that is the view that takes the click.
        View item = (View) findTextAnyState(historyTab(activity, 2).getView(), "满100减20").getParent().getParent();
        item.performClick();
        CouponDetailActivity detail = next(activity, CouponDetailActivity.class);
        waitFor(() -> detail.findViewById(R.id.iv_status_coupon_detail).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_expire_coupon_detail).getVisibility());
        // A used copy's detail shows its badge and cover and hides the expiry line.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cover_coupon_detail).getVisibility());
    }
}
