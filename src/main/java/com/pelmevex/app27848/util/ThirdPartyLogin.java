/*
 * Completes sign-in from an account the SDK already holds for the chosen platform; it does not
 * start authorisation itself. When no account is available, a toast ends the attempt. A null
 * listener activity forces the bus path just like useWebLogin does. In the direct path the
 * follow-up screen depends on the third_bind_phone_mode base setting. release drops the context
 * and activity, but a request already sent keeps going.
 */
package com.pelmevex.app27848.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import common.app.core.api.LoginApi;
import common.app.core.event.RefreshEvent;
import common.kit.http.HttpClient;
import lib.base.core.callback.HttpCallback;
import shared.app.core.util.UserLoginHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * QQ / WeChat / Weibo sign-in through the sign-in SDK. With useWebLogin the account it returns is posted on the
 * bus as a Webview_ThirdWebLoginEvent "from_login", which LoginFragment turns into the app's third-party log-in;
 * otherwise (SSO) this class logs in itself for the listener screen: the user is saved and the screen finishes,
 * or ret 1008 opens bind phone / fill user info.
 */
public class ThirdPartyLogin {
    /**
     * The SDK platform name. Both the type mapping in login and the enum constructor treat
     * anything other than QQ or Weibo as WeChat.
     */
    private final String platformName;
    private final boolean useWebLogin;
    /**
     * Finished on success and used to start the follow-up screens. It is null after release, which
     * sends later login calls down the bus path.
     */
    private Activity listener;
    private Context mContext;

    public ThirdPartyLogin(String platformName, Context context, boolean useWebLogin, Activity listener) {
        this.platformName = platformName;
        this.mContext = context;
        this.useWebLogin = useWebLogin;
        this.listener = listener;
    }

    public ThirdPartyLogin(SHARE_MEDIA platform, Context context, boolean useWebLogin, Activity listener) {
        // QQ and SINA map to their own platform names, and every other enum value becomes the
        // WeChat name.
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
        // A null result means there is no stored account for this platform. A non-null array is
        // read as openId, unionId and nickname, in that order.
        String[] account = ShareSDK.getAccount(platformName);
        if (account == null) {
            if (mContext != null) {
                Toast.makeText(mContext, "授权失败", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The server's type names. For example, the WeChat name, or any unknown name, gives
        // "wechat".
        String type = QQ.NAME.equals(platformName) ? "qq" : SinaWeibo.NAME.equals(platformName) ? "sinaweibo" : "wechat";
        // The direct path needs an activity to finish or to start screens from, so a null listener
        // also uses the bus.
        if (useWebLogin || listener == null) {
            MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", type, account[0], account[1], account[2]));
        } else {
            loginWithAccount(type, account[0], account[1], account[2]);
        }
    }

    private void loginWithAccount(final String type, final String openId, final String unionId, String nickname) {
        // Copied into a local variable, so a later release() does not null it for the pending
        // callback.
        final Activity activity = listener;
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", type);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", nickname);
        HttpClient.getInstance().create(LoginApi.class).thirdPartyLogin(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                // Order: the old user is cleared, the login type is saved under the new user id,
                // and the new user is stored, all before the refresh event is posted and the
                // screen closes.
                UserManager.getInstance().clearUserInfo();
                UserLoginHelper.saveLoginType(type, entity.getData().getUser_id());
                UserManager.getInstance().saveUser(entity.getData());
                MyApplication.getBus().post(new RefreshEvent());
                activity.finish();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                // Every other non-success code is ignored without feedback.
                if (code != 1008) {
                    return;
                }
                Intent intent;
                // Mode 1 opens bind phone. Anything else, including 0 when the settings are not
                // loaded, opens fill-in user info with comeType "phone".
                if (AppSettings.getInstance().getThirdBindPhoneMode() == 1) {
                    intent = new Intent(activity, ThirdLoginBindPhoneActivity.class);
                } else {
                    intent = new Intent(activity, ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                }
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", type);
                // The reply's data may be null here, and then an empty user name is passed on.
                intent.putExtra("third_login_username", entity.getData() == null ? "" : entity.getData().getNickname());
                intent.putExtra("third_login_unionId", unionId);
                activity.startActivity(intent);
            }
        });
    }

    public void release() {
        // Clears both references. A request already in flight still uses the activity captured by
        // loginWithAccount.
        mContext = null;
        listener = null;
    }
}
