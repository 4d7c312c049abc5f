/* Stand-in for the maker's DbManager (com.wangjing.dbhelper): the local store of the logged-in user's data. */
package com.wangjing.dbhelper.manager;

import com.pelmevex.app27848.util.UserManager;

public class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    /** Drops the cached data of the previous user. */
    public void clearUserCache() {
        UserManager.getInstance().clearUserInfo();
    }
}
