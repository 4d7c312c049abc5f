/*
 * Continues the third-party registration after UserLoginHelper.logout has ended the current
 * session, using the user data from the registration response and the values held by
 * RegisterCallback. It repeats the steps RegisterCallback runs itself when nobody is logged in:
 * save the third-party login info, update the stored user data, request the IM account and open
 * RegistUploadAvatarActivity.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;

import com.pelmevex.app27848.activity.LoginActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.UserLoginHelper;

public class LoginSuccessCallback implements UserLoginHelper.LoginResultListener {
    private final RegisterCallback registerCallback;
    private final UserDataEntity userData;

    public LoginSuccessCallback(RegisterCallback registerCallback, UserDataEntity userData) {
        this.registerCallback = registerCallback;

        this.userData = userData;
    }

    /**
     * Nothing is needed when logout starts, because RegisterCallback has already dismissed the
     * registration progress dialog.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // onSuccess and onFailure run identical steps, so registration goes on whether or not
        // logout reports success. Only the context getter differs, and both getters return the
        // activity's mContext.
        UserLoginHelper.saveThirdLoginInfo(userData, registerCallback.loginType, registerCallback.openId,
                registerCallback.unionId);
        UserLoginHelper.updateUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatarUrl);
        intent.putExtra("regist_key_gender", registerCallback.genderValue);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String errorMsg) {
        UserLoginHelper.saveThirdLoginInfo(userData, registerCallback.loginType, registerCallback.openId,
                registerCallback.unionId);
        UserLoginHelper.updateUserData(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatarUrl);
        intent.putExtra("regist_key_gender", registerCallback.genderValue);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }
}
