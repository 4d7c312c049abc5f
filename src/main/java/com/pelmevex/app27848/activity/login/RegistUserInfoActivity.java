/*
 * Collects the username, password, gender and, when enabled, an image captcha for a phone-number
 * sign-up, posts them to LoginApi.register, and on success saves the login and opens
 * RegistUploadAvatarActivity. init binds the views and runs loadSettings only once AppSettings
 * holds the base setting, either at once or after requestBaseSetting calls back. loadSettings
 * reads the intent extras, sets the default gender, builds the progress dialog and listeners, and
 * fetches a captcha unless the regist mode is 1. The captcha response supplies the sessKey that
 * doRegister sends back and that reloadVerifyCode reuses. The next button runs
 * validateAndRegister, which may detour through a PrivacyDialog before doRegister, and
 * setViewEnableStatus keeps the main inputs disabled while a request is in flight.
 */
package com.pelmevex.app27848.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.WarningView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import common.app.core.api.LoginApi;
import shared.app.core.event.LoginRefreshEvent;
import common.app.core.util.AgreementOpener;
import shared.app.core.util.EventBusHelper;
import shared.app.core.util.UserLoginHelper;
import shared.app.core.widget.dialog.PrivacyDialog;
import lib.base.core.callback.HttpCallback;
import common.base.core.device.BlackBoxHelper;
import common.base.core.util.UserInfoStorage;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;
import shared.base.core.widget.dialog.ConfirmDialog;
import common.base.core.widget.dialog.DialogFactory;
import lib.debug.function.DebugFunction;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import common.kit.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 手机号注册填写用户名和密码界面
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * The view fields below are injected by ButterKnife.bind in init, so they are null until init
     * runs and no method touching them may be called earlier.
     */
    @BindView(R.id.username)
    public EditText mUsernameEditText;
    @BindView(R.id.password)
    public EditText mPasswordEditText;
    @BindView(R.id.icon_regist_baomi_userinfo)
    public ImageView icon_regist_baomi;
    @BindView(R.id.tv_baomi_label_userinfo)
    public TextView tv_baomi_label;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;
    @BindView(R.id.v_password_divider)
    public View v_password_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.iv_select_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.tv_des_privacy_register)
    public TextView tv_des_privacy;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.ll_tiaokuan)
    public LinearLayout ll_tiaokuan;

    @BindView(R.id.et_check)
    public EditText et_check;

    /**
     * Created in initView, which runs from loadSettings; doRegister shows it and every register
     * callback dismisses it.
     */
    private ProgressDialog progressDialog;
    /**
     * username and password are copied from the fields in validateAndRegister; password is kept so
     * the success path can pass it to saveLoginRecord.
     */
    private String username;
    private String password;
    /**
     * Taken from the "regist_key_phone_number" extra, or "" when there are no extras.
     */
    private String phone;
    /**
     * Flipped by the privacy icon or set true when the PrivacyDialog is confirmed; it only gates
     * registration when canStPrivacy is true.
     */
    private boolean privacyChecked = false;

    /**
     * Mirrors gender: after choseGender with 0, 1 or 2 exactly one of these three flags is true,
     * and validateAndRegister refuses to go on while all three are false.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean secretSelected = false;
    private boolean initialFlag = true;
    /**
     * 2 is female, 1 is male and 0 is the third option, following the click mapping in onClick;
     * sent as "gender" and forwarded to the avatar screen.
     */
    private int gender = 2;
    /**
     * Holds the "open" value of the last captcha response; 1 shows the captcha row, any other
     * value hides it.
     */
    private int openImageVerify = 0; // 图形验证码开关

    private int registMode;

    /**
     * Starts empty, so the first captcha request sends ""; every successful captcha response
     * overwrites it, and doRegister sends the latest value.
     */
    private String sessKey = "";
    /**
     * Read from the "canStPrivacy" extra in loadSettings; when true the privacy checkbox is shown
     * and registering needs consent.
     */
    private boolean canStPrivacy = false;

    @Override
    public void setAppTheme() {

    }

    /**
     * 密码校验
     */
    private void checkPasswordStyle() {
        // The password is trimmed first; an empty value raises no warning, and only a non-empty
        // value failing isPasswordStyleValid shows warn_password.
        String passWord = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(passWord)) {
            if (!StringUtils.isPasswordStyleValid(passWord)) {
                mWarningView.showWarning(getString(R.string.warn_password));
                return;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the password field is handled here, and only on losing focus; any other view id
        // falls through without effect.
        switch (v.getId()) {
            // 密码校验
            case R.id.password:
                if (!hasFocus) {
                    checkPasswordStyle();
                }
                break;
        }
    }

    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Each of these focus listeners colours the divider under its field: the selected colour
        // while the field has focus, the unselected colour otherwise.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    private void initView() {
        try {
            // getExtras returns null when the intent carries no extras; the resulting exception is
            // caught below and phone falls back to "".
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // The spinner cannot be dismissed by touching outside it, so the form stays covered until
        // a register callback dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.rl_finish, R.id.iv_select_privacy_register, R.id.tv_service, R.id.icon_regist_baomi_userinfo, R.id.icon_regist_female, R.id.tv_female_label, R.id.icon_regist_male, R.id.tv_baomi_label_userinfo, R.id.tv_male_label, R.id.tv_privacy, R.id.btn_next})
    public void onClick(View view) {
        // Both the icon and the label of each gender map to the same choseGender value, so either
        // one selects it.
        switch (view.getId()) {
            case R.id.btn_next:
                validateAndRegister();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                AgreementOpener.openService(mContext);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            case R.id.iv_select_privacy_register:
                // Toggles consent and swaps the icon between the selected and unselected images.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a warning and stops: empty username, empty
     * password, no gender, length, then character mix. For example "abc123" passes, while "123456"
     * matches [0-9]* and "abcdef" matches [a-zA-Z]+, so both are rejected.
     */
    private void validateAndRegister() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();

            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!femaleSelected && !maleSelected && !secretSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                // Lengths are measured on the trimmed text, so a valid password has 6 to 16
                // characters, e.g. 5 fails password_min and 17 fails password_max.
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                }
                if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                // When consent is required and missing, confirming the dialog sets the flag and
                // calls validateAndRegister again, which re-reads both fields and now reaches
                // doRegister.
                if (canStPrivacy && !privacyChecked) {
                    PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                    privacyDialog.show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            validateAndRegister();
                            return null;
                        }
                    });
                } else {
                    doRegister();
                }
            }
        } catch (Exception e) {
            // Any exception in validation or in starting the request is printed and swallowed, so
            // the screen simply stays as it was.
            e.printStackTrace();
        }
    }

    private void doRegister() {
        // Read untrimmed; it is empty when the captcha row is hidden or left blank, and is sent as
        // "code".
        final String code = et_check.getText().toString();
        String black_box = BlackBoxHelper.getBlackBox(getApplicationContext());

        // The dialog is shown and the inputs disabled before the request is enqueued, so the
        // button cannot fire a second request; each callback path either re-enables the form or
        // leaves the screen.
        progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent Base64-encoded from the platform's default charset, with "encode"
        // set to 1. Base64.DEFAULT ends the output with a newline, e.g. "abc123" becomes
        // "YWJjMTIz\n".
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));

        params.put("gender", gender);
        params.put("sessKey", sessKey);
        params.put("phone", phone);
        params.put("needBindThird", 0);
        params.put("code", code);
        params.put("black_box", black_box);
        params.put("encode", 1);
        HttpClient.getInstance().create(LoginApi.class).register(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int i) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                progressDialog.dismiss();
                // For ret 10004 the form stays disabled; the dialog's button posts a
                // LoginRefreshEvent on the application bus and closes this screen.
                if (ret == 10004) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.showInfo("", "验证码已失效，请返回重新获取", "返回去获取");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            MyApplication.getBus().post(new LoginRefreshEvent());
                            finish();
                        }
                    });
                } else {
                    // For any other ret a new captcha is fetched with the current sessKey, the
                    // typed code is cleared and the form re-enabled so the user can retry.
                    reloadVerifyCode(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Login state is saved and the avatar screen opened only when ret is 0 and data is
                // present. With ret 0 and no data, a toast is shown and the form is re-enabled.
                if (baseEntity.getRet() == 0) {
                    if (baseEntity.getData() != null) {
                        final UserDataEntity userData = baseEntity.getData();
                        UserInfoStorage.saveLoginInfo(mContext, userData, "phone");
                        // If a user is already logged in, that session is logged out first;
                        // onSuccess and onFailure run the same steps, so the new account proceeds
                        // whatever the logout outcome.
                        if (UserManager.getInstance().isLogin()) {
                            UserLoginHelper.logout(new UserLoginHelper.LoginResultListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess() {
                                    // Order on success: save the login record with the trimmed
                                    // password, update the user data, request the IM account for
                                    // the new user id, then open the avatar screen with the chosen
                                    // gender and close this one.
                                    UserLoginHelper.saveLoginRecord(userData, password);
                                    UserLoginHelper.updateUserData(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onFailure(String errorCode) {
                                    UserLoginHelper.saveLoginRecord(userData, password);
                                    UserLoginHelper.updateUserData(userData);
                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else {
                            UserLoginHelper.saveLoginRecord(userData, password);
                            UserLoginHelper.updateUserData(userData);
                            LoginActivity.getImAccount(false, userData.getUser_id());
                            Intent intent = new Intent(mContext, RegistUploadAvatarActivity.class);
                            intent.putExtra("regist_key_gender", gender);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                    }
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Only these six views are toggled; the third gender option, the gender labels, the captcha
     * field and the privacy icon stay enabled.
     */
    private void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly through finish.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering with EventBusHelper here is paired with unregister in onDestroy, and the two
        // must stay balanced.
        super.onCreate(savedInstanceState);
        // add EventBus
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        // Binding must come before loadSettings, since loadSettings and everything it starts touch
        // the bound views.
        ButterKnife.bind(this);
        setSlideBack();
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            loadSettings();
        } else {
            // A full-screen loading view covers the form while waiting; the callback runs
            // loadSettings whether or not the setting request succeeded.
            mLoadingView.showFullLoading(true);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    loadSettings();
                }
            });
        }
    }

    /**
     * Stores the value, then sets the matching flag and swaps the icons and label colours. A value
     * other than 0, 1 or 2 is stored but changes no flags or views.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 注册配置加载完成
     */
    private void loadSettings() {
        if (getIntent() != null) {
            // Without the extra the default is false and the privacy icon is hidden, so
            // registration never waits for consent.
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (canStPrivacy) {
                tv_des_privacy.setText("阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Female is preselected, so after loading the "select gender" warning in
        // validateAndRegister cannot appear.
        choseGender(2);
        initView();
        initListener();
        // Adds a debug action that reveals the terms row, which is hidden when the regist mode is
        // 1.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registMode = AppSettings.getInstance().getRegistMode();
        // Mode 1 hides the captcha and terms rows and skips the captcha request; any other mode
        // shows both and requests a captcha with an empty sessKey, whose response then decides
        // whether the captcha row stays visible.
        if (registMode == 1) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * 刷新验证码
     *
     * @param sessKey
     */
    private void reloadVerifyCode(String sessKey) {
        // Sends the given key instead of the empty one used on the first load; callers pass the
        // stored sessKey.
        getAllowOpenImageVerify_v5(sessKey);
    }

    private void getAllowOpenImageVerify_v5(String requestSessKey) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", requestSessKey);
        HttpClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(retrofit2.Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(code);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                reloadVerifyCode(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int i) {
                // A non-success ret only hides the loading view; the captcha row keeps its current
                // visibility and sessKey is unchanged.
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // The key is replaced on every successful response, so a later doRegister or
                    // refresh uses the newest session.
                    sessKey = baseEntity.getData().getSessKey();
                    openImageVerify = baseEntity.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // The "data:image/jpeg;base64," prefix is stripped before decoding; a
                        // captcha string with any other prefix is decoded as is.
                        byte[] bytes = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the captcha image requests a fresh one using the stored sessKey.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                reloadVerifyCode(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    // An exception, such as a response without data, is printed and swallowed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the EventBusHelper registration made in onCreate.
        EventBusHelper.getInstance().unregister(this);
    }


}
