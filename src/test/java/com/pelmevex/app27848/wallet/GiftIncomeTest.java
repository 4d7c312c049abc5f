/*
 * Robolectric tests of the gift-income list and the popularity ranking, using the backend, wallet
 * and the start, intent and text helpers from WalletScreens. Users and gifts are seeded in the
 * backend before each screen opens. The tests then check totals, paging, the empty notice, rank
 * lines and the bottom support bar for a fan, for the ranked user themself and for a guest.
 */
package com.pelmevex.app27848.wallet;

import static com.pelmevex.app27848.forum.ForumBoardTest.findTextAnyState;
import static com.pelmevex.app27848.forum.ForumBoardTest.logIn;
import static com.pelmevex.app27848.forum.ForumBoardTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.My.PopularityListActivity;
import com.pelmevex.app27848.activity.My.gift.CashDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftIncomeTest extends WalletScreens {

    @Test
    public void cashIncomePagesWithItsTotal() throws Exception {
        logIn(backend, 7, "tester");
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"fan\"}"));
        for (int i = 1; i <= 12; i++) {
            // Twelve gifts at 150 each add up to 1800, which the screen is expected to show as
            // 18.00 元.
            wallet.addGift(8, 7, "鲜花" + i, 150, 1, 10);
        }
        // This gift has 2 where the others have 1. It must stay out of both the cash_type 1 total
        // and the list.
        wallet.addGift(8, 7, "金币礼物", 500, 2, 10);
        CashDetailActivity activity = start(CashDetailActivity.class, intent(CashDetailActivity.class).putExtra("cash_type", 1));
        waitFor(() -> "18.00".equals(text(activity, R.id.tv_total_num)));
        assertEquals("元", text(activity, R.id.tv_unit));
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // For twelve gifts the first page holds 11 adapter items, so the rest can only arrive
        // after the fling below.
        assertEquals(11, list.getAdapter().getItemCount());
        assertNotNull(findTextAnyState(list, "鲜花12"));
        assertNull(findTextAnyState(list, "金币礼物"));

        flingToEnd(list);
        // The second page brings the adapter to 13 items, and scrolling to the last one shows the
        // end notice.
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        waitFor(() -> findTextAnyState(list, "已经到底了") != null);
    }

    @Test
    public void noIncomeShowsTheEmptyNotice() throws Exception {
        logIn(backend, 7, "tester");
        CashDetailActivity activity = start(CashDetailActivity.class, intent(CashDetailActivity.class).putExtra("cash_type", 1));
        waitFor(() -> findTextAnyState(activity.getWindow().getDecorView(), "暂无收入明细") != null);
    }

    private static String rank(Activity activity) {
        return text(activity, R.id.tv_num);
    }

    @Test
    public void popularityRanksGiversAndShowsTheViewersOwnLine() throws Exception {
        logIn(backend, 9, "viewer");
        backend.store.users.add(JSONObject.parseObject("{\"uid\":8,\"username\":\"bigfan\"}"));
        backend.store.users.add(JSONObject.parseObject("{\"uid\":10,\"username\":\"star\"}"));
        // bigfan gives star 300 and the viewer gives 100, so the viewer's own line is rank 2 with
        // 100.
        wallet.addGift(8, 10, "火箭", 1000, 2, 300);
        wallet.addGift(9, 10, "鲜花", 100, 2, 100);
        PopularityListActivity activity = start(PopularityListActivity.class, intent(PopularityListActivity.class).putExtra("uid", 10));
        waitFor(() -> "2".equals(rank(activity)));
        assertEquals("已贡献100人气", text(activity, R.id.tv_content));
        assertEquals("我", text(activity, R.id.tv_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_bottom_layout).getVisibility());
        View root = activity.getWindow().getDecorView();
        assertNotNull(findTextAnyState(root, "No.1  bigfan"));
        assertNotNull(findTextAnyState(root, "300人气"));

        // The support button closes the ranking with RESULT_OK.
        activity.findViewById(R.id.ll_go_support).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void ownRankingHasNoSupportBarAndGuestsAreAskedToLogIn() throws Exception {
        logIn(backend, 10, "star");
        PopularityListActivity own = start(PopularityListActivity.class, intent(PopularityListActivity.class).putExtra("uid", 10));
        // A user viewing their own ranking gets no support bar.
        assertEquals(View.GONE, own.findViewById(R.id.rl_bottom_layout).getVisibility());

        // Logs out. For a guest the rank number is gone, a login prompt shows, and the support
        // button opens LoginActivity.
        com.pelmevex.app27848.util.UserManager.getInstance().clearUserInfo();
        PopularityListActivity guest = start(PopularityListActivity.class, intent(PopularityListActivity.class).putExtra("uid", 10));
        waitFor(() -> "登录后为TA助力人气".equals(text(guest, R.id.tv_nologin_text)));
        assertEquals(View.GONE, guest.findViewById(R.id.tv_num).getVisibility());
        guest.findViewById(R.id.ll_go_support).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
    }
}
