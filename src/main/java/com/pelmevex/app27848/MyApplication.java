package com.pelmevex.app27848;

import android.app.Application;

import de.greenrobot.event.EventBus;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private static EventBus bus;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }
        return bus;
    }
}
