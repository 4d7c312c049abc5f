package com.pelmevex.app27848;

import android.app.Application;

import com.pelmevex.app27848.activity.advertisement.RewardVideoReporter;

import common.core.util.ActivityUtils;
import de.greenrobot.event.EventBus;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private static EventBus bus;
    private static final java.util.Set<String> followedForums = new java.util.HashSet<>();
    private static final java.util.List<Object> parentForumsList = new java.util.ArrayList<>();
    /** Push state for the debug page: no push service runs here, so push is off and no maker's token is set. */
    public static boolean pushStatus = false;
    public static String pushErrStr = "";
    public static String huaweiToken = "";
    public static String meizuPushId = "";
    public static String vivoToken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ActivityUtils.init(this);
        RewardVideoReporter.register();
    }

    public static MyApplication getInstance() {
        return mInstance;
    }

    /** The board order cached for the user; cleared on log-in. */
    private static java.util.List<com.pelmevex.app27848.entity.chat.MyGroupEntity.MyGroupList.MyGroupData> groupEntityList;

    public static java.util.List<com.pelmevex.app27848.entity.chat.MyGroupEntity.MyGroupList.MyGroupData> getGroupEntityList() {
        return groupEntityList;
    }

    public static void setGroupEntityList(java.util.List<com.pelmevex.app27848.entity.chat.MyGroupEntity.MyGroupList.MyGroupData> list) {
        groupEntityList = list;
    }

    public static java.util.List<Object> getParentForumsList() {
        return parentForumsList;
    }

    public static EventBus getBus() {
        if (bus == null) {
            bus = EventBus.getDefault();
        }
        return bus;
    }

    /**
     * Whether the forum tab shows its board search (1) or not (0).
     */
    public static int setIsHasSearch() {
        return 1;
    }

    /**
     * Boards the user follows, as far as this run has seen follow and unfollow succeed.
     */
    public static void followForumPlate(String fid, int favor) {
        if (favor == 1) {
            followedForums.add(fid);
        } else {
            followedForums.remove(fid);
        }
    }
}
