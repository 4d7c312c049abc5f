package com.pelmevex.app27848.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.pelmevex.app27848.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/**
 * QQ / WeChat / Weibo sign-in through the sign-in SDK; the account it returns is posted on the bus as a
 * Webview_ThirdWebLoginEvent "from_login", which LoginFragment turns into the app's third-party log-in.
 */
public class ThirdPartyLogin {
    private final String platformName;
    private Context mContext;

    public ThirdPartyLogin(String platformName, Context context, boolean useWebLogin, Activity listener) {
        this.platformName = platformName;
        this.mContext = context;
    }

    public ThirdPartyLogin(SHARE_MEDIA platform, Context context, boolean useWebLogin, Activity listener) {
        this(platform == SHARE_MEDIA.QQ ? QQ.NAME : platform == SHARE_MEDIA.SINA ? SinaWeibo.NAME : Wechat.NAME,
                context, useWebLogin, listener);
    }

    public static void loginQq(Context context, Activity activity, boolean useWebLogin) {
        new ThirdPartyLogin(QQ.NAME, context, useWebLogin, activity).login();
    }

    public static void loginWechat(Context context, Activity activity, boolean useWebLogin) {
        new ThirdPartyLogin(Wechat.NAME, context, useWebLogin, activity).login();
    }

    public static void loginWeibo(Context context, Activity activity, boolean useWebLogin) {
        new ThirdPartyLogin(SinaWeibo.NAME, context, useWebLogin, activity).login();
    }

    public void login() {
        String[] account = ShareSDK.getAccount(platformName);
        if (account == null) {
            if (mContext != null) {
                Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        String type = QQ.NAME.equals(platformName) ? "qq" : SinaWeibo.NAME.equals(platformName) ? "sinaweibo" : "wechat";
        MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", type, account[0], account[1], account[2]));
    }

    public void release() {
        mContext = null;
    }
}
