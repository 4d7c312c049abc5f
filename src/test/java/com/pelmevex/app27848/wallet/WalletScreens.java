/*
 * Shared base for the wallet tests. Before each test it starts a fresh Backend, points
 * app.base_url at it and clears cached settings and user info; after each test it pauses, stops
 * and destroys every activity opened through start, then stops the backend. Subclasses seed data
 * through wallet and backend.store, open screens with intent and start, and reach the RecyclerView
 * on a given ViewPager page with list, scrolling it with flingToEnd.
 */
package com.pelmevex.app27848.wallet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.util.AppSettings;
import com.pelmevex.app27848.util.UserManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.WalletRoutes;

/** What the wallet tests share: the stand-in, a screen starter and list helpers. */
public abstract class WalletScreens {

    protected Backend backend;
    protected WalletRoutes wallet;
    /**
     * Collects every controller that start builds, so tearDown can shut each screen down before
     * the backend goes away.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Backend.start(0);
        wallet = WalletRoutes.of(backend);
        // Set before any screen is built, so the app's requests go to this test's backend.
        System.setProperty("app.base_url", backend.url());
        // The settings and user singletons outlive a single test within the same process, so they
        // are cleared here to keep a previous login or cache from leaking in.
        AppSettings.getInstance().clearCache();
        UserManager.getInstance().clearUserInfo();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, and makes it visible, so
        // its views exist once it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A paid red packet from one user to another, sent the way the app sends it. */
    void paidPacket(int from, int to, String money, String msg) {
        JSONObject order = new JSONObject();
        order.put("paid", true);
        JSONObject packet = new JSONObject();
        // Ids follow insertion order: 1, 2, 3 and so on.
        packet.put("id", wallet.packets.size() + 1);
        packet.put("order", order);
        packet.put("from", from);
        packet.put("target_type", 1);
        packet.put("target_id", String.valueOf(to));
        // Stores money in cents and rounds away float error; for example 2.34 * 100 is
        // 234.00000000000003, which rounds to 234.
        packet.put("money", Math.round(Double.parseDouble(money) * 100));
        packet.put("num", 1);
        packet.put("msg", msg);
        // The timestamp is in seconds.
        packet.put("time", System.currentTimeMillis() / 1000);
        wallet.packets.add(packet);
    }

    /**
     * Returns null while the requested page is not yet among the pager's children, so it can be
     * polled inside waitFor.
     */
    static RecyclerView list(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.vp_content);
        int index = indexOf(pager, page);
        return index < 0 ? null : findList(pager.getChildAt(index));
    }

    /**
     * A child's index in the pager need not match its page number, so the private position field
     * of its LayoutParams is read by reflection; a reflection failure fails the test as an
     * AssertionError.
     */
    private static int indexOf(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) pager.getChildAt(i).getLayoutParams();
            try {
                java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                if (position.getInt(params) == page) {
                    return i;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return -1;
    }

    /**
     * Depth-first search that returns the first RecyclerView found at or below root, or null if
     * there is none.
     */
    private static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = findList(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list to its end the way a finger does: dragging, moving down, then settling. */
    static void flingToEnd(RecyclerView list) throws Exception {
        // setScrollState is private. Calling it by reflection makes scroll listeners see dragging,
        // then the movement, then idle, the way a real fling reports it. A scrollBy of 100000 px
        // goes past any list end, so a listener that loads more at the end on idle fires.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        list.scrollBy(0, 100000);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }
}
