/*
 * Tracks live activities in a static list fed by lifecycle callbacks that init registers; the last
 * entry counts as the current activity. Created activities are appended, resumed ones move to the
 * end, and destroyed ones are removed. The lookups read this list to find the current context,
 * finish activities by class and check whether the main tabs are open. Until init runs, the list
 * stays empty.
 */
package common.core.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;

import java.util.ArrayList;
import java.util.List;

/** The stack of open activities, kept through the application's lifecycle callbacks. */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        // Clearing means a repeated init starts from an empty stack.
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed one becomes the current activity
                activities.remove(activity);
                activities.add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Context getContext() {
        Activity activity = getCurrentActivity();
        // With no tracked activity, the application is returned. Starting an activity from that
        // context needs FLAG_ACTIVITY_NEW_TASK, as AgreementOpener.open adds.
        return activity != null ? activity : MyApplication.getInstance();
    }

    public static void finishActivity(Class<?> cls) {
        // Loops over a copy, so removals made by the lifecycle callbacks cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // The class must match exactly; subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    public static int getActivityCount() {
        return activities.size();
    }

    public static boolean isActivityInStack(Class<?> cls) {
        for (Activity activity : activities) {
            // An activity that is already finishing does not count as being in the stack.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** After log-in: the main tabs are to be opened when they aren't open beneath. */
    public static boolean shouldStartMain() {
        return !isActivityInStack(MainTabActivity.class);
    }
}
