package com.pelmevex.app27848.wallet;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.pelmevex.app27848.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app27848.activity.VerifySetPayPwdActivity;
import com.pelmevex.app27848.activity.redpacket.RewardRedPackDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends WalletScreens {
    @Test
    public void walletShowsTheAccountAndOpensRedPacketRecords() throws Exception {
        logIn(backend, 7, "tester");
        wallet.account(7).put("balance", 1000L);
        wallet.account(7).put("gold", 88);
        wallet.account(7).put("encourage", 250L);
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"friend\"}"));
        paidPacket(8, 7, "2.34", "生日快乐");

        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        waitFor(() -> text(activity, R.id.tv_balance).equals("12.34元"));
        assertEquals("88个", text(activity, R.id.tv_gold));
        assertEquals("2.50元", text(activity, R.id.tv_jiangli_gold));
        assertEquals("您还未设置支付密码，去设置", text(activity, R.id.tv_tips));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_wallet).getVisibility());

        // the balance opens its details: what the account received
        activity.findViewById(R.id.tv_balance).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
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
        shadowOf(activity).receiveResult(setPassword, shadowOf(verify).getResultCode(), null);
        waitFor(() -> activity.findViewById(R.id.ll_tips).getVisibility() == View.GONE);

        activity.findViewById(R.id.cl_red_packet_record).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("type", 0));
    }

    @Test
    public void loggedOutWalletGoesToLogin() {
        MyWalletDetailActivity activity = start(MyWalletDetailActivity.class, intent(MyWalletDetailActivity.class));
        assertEquals("com.pelmevex.app27848.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void cashRedPacketsPageAndSwitchBetweenReceivedAndSent() throws Exception {
        logIn(backend, 7, "tester");
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"friend\"}"));
        for (int i = 1; i <= 12; i++) {
            paidPacket(8, 7, "1.00", "红包" + i);
        }
        paidPacket(7, 8, "5.00", "还你的");
        RedPacketListActivity activity = start(RedPacketListActivity.class, intent(RedPacketListActivity.class).putExtra("type", 1));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_content)).getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_tip).getVisibility());
        waitFor(() -> list(activity, 1) != null && list(activity, 1).getAdapter().getItemCount() == 12);
        RecyclerView cash = list(activity, 1);
        assertNotNull(findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包"));
        assertNotNull(findTextAnyState(cash, "红包12"));

        flingToEnd(cash);
        waitFor(() -> cash.getAdapter().getItemCount() == 14);
        cash.scrollToPosition(13);
        waitFor(() -> findTextAnyState(cash, "已经到底了") != null);
        assertNotNull(findTextAnyState(cash, "红包1"));

        cash.scrollToPosition(0);
        waitFor(() -> findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包") != null);
        findTextAnyState(cash, "共收到12个红包，12.00元\n查看发出的红包").performClick();
        waitFor(() -> cash.getAdapter().getItemCount() == 3);
        waitFor(() -> findTextAnyState(cash, "还你的") != null);
        assertNotNull(findTextAnyState(cash, "共发出1个红包，5.00元\n查看收到的红包"));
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
        wallet.addRewardPacket(7, packet);
        JSONObject expired = new JSONObject();
        expired.put("packetName", "过期红包");
        expired.put("award_name", "1.00");
        expired.put("expire", 1000);
        wallet.addRewardPacket(7, expired);

        RedPacketListActivity records = start(RedPacketListActivity.class, intent(RedPacketListActivity.class));
        waitFor(() -> list(records, 0) != null && list(records, 0).getChildCount() == 2);
        RecyclerView activities = list(records, 0);
        assertNotNull(findTextAnyState(activities, "已过期"));
        ((View) findTextAnyState(activities, "新春红包").getParent()).performClick();
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(RewardRedPackDetailActivity.class.getName(), open.getComponent().getClassName());

        RewardRedPackDetailActivity detail = start(RewardRedPackDetailActivity.class, open);
        assertEquals("6.66元", text(detail, R.id.tv_money));
        assertEquals("本地商家", text(detail, R.id.tv_brand_name));
        assertEquals("新春红包", text(detail, R.id.tv_packet_name));
        assertEquals("新春快乐", text(detail, R.id.tv_brand_desc));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_history).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_expire).getVisibility());
        detail.findViewById(R.id.tv_go_to_account).performClick();
        Intent account = shadowOf(detail).getNextStartedActivity();
        assertEquals(RedPacketListActivity.class.getName(), account.getComponent().getClassName());
        assertEquals(0, account.getIntExtra("type", -1));
        detail.findViewById(R.id.iv_share).performClick();
        assertEquals(MyWalletDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.rl_history).performClick();
        assertEquals("com.pelmevex.app27848.activity.Forum.ForumPlateActivity",
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // an expired packet shows the notice and no amount
        ((View) findTextAnyState(activities, "过期红包").getParent()).performClick();
        RewardRedPackDetailActivity lapsed = start(RewardRedPackDetailActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals(View.VISIBLE, lapsed.findViewById(R.id.tv_expire).getVisibility());
        assertEquals(View.GONE, lapsed.findViewById(R.id.tv_money).getVisibility());
    }
}
