/*
 * Drives the debug-info menu. Each row click must start the detail activity, which the test then
 * builds from the captured intent and reads as a flat list of visible texts. open, after and texts
 * form that path, and each assertion picks the value shown just after its label. The location row
 * is opened twice, before and after the permission is granted, so that both pages are checked.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.activity.DebugDetailInfoActivity;
import com.pelmevex.app27848.activity.DebugInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugInfoActivityTest {

    @Test
    public void menuOpensBuildDevicePushAndLocationDetails() throws Exception {
        // Set before the menu is built; the host row is expected to show exactly this value.
        System.setProperty("app.base_url", "http://127.0.0.1:5555/");
        try {
            DebugInfoActivity menu = Robolectric.buildActivity(DebugInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DebugInfoActivity.class)).setup().get();

            List<String> build = open(menu, R.id.rl_base_debuginfo);
            String versionName = menu.getPackageManager().getPackageInfo(menu.getPackageName(), 0).versionName;
            assertTrue(build.toString(), build.contains("基础信息"));
            // versionName is read from the package manager, so this expectation follows whatever
            // version the build declares.
            assertEquals(versionName, after(build, "外部版本号:"));
            assertEquals("http://127.0.0.1:5555/", after(build, "当前host地址:"));

            List<String> device = open(menu, R.id.rl_device_debuginfo);
            assertEquals(String.valueOf(Build.VERSION.SDK_INT), after(device, "安卓版本:"));
            assertEquals(Build.MANUFACTURER, after(device, "手机厂商名称:"));

            // push: no push service runs here, and no maker's push is supported
            List<String> push = open(menu, R.id.rl_push_debuginfo);
            assertEquals("关闭 ==>", after(push, "设备推送开启状态:"));
            assertEquals("不支持", after(push, "设备对厂商推送的支持情况:"));

            // location: without the permission the page says so; with it, the device's fix
            List<String> denied = open(menu, R.id.rl_baidu_lbs_debuginfo);
            assertTrue(denied.toString(), denied.contains("没有定位权限，请先打开定位权限~~"));
            // Granting the permission, enabling the GPS provider and giving it a last known fix
            // lets the second visit find a location to show.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            ShadowLocationManager shadowManager = shadowOf(manager);
            shadowManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(120.5);
            fix.setLatitude(30.25);
            fix.setTime(System.currentTimeMillis());
            shadowManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
            List<String> location = open(menu, R.id.rl_baidu_lbs_debuginfo);
            // Longitude and latitude come back as one text that holds two lines.
            assertEquals("经度Longitude=>120.5\n纬度Latitude=>30.25", after(location, "经纬度:"));
        } finally {
            // Cleared in finally, so the property cannot leak into later tests in the same JVM.
            System.clearProperty("app.base_url");
        }
    }

    private static List<String> open(Activity menu, int row) {
        menu.findViewById(row).performClick();
        // Under Robolectric a click only records the started intent. It is taken back here and
        // checked to target the detail activity.
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(DebugDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DebugDetailInfoActivity.class, next).setup().get();
        RecyclerView list = detail.findViewById(R.id.debuginfo_detail_rv);
        // RecyclerView creates its row views only during layout. An exact 1080 by 5000 pass is
        // therefore forced, so the rows exist before their texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return texts(detail.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Returns the text right after the label in collection order. If the label is missing, indexOf
     * gives -1, and the first text is returned and compared instead.
     */
    private static String after(List<String> texts, String label) {
        return texts.get(texts.indexOf(label) + 1);
    }

    /**
     * Depth-first with each parent before its children, so a label comes before the value laid out
     * after it. Only each view's own visibility is checked, not its ancestors'.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
