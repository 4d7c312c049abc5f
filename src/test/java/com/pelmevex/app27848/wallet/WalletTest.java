/*
 * Walks the wallet screens against a local backend, each test seeding user 7's account, packets or
 * rewards before opening a screen. It covers the balance, coin and reward totals, the tips for
 * binding a phone and setting a pay password, recharge through an order that must be paid,
 * withdrawal through the pay-password keypad, buying coins with the balance, the reward money
 * list, the login redirect, paging and switching of the cash red-packet records, and the reward
 * packet detail with its links. Intents that a screen starts are caught with shadowOf and started
 * by hand with start, and results are handed back with receiveResult.
 */
package com.pelmevex.app27848.wallet;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.My.RedPacketListActivity;
import com.pelmevex.app27848.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app27848.activity.My.wallet.MyRewardDetailActivity;
import com.pelmevex.app27848.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app27848.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app27848.activity.My.wallet.MyWalletRechargeActivity;
import com.pelmevex.app27848.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app27848.activity.My.wallet.PayActivity;
import com.pelmevex.app27848.activity.VerifySetPayPwdActivity;
import com.pelmevex.app27848.activity.advertisement.RewardVideoActivity;
import com.pelmevex.app27848.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app27848.activity.redpacket.RewardRedPackDetailActivity;
import com.pelmevex.app27848.forum.ForumBoardTest;
import com.umeng.umverify.UMVerifyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.PayPasswordDialog;
import backend.PublishRoutes;
import backend.RewardRoutes;
import lib.base.core.ad.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletScreens {
    @Test
    public void walletShowsTheAccountAndOpensRedPacketRecords() throws Exception {
        logIn(backend, 7, "tester");
        // Amounts in the account are in cents: a balance of 1000 shows as 10.00, and encourage 250
        // as 2.50.
        wallet.account(7).put("balance", 1000L);
        wallet.account(7).put("gold", 88);
        wallet.account(7).put("encourage", 250L);
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"friend\"}"));
        paidPacket(8, 7, "2.34", "生日快乐");

        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        // The balance shows 12.34 yuan: the 1000 cents in the account plus the 234 cents of the
        // packet received just above.
        waitFor(() -> text(activity, R.id.tv_balance).equals("12.34元"));
        assertEquals("88个", text(activity, R.id.tv_gold));
        assertEquals("2.50元", text(activity, R.id.tv_jiangli_gold));
        assertEquals("您还未设置支付密码，去设置", text(activity, R.id.tv_tips));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wallet).getVisibility());

        // the balance opens its details: what the account received
        activity.findViewById(R.id.tv_balance).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        // The balance opens asset details with type 0, which lists the +2.34 received packet.
        assertEquals(0, details.getIntExtra("type", -1));
        MyAssetDetailActivity assets = start(MyAssetDetailActivity.class, details);
        waitFor(() -> findTextAnyState(assets.getWindow().getDecorView(), "+2.34") != null);
        assertNotNull(findTextAnyState(assets.getWindow().getDecorView(), "收到红包"));

        // the tip opens the pay password screen; once set, the wallet reloads without the tip
        activity.findViewById(R.id.ll_tips).performClick();
        Intent setPassword = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifySetPayPwdActivity.class.getName(), setPassword.getComponent().getClassName());
        VerifySetPayPwdActivity verify = start(VerifySetPayPwdActivity.class, setPassword);
        ((TextView) verify.findViewById(R.id.et_input)).setText("123456");
        ((TextView) verify.findViewById(R.id.et_input2)).setText("123456");
        verify.findViewById(R.id.btn_confirm).performClick();
        waitFor(verify::isFinishing);
        assertEquals("123456", backend.store.user(7).getString("pay_password"));
        // Robolectric does not pass results between activities built separately, so the verify
        // screen's result code is delivered by hand; the wallet then reloads and hides the tip.
        shadowOf(activity).receiveResult(setPassword, shadowOf(verify).getResultCode(), null);
        waitFor(() -> activity.findViewById(R.id.ll_tips).getVisibility() == View.GONE);

        activity.findViewById(R.id.cl_red_packet_record).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        // Red-packet records open with type 1, the same cash page that the send test checks.
        assertEquals(1, records.getIntExtra("type", 0));
    }

    @Test
    public void oneClickBindFromTheTipBindsTheSimNumber() throws Exception {
        logIn(backend, 7, "tester");
        // Without a phone number, the tip asks for binding first, ahead of the pay-password
        // notice.
        backend.store.user(7).remove("phone");
        // This sets the SIM number that the one-click screen shows and binds; the finally block
        // resets it to null so later tests do not see it.
        UMVerifyHelper.setPhone("13900000007");
        try {
            MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
            waitFor(() -> text(activity, R.id.tv_tips).equals("为了您的账户安全，请先绑定手机号"));
            activity.findViewById(R.id.ll_tips).performClick();
            Intent bind = shadowOf(activity).getNextStartedActivity();
            OneClickVerifyPhoneActivity verify = start(OneClickVerifyPhoneActivity.class, bind);
            assertEquals("13900000007", text(verify, R.id.tv_phone));
            verify.findViewById(R.id.btn_confirm).performClick();
            waitFor(verify::isFinishing);
            assertEquals("13900000007", backend.store.user(7).getString("phone"));
            shadowOf(activity).receiveResult(bind, shadowOf(verify).getResultCode(), null);
            // After the bind result arrives, the tip moves on to the pay-password notice, because
            // the account still has no pay password.
            waitFor(() -> text(activity, R.id.tv_tips).equals("您还未设置支付密码，去设置"));
        } finally {
            UMVerifyHelper.setPhone(null);
        }
    }

    @Test
    public void rechargeRaisesTheBalanceOnceItsOrderIsPaid() throws Exception {
        logIn(backend, 7, "tester");
        wallet.account(7).put("balance", 1000L);
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        waitFor(() -> text(activity, R.id.tv_balance).equals("10.00元"));
        ForumBoardTest.forgetLastTap();
        activity.findViewById(R.id.btn_recharge).performClick();
        MyWalletRechargeActivity recharge = start(MyWalletRechargeActivity.class, shadowOf(activity).getNextStartedActivity());
        ((TextView) recharge.findViewById(R.id.et_input)).setText("0");
        recharge.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        assertTrue(PublishRoutes.of(backend).orders.isEmpty());

        ((TextView) recharge.findViewById(R.id.et_input)).setText("20");
        recharge.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        Intent pay = shadowOf(recharge).getNextStartedActivity();
        PayActivity payActivity = start(PayActivity.class, pay);
        payActivity.findViewById(R.id.tv_pay).performClick();
        waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        // While the recharge order is unpaid, the wallet balance stays at 10.00.
        assertEquals("10.00元", text(activity, R.id.tv_balance));

        // The order id travels in the pay_info extra; marking it paid lets the second tap succeed.
        PublishRoutes.of(backend).setOrderPaid(pay.getIntExtra("pay_info", 0));
        payActivity.findViewById(R.id.tv_pay).performClick();
        waitFor(recharge::isFinishing);
        // 1000 cents plus 20 yuan gives 30.00.
        waitFor(() -> text(activity, R.id.tv_balance).equals("30.00元"));
    }

    @Test
    public void withdrawalOverTheBalanceIsRefusedOneWithinItIsStoredAndListed() throws Exception {
        logIn(backend, 7, "tester");
        backend.store.user(7).put("pay_password", "123456");
        wallet.account(7).put("balance", 1000L);
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        waitFor(() -> text(activity, R.id.tv_balance).equals("10.00元"));
        ForumBoardTest.forgetLastTap();
        activity.findViewById(R.id.btn_withdrawal).performClick();
        MyWalletWithdrawalActivity withdrawal = start(MyWalletWithdrawalActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("可提现余额：10.00元", text(withdrawal, R.id.tv_content));
        ((TextView) withdrawal.findViewById(R.id.et_input)).setText("10.01");
        withdrawal.findViewById(R.id.btn_confirm).performClick();
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());

        ((TextView) withdrawal.findViewById(R.id.et_input)).setText("4");
        withdrawal.findViewById(R.id.btn_confirm).performClick();
        // A valid amount opens the keypad at once, with no waiting, and it shows the amount as
        // ￥4.00.
        PayPasswordDialog keypad = (PayPasswordDialog) ShadowDialog.getLatestDialog();
        assertEquals("￥4.00", ((TextView) keypad.findViewById(R.id.tv_money)).getText().toString());
        SendRedPacketTest.type(keypad, "123456");
        waitFor(withdrawal::isFinishing);
        // 10.00 minus 4 leaves 6.00, and the asset details list the withdrawal as -4.00.
        waitFor(() -> text(activity, R.id.tv_balance).equals("6.00元"));
        activity.findViewById(R.id.tv_asset_detail).performClick();
        MyAssetDetailActivity assets = start(MyAssetDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> findTextAnyState(assets.getWindow().getDecorView(), "-4.00") != null);
        assertNotNull(findTextAnyState(assets.getWindow().getDecorView(), "提现"));
    }

    @Test
    public void purchaseCentreBuysCoinsWithTheBalance() throws Exception {
        logIn(backend, 7, "tester");
        // A balance of 100 cents is 1.00 yuan. At 0.10 per coin, 11 coins cost 1.10 and are
        // refused as too much, while 10 coins cost exactly 1.00, which leaves 0.00 and raises the
        // coins from 5 to 15.
        wallet.account(7).put("balance", 100L);
        wallet.account(7).put("gold", 5);
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        waitFor(() -> text(activity, R.id.tv_gold).equals("5个"));
        ForumBoardTest.forgetLastTap();
        activity.findViewById(R.id.btn_purchase).performClick();
        MyWalletPurchaseActivity purchase = start(MyWalletPurchaseActivity.class, shadowOf(activity).getNextStartedActivity());
        waitFor(() -> text(purchase, R.id.tv_price).equals("金币单价：0.10元/个"));
        ((TextView) purchase.findViewById(R.id.et_num)).setText("11");
        purchase.findViewById(R.id.btn_next).performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

        ((TextView) purchase.findViewById(R.id.et_num)).setText("10");
        purchase.findViewById(R.id.btn_next).performClick();
        waitFor(() -> text(purchase, R.id.tv_gold).equals("当前金币：15个"));
        assertEquals("可用余额：0.00元", text(purchase, R.id.tv_money));
        // The wallet behind the purchase screen also refreshes both totals.
        waitFor(() -> text(activity, R.id.tv_gold).equals("15个") && text(activity, R.id.tv_balance).equals("0.00元"));
        activity.findViewById(R.id.tv_gold).performClick();
        MyAssetDetailActivity coins = start(MyAssetDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        // The coin total opens asset details, which list the purchase as +10.
        waitFor(() -> findTextAnyState(coins.getWindow().getDecorView(), "+10") != null);
    }

    @Test
    public void rewardDetailListsRewardMoneyNewestFirstOrTheEmptyState() throws Exception {
        logIn(backend, 7, "tester");
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        // A new user has no reward money, so the total is 0.00 and the detail screen shows its
        // empty-state text.
        waitFor(() -> text(activity, R.id.tv_jiangli_gold).equals("0.00元"));
        activity.findViewById(R.id.tv_reward_detail).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        MyRewardDetailActivity none = start(MyRewardDetailActivity.class, open);
        waitFor(() -> findTextAnyState(none.getWindow().getDecorView(), "暂无奖励金明细") != null);

        // two reward videos watched to the end
        RewardRoutes rewards = RewardRoutes.of(backend);
        // Each round adds a task paying 20, then 35, on slot-3, shows, completes and closes a
        // reward video from the daily-sign screen, and waits until the backend has credited
        // exactly that amount. expected is computed before the video plays so the wait cannot pass
        // on the earlier total.
        for (int reward : new int[]{20, 35}) {
            rewards.addTask(3, "slot-3", reward);
            int expected = rewards.rewardOf(7) + reward;
            AppConfig.getInstance().giveRewardVideo("slot-3");
            ActivityController<RewardVideoActivity> video = Robolectric.buildActivity(RewardVideoActivity.class,
                    intent(RewardVideoActivity.class).putExtra("sign_type", 3).putExtra("wap_tag", "daily-sign")).setup();
            waitFor(() -> AppConfig.getInstance().isShowingRewardVideo());
            AppConfig.getInstance().completeRewardVideo();
            AppConfig.getInstance().closeRewardVideo();
            video.pause().stop().destroy();
            waitFor(() -> rewards.rewardOf(7) == expected);
        }
        // The same intent is started again after both rewards. The list is newest first, and
        // rewards are in cents, so 35 shows as +0.35 in row 0 and 20 as +0.20 in row 1.
        MyRewardDetailActivity detail = start(MyRewardDetailActivity.class, open);
        waitFor(() -> findTextAnyState(detail.getWindow().getDecorView(), "+0.35") != null);
        RecyclerView list = detail.findViewById(R.id.rv_content);
        assertEquals("+0.35", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_money)).getText().toString());
        assertEquals("+0.20", ((TextView) list.getChildAt(1).findViewById(R.id.tv_record_money)).getText().toString());
    }

    @Test
    public void loggedOutWalletGoesToLogin() {
        // Without a login, the wallet starts the login screen and finishes itself.
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        assertEquals("com.pelmevex.app27848.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void cashRedPacketsPageAndSwitchBetweenReceivedAndSent() throws Exception {
        logIn(backend, 7, "tester");
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"friend\"}"));
        // Twelve received packets of 1.00 and one sent packet of 5.00; received is the default
        // view.
        for (int i = 1; i <= 12; i++) {
            paidPacket(8, 7, "1.00", "红包" + i);
        }
        paidPacket(7, 8, "5.00", "还你的");
        RedPacketListActivity activity = start(RedPacketListActivity.class, intent(RedPacketListActivity.class).putExtra("type", 1));
        // Type 1 opens the pager on page 1 and hides the tip.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tip).getVisibility());
        waitFor(() -> list(activity, 1) != null && list(activity, 1).getAdapter().getItemCount() == 12);
        RecyclerView cash = list(activity, 1);
        // The header row sums the received packets: 12 packets at 1.00 make 12.00.
        assertNotNull(findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包"));
        assertNotNull(findTextAnyState(cash, "红包12"));

        flingToEnd(cash);
        // The fling loads the rest, and the count grows from 12 to 14; the last position then
        // shows the end text, along with the oldest packet.
        waitFor(() -> cash.getAdapter().getItemCount() == 14);
        cash.scrollToPosition(13);
        waitFor(() -> findTextAnyState(cash, "已经到底了") != null);
        assertNotNull(findTextAnyState(cash, "红包1"));

        cash.scrollToPosition(0);
        waitFor(() -> findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包") != null);
        // Tapping the header switches to sent packets, and the count drops to 3, with the single
        // sent packet among them.
        findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包").performClick();
        waitFor(() -> cash.getAdapter().getItemCount() == 3);
        waitFor(() -> findTextAnyState(cash, "还你的") != null);
        assertNotNull(findTextAnyState(cash, "共发出1个红包，5.00元\n查看收到的红包"));
        // The description beside the sent packet names the receiver by the username added at the
        // start of this test.
        String sentTo = ((TextView) ((View) findTextAnyState(cash, "还你的").getParent()).findViewById(R.id.tv_record_desc)).getText().toString();
        assertEquals(true, sentTo.startsWith("发给friend"));
    }

    @Test
    public void rewardPacketOpensFromActivityTabWithItsLinks() throws Exception {
        logIn(backend, 7, "tester");
        JSONObject packet = new JSONObject();
        packet.put("packetName", "新春红包");
        packet.put("brand_name", "本地商家");
        packet.put("brand_desc", "新春快乐");
        packet.put("award_name", "6.66");
        packet.put("award_name_unit", "元");
        packet.put("link", "pelmevex://forum?fid=1");
        // Both reward packets are given to user 7, and the expired one carries an expire value.
        wallet.addRewardPacket(7, packet);
        JSONObject expired = new JSONObject();
        expired.put("packetName", "过期红包");
        expired.put("award_name", "1.00");
        expired.put("expire", 1000);
        wallet.addRewardPacket(7, expired);

        // With no type extra, the records open on page 0, which lists the two reward packets.
        RedPacketListActivity records = start(RedPacketListActivity.class, intent(RedPacketListActivity.class));
        waitFor(() -> list(records, 0) != null && list(records, 0).getChildCount() == 2);
        RecyclerView activities = list(records, 0);
        // The packet that has an expire value is labelled as expired in the list.
        assertNotNull(findTextAnyState(activities, "已过期"));
        ((View) findTextAnyState(activities, "新春红包").getParent()).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(RewardRedPackDetailActivity.class.getName(), open.getComponent().getClassName());

        RewardRedPackDetailActivity detail = start(RewardRedPackDetailActivity.class, open);
        assertEquals("6.66元", text(detail, R.id.tv_money));
        assertEquals("本地商家", text(detail, R.id.tv_brand_name));
        assertEquals("新春红包", text(detail, R.id.tv_packet_name));
        assertEquals("新春快乐", text(detail, R.id.tv_brand_desc));
        // With a link set, the history row is visible; without an expire value, the expiry notice
        // is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_history).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_expire).getVisibility());
        detail.findViewById(R.id.tv_go_to_account).performClick();
        Intent account = shadowOf(detail).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), account.getComponent().getClassName());
        // The go-to-account button reopens the records on page 0.
        assertEquals(0, account.getIntExtra("type", -1));
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals(MyWalletDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // With the forum link on the packet, the history row opens the forum plate screen.
        detail.findViewById(R.id.rl_history).performClick();
        assertEquals("com.pelmevex.app27848.activity.Forum.ForumPlateActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // an expired packet shows the notice and no amount
        ((View) findTextAnyState(activities, "过期红包").getParent()).performClick();
        RewardRedPackDetailActivity lapsed = start(RewardRedPackDetailActivity.class, shadowOf(records).getNextStartedActivity());
        // The expired packet's detail shows the notice and hides the amount.
        assertEquals(View.VISIBLE, lapsed.findViewById(R.id.tv_expire).getVisibility());
        assertEquals(View.GONE, lapsed.findViewById(R.id.tv_money).getVisibility());
    }
}
