/*
 * Robolectric test of buying a membership. The membership screen lists prices, the buy button
 * starts PayActivity, and the screen only finishes once the backend marks the order paid. The
 * PayActivity intent is captured from the membership screen and launched by hand. Paying is tapped
 * once before and once after PublishRoutes.setOrderPaid. Fresh membership screens show the state
 * before and after purchase.
 */
package com.pelmevex.app27848.wallet;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.PayForMakeFriendsActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.PublishRoutes;

@RunWith(RobolectricTestRunner.class)
public class MembershipTest extends WalletScreens {

    @Test
    public void membershipStaysUnboughtUntilItsOrderIsPaid() throws Exception {
        logIn(backend, 7, "tester");
        PayForMakeFriendsActivity activity = start(PayForMakeFriendsActivity.class, intent(PayForMakeFriendsActivity.class));
        waitFor(() -> "您还未开通特权会员".equals(text(activity, R.id.tv_no_pay_privileges)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_current_validity_time).getVisibility());
        waitFor(() -> findTextAnyState(activity.findViewById(R.id.rv_vip_price), "1个月") != null);
        assertNotNull(findTextAnyState(activity.findViewById(R.id.rv_vip_price), "￥30.00"));

        // The label's parent is the price row, which holds that plan's buy button.
        View row = (View) findTextAnyState(activity.findViewById(R.id.rv_vip_price), "1个月").getParent();
        row.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Taking the intent consumes it, so it is started by hand and kept for its pay_info extra.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        PayActivity payActivity = start(PayActivity.class, pay);
        payActivity.findViewById(R.id.tv_pay).performClick();
        // While the order is unpaid, tapping pay only shows this toast. The membership screen
        // stays open and a fresh one still shows it unbought.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        PayForMakeFriendsActivity again = start(PayForMakeFriendsActivity.class, intent(PayForMakeFriendsActivity.class));
        waitFor(() -> "您还未开通特权会员".equals(text(again, R.id.tv_no_pay_privileges)));

        // pay_info carries the order id, which is marked paid here before the same pay button is
        // tapped again.
        PublishRoutes.of(backend).setOrderPaid(pay.getIntExtra("pay_info", 0));
        payActivity.findViewById(R.id.tv_pay).performClick();
        waitFor(activity::isFinishing);

        PayForMakeFriendsActivity member = start(PayForMakeFriendsActivity.class, intent(PayForMakeFriendsActivity.class));
        waitFor(() -> "您已开通特权会员".equals(text(member, R.id.tv_no_pay_privileges)));
        // The expected expiry is 30 days from now, formatted as yyyy-MM-dd in the default time
        // zone.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30 * 86400_000L));
        assertEquals("当前有效期至" + until, text(member, R.id.tv_current_validity_time));
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_current_validity_time).getVisibility());
    }
}
