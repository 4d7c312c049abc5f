/*
 * Handles the response to the third-party registration request that ThirdLoginFillUserInfoActivity
 * starts. The activity and the values needed by the later steps are kept in public final fields,
 * which ExpiredCodeClickListener and LoginSuccessCallback read. onFail, onOtherRet and onSuc each
 * dismiss the activity's progress dialog. The form is enabled again only on failure or on a ret
 * other than 10004.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;

import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import shared.app.core.util.UserLoginHelper;
import lib.base.core.callback.HttpCallback;
import common.base.core.util.UserInfoStorage;
import shared.base.core.widget.dialog.ConfirmDialog;
import com.pelmevex.app27848.util.UserManager;

import retrofit2.Call;

public class RegisterCallback extends HttpCallback<BaseEntity<UserDataEntity>> {
    public final ThirdLoginFillUserInfoActivity activity;
    public final String loginType;
    public final String openId;
    public final String unionId;
    public final String avatarUrl;
    public final int genderValue;

    public RegisterCallback(ThirdLoginFillUserInfoActivity activity, String loginType, String openId, String unionId, String avatarUrl, int genderValue) {
        this.activity = activity;
        this.loginType = loginType;
        this.openId = openId;
        this.unionId = unionId;
        this.avatarUrl = avatarUrl;
        this.genderValue = genderValue;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
        // Re-enables the form so the user can retry. The dialog is dismissed only if it still
        // exists and is showing.
        activity.setViewEnableStatus(true);
        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // For ret 10004 the form stays disabled and a ConfirmDialog opens, whose button finishes
        // the activity through ExpiredCodeClickListener. Any other ret only re-enables the form.
        if (ret == 10004) {
            ConfirmDialog dialog = new ConfirmDialog(ThirdLoginFillUserInfoActivity.getErrorDialogContext(activity));
            dialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
            dialog.getConfirmButton().setOnClickListener(new ExpiredCodeClickListener(this, dialog));
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
        int ret = baseEntity.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // When onSuc receives a nonzero ret, it only dismisses the dialog.
        if (ret == 0) {
            // Maps loginType to the platform name stored with the login info. qq and wechat pass
            // through unchanged, sinaweibo becomes sina, and any other type stores an empty
            // string.
            String loginPlatform = "";
            if ("qq".equals(loginType)) {
                loginPlatform = "qq";
            } else if ("wechat".equals(loginType)) {
                loginPlatform = "wechat";
            } else if ("sinaweibo".equals(loginType)) {
                loginPlatform = "sina";
            }
            UserDataEntity userData = baseEntity.getData();
            UserInfoStorage.saveLoginInfo(ThirdLoginFillUserInfoActivity.getLoadingContext(activity), userData, loginPlatform);
            // If a user is already logged in, that session is logged out first, and
            // LoginSuccessCallback then runs the save, update and navigation steps. Otherwise the
            // same steps run right here.
            if (UserManager.getInstance().isLogin()) {
                UserLoginHelper.logout(new LoginSuccessCallback(this, userData));
            } else {
                UserLoginHelper.saveThirdLoginInfo(userData, loginType, openId, unionId);
                UserLoginHelper.updateUserData(userData);
                LoginActivity.getImAccount(false, userData.getUser_id());
                // RegistUploadAvatarActivity receives the third-party avatar URL, the chosen
                // gender and the type third.
                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getRequestContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatarUrl);
                intent.putExtra("regist_key_gender", genderValue);
                intent.putExtra("type", "third");
                activity.startActivity(intent);

            }
        }
    }

    @Override
    public void onAfter() {
    }
}
