/* Stand-in for the maker's UserLoginEntity (com.wangjing.dbhelper): one saved account of the log-in drop-down. */
package com.wangjing.dbhelper.model;

import android.util.Base64;

public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userPassword;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getDecodeUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) {
            return "";
        }
        return new String(Base64.decode(userPassword, Base64.NO_WRAP));
    }
}
