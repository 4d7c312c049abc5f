/*
 * Wraps the app's EventBus behind one lazily made instance. register skips objects already
 * registered and tolerates those without handlers, post delivers any event, and notifyLogin posts
 * a RefreshEvent.
 */
package shared.app.core.util;

import com.pelmevex.app27848.MyApplication;

import common.app.core.event.RefreshEvent;

/** The app's bus, the one MyApplication.getBus() returns. */
public class EventBusHelper {

    private static EventBusHelper mInstance;

    public static synchronized EventBusHelper getInstance() {
        if (mInstance == null) {
            mInstance = new EventBusHelper();
        }
        return mInstance;
    }

    public void register(Object subscriber) {
        // The check keeps a second register call for the same object from throwing.
        if (!MyApplication.getBus().isRegistered(subscriber)) {
            try {
                MyApplication.getBus().register(subscriber);
            } catch (de.greenrobot.event.EventBusException e) {
                // screens register whether or not they have onEvent methods
            }
        }
    }

    public void unregister(Object subscriber) {
        MyApplication.getBus().unregister(subscriber);
    }

    public void post(Object event) {
        MyApplication.getBus().post(event);
    }

    public void notifyLogin() {
        post(new RefreshEvent());
    }
}
