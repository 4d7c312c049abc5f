/*
 * Exercises the red-packet sending screen end to end against a local backend, with user 7 logged
 * in at the start of each test. open launches SendRedPacketActivity with a SendPacketEntity extra,
 * keypad finds the pay-password dialog that is showing, type taps its digit keys, and lastOrder
 * reads the order id of the newest packet the wallet routes hold. One test sends to a single chat
 * user and follows the unpaid order through PayActivity until the backend marks it paid, then
 * finds the packet among the sent records. The other sends to a group and walks through count
 * validation, password checks and the delayed close after success.
 */
package com.pelmevex.app27848.wallet;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.RedPacketListActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.activity.redpacket.SendRedPacketActivity;
import com.qianfanyun.base.entity.packet.SendPacketEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog.PayPasswordDialog;
import app.dialog.PaySuccessDialog;
import backend.PublishRoutes;

@RunWith(RobolectricTestRunner.class)
public class SendRedPacketTest extends WalletScreens {

    /**
     * Returns only after the layout holding R.id.et_money exists, so callers can fill the form
     * straight away; targetId is the chat user's or group's id as a string.
     */
    private SendRedPacketActivity open(int targetType, String targetId) throws Exception {
        Intent intent = intent(SendRedPacketActivity.class).putExtra("red_packet_entity", new SendPacketEntity(targetType, targetId));
        SendRedPacketActivity activity = start(SendRedPacketActivity.class, intent);
        waitFor(() -> activity.findViewById(R.id.et_money) != null);
        return activity;
    }

    /**
     * Returns null unless the latest dialog Robolectric recorded is a PayPasswordDialog that is
     * still showing, so polling with keypad() != null waits for the keypad itself and never
     * matches an older or dismissed dialog.
     */
    private static PayPasswordDialog keypad() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof PayPasswordDialog && dialog.isShowing() ? (PayPasswordDialog) dialog : null;
    }

    /**
     * Package-private and static so WalletTest's withdrawal test can reuse it on its own keypad.
     */
    static void type(PayPasswordDialog keypad, String digits) {
        // Index i holds the key for digit i, so digit - '0' picks the button; a non-digit
        // character gives an index outside 0..9 and throws ArrayIndexOutOfBoundsException.
        int[] keys = {R.id.tv_text_0, R.id.tv_text_1, R.id.tv_text_2, R.id.tv_text_3, R.id.tv_text_4,
                R.id.tv_text_5, R.id.tv_text_6, R.id.tv_text_7, R.id.tv_text_8, R.id.tv_text_9};
        for (char digit : digits.toCharArray()) {
            keypad.findViewById(keys[digit - '0']).performClick();
        }
    }

    /**
     * Takes the last entry of wallet.packets, so it names only the order made by the most recent
     * send; on an empty list the index is -1 and get throws.
     */
    private int lastOrder() {
        return wallet.packets.get(wallet.packets.size() - 1).getJSONObject("order").getIntValue("order_id");
    }

    @Test
    public void packetToAPersonStaysUnpaidUntilItsOrderIsPaidThenClosesAndIsListed() throws Exception {
        logIn(backend, 7, "tester");
        // Stored before the screen opens so that typing 123456 on the keypad passes the password
        // check.
        backend.store.user(7).put("pay_password", "123456");
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"friend\"}"));
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT, "8");
        // A chat target hides the count row, so only the amount and message are filled in.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_num).getVisibility());
        ((TextView) activity.findViewById(R.id.et_money)).setText("6.66");
        ((TextView) activity.findViewById(R.id.et_msg)).setText("请你喝茶");
        // The total mirrors the typed amount with the currency sign, with no extra formatting for
        // 6.66.
        assertEquals("￥6.66", ((TextView) activity.findViewById(R.id.tv_total)).getText().toString());
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> keypad() != null);
        type(keypad(), "123456");

        // the right password leaves an unpaid order to the payment screen
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the order id in the pay_info extra, and it must equal the
        // order the backend stored for this packet.
        assertEquals(lastOrder(), pay.getIntExtra("pay_info", 0));
        PayActivity payActivity = start(PayActivity.class, pay);
        payActivity.findViewById(R.id.tv_pay).performClick();
        // While the order is still unpaid, the first pay attempt only shows a toast and the send
        // screen stays open.
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // Once the backend marks the order paid, the next tap on tv_pay completes the payment and
        // the send screen finishes.
        PublishRoutes.of(backend).setOrderPaid(lastOrder());
        payActivity.findViewById(R.id.tv_pay).performClick();
        waitFor(activity::isFinishing);

        // Type 1 opens the records on the cash page showing received packets; tapping the header
        // row with zero received switches the list to sent packets.
        RedPacketListActivity records = start(RedPacketListActivity.class, intent(RedPacketListActivity.class).putExtra("type", 1));
        waitFor(() -> list(records, 1) != null && findTextAnyState(list(records, 1), "共收到0个红包，0.00元\n查看发出的红包") != null);
        RecyclerView cash = list(records, 1);
        findTextAnyState(cash, "共收到0个红包，0.00元\n查看发出的红包").performClick();
        waitFor(() -> findTextAnyState(cash, "请你喝茶") != null);
        assertNotNull(findTextAnyState(cash, "6.66元"));
    }

    @Test
    public void keypadChecksThePayPasswordAndShowsSuccessForAPaidOrder() throws Exception {
        logIn(backend, 7, "tester");
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, "30");
        // A group target shows the count row, because the amount is split among several packets.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_num).getVisibility());
        ((TextView) activity.findViewById(R.id.et_money)).setText("9");
        activity.findViewById(R.id.btn_send).performClick();
        // Sending without a count stops at a prompt toast, and no keypad opens.
        waitFor(() -> "请输入红包个数".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) activity.findViewById(R.id.et_num)).setText("3");
        activity.findViewById(R.id.btn_send).performClick();
        waitFor(() -> keypad() != null);
        PayPasswordDialog keypad = keypad();
        // The keypad shows the amount with two decimals: 9 becomes ￥9.00.
        assertEquals("￥9.00", ((TextView) keypad.findViewById(R.id.tv_money)).getText().toString());

        // no pay password set yet
        type(keypad, "123456");
        // With no pay_password stored, six digits give the set-password toast and the keypad field
        // is cleared.
        waitFor(() -> "请先设置支付密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", keypad.getPasswordEditText().getEditText().getText().toString());

        backend.store.user(7).put("pay_password", "123456");
        type(keypad, "12");
        // Delete removes the last digit, so 12 becomes 1.
        keypad.findViewById(R.id.iv_text_delete).performClick();
        assertEquals("1", keypad.getPasswordEditText().getEditText().getText().toString());
        // The 1 still in the field plus 11111 makes six digits, 111111, which does not match
        // 123456, so the wrong-password toast shows, the keypad stays open and its field is
        // cleared.
        type(keypad, "11111");
        waitFor(() -> "支付密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(keypad.isShowing());
        assertEquals("", keypad.getPasswordEditText().getEditText().getText().toString());

        // The order is marked paid before the correct entry, so the success dialog follows the
        // keypad directly instead of opening PayActivity.
        PublishRoutes.of(backend).setOrderPaid(lastOrder());
        type(keypad, "123456");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        // The screen closes only after the main looper advances 1500 ms; before that the success
        // dialog is showing and the activity is not finishing, and afterwards both are closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
