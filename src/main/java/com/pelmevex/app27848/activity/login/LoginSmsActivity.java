/*
 * Runs the SMS-code login screen. It picks one of two layouts from the configured login style,
 * then waits for the base-setting callback before it sets up country-code entry and asks the
 * server whether an image captcha is needed. The fields imageVerifyState and sessKey carry that
 * captcha answer into the button checks and into each SMS-code request. codeTimer holds the
 * 90-second resend countdown, and while it exists it blocks every change to the get-code button.
 * Submitting checks the phone, the code and, when the intent asks for it, privacy agreement, then
 * calls the SMS login and, after a one-second delay, stores the user and finishes.
 */
package com.pelmevex.app27848.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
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

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.login.CountryDetailEntity;
import com.pelmevex.app27848.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.WarningView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.app.core.util.RequestHandle;
import shared.app.core.util.UserLoginHelper;
import common.app.core.util.PhoneUtils;
import common.app.core.util.AgreementOpener;
import common.app.core.util.ImageStyler;
import shared.app.core.util.EventBusHelper;
import shared.app.core.widget.dialog.PrivacyDialog;
import common.app.core.api.LoginApi;
import lib.base.core.callback.HttpCallback;
import common.base.core.util.UserInfoStorage;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;
import app.navigation.ActivityNavigator;
import common.base.core.util.NumberUtils;
import common.base.core.widget.dialog.DialogFactory;
import common.base.core.config.AppConfig;
import com.pelmevex.app27848.util.UserManager;
import common.kit.http.HttpClient;
import common.core.util.ActivityUtils;
import common.kit.util.tint.TintUtils;
import com.wangjing.utilslibrary.DensityUtils;
import common.kit.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Listens for clicks on most of its views itself, and for the base-setting result through
 * BaseSettingListener, which AppSettings calls back after requestBaseSetting(this).
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    /**
     * updateGetCodeButton receives these same numbers as plain literals: 1 gives the empty-phone
     * look, 2 the filled-phone look, and 3 starts the countdown.
     */
    private static final int STATE_COUNTDOWN = 3;
    private static final int STATE_DISABLED = 2;
    private static final int STATE_READY = 1;
    /**
     * Matches the 90000 ms passed to CountDownTimer in startCountdown and the initial "90" label
     * set by state 3.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    /**
     * Set to this in init and used for intents, toasts and finish(), so it is null before init
     * runs.
     */
    private Activity activity;
    @BindView(R.id.btn_login)
    public VariableStateButton btn_login;
    private CountDownTimer codeTimer;
    /**
     * These three dividers are looked up only when the style "1" layout is loaded, and the focus
     * listeners that recolor them are attached only for that style.
     */
    public View phoneDivider;
    public View checkDivider;
    public View smsDivider;
    @BindView(R.id.et_check_sms)
    public EditText et_check_sms;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.rl_check_sms)
    public RelativeLayout rlCheckSms;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.rl_country)
    public RelativeLayout rl_country;
    @BindView(R.id.rl_finish)
    public RelativeLayout rl_finish;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.tv_forget)
    public TextView tv_forget;
    @BindView(R.id.tv_get_message)
    public TextView tv_get_message;
    @BindView(R.id.tv_password_login)
    public TextView tv_password_login;
    @BindView(R.id.tv_regist)
    public TextView tv_regist;
    @BindView(R.id.tv_regist_login)
    public TextView registTv;
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.tv_phone)
    public TextView tv_phone;
    @BindView(R.id.ll_phone)
    public LinearLayout llPhone;
    /**
     * Both dialogs are created in initDialogs. The sending dialog is closed in requestSmsCode's
     * onAfter, and the login dialog in the login callbacks.
     */
    private ProgressDialog sendingDialog;
    private ProgressDialog loginDialog;
    private Context context;
    /**
     * Cancelled in onResume and onDestroy whenever it is non-null.
     */
    private RequestHandle pendingRequest;
    /**
     * Stays 0 until the captcha response arrives. A value of 1 means the image code must be filled
     * in before an SMS code can be requested or the login button can become clickable.
     */
    private int imageVerifyState = 0;
    /**
     * Starts empty, so the first captcha request sends an empty key. After that it holds the
     * server's key, which is sent back with captcha refreshes and with SMS-code requests.
     */
    private String sessKey = "";
    /**
     * Defaults to "2" and is overwritten in init from the remote login config. "1" selects the
     * plain layout with blue accents; any other value uses white-tinted icons.
     */
    public String loginStyle = "2";

    /**
     * privacyRequired comes from the "canStPrivacy" intent extra. privacyAgreed is toggled by the
     * checkbox or set by the privacy dialog, and submitLogin blocks only when the first is true
     * and the second is false.
     */
    private boolean privacyRequired = false;
    private boolean privacyAgreed = false;

    /**
     * Asks the server whether an image captcha is required and, if so, returns it. The first call
     * comes from onBaseSettingReceived with an empty key, and later calls, from tapping the image
     * or after a failed SMS request, reuse the stored sessKey. onAfter dismisses the loading view
     * that init shows, and failure callbacks leave the screen as it was.
     */
    public void isAllowOpenImageVerify_v5(String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", key);
        HttpClient.getInstance().create(LoginApi.class).getImageVerifyCode(params).enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
                LoginSmsActivity.this.mLoadingView.dismissLoadingView();
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> baseEntity, int code) {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    // Both fields are stored before the open flag is checked. Any exception, such
                    // as missing data or a captcha that fails to decode, is printed and leaves
                    // whatever row visibility was set before the throw.
                    LoginSmsActivity.this.sessKey = baseEntity.getData().getSessKey();
                    LoginSmsActivity.this.imageVerifyState = baseEntity.getData().getOpen();
                    if (LoginSmsActivity.this.imageVerifyState == 1) {
                        LoginSmsActivity.this.rl_check.setVisibility(View.VISIBLE);
                        // The captcha arrives as a JPEG data URI
                        byte[] imageBytes = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        LoginSmsActivity.this.imv_check.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                        // The listener is replaced on every response. Tapping the image fetches a
                        // fresh captcha under the same sessKey, which also updates
                        // imageVerifyState again.
                        LoginSmsActivity.this.imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginSmsActivity.this.isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                            }
                        });
                        return;
                    }
                    // Any open value other than 1 hides the captcha row, so updateSubmitState and
                    // the send path ignore the image field unless the state is exactly 1.
                    LoginSmsActivity.this.rl_check.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens the main tab screen only when ActivityUtils.shouldStartMain agrees, then sets result
     * code 1001 before finishing so a caller waiting for a result sees it. The back button and
     * close row skip this and finish without that result.
     */
    private void finishActivity() {
        if (ActivityUtils.shouldStartMain()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        this.activity.finish();
    }

    /**
     * Runs when login is submitted while privacy agreement is required but not given. Confirming
     * marks it agreed, shows the checked icon in the style's look, and calls submitLogin again,
     * which now passes the privacy check.
     */
    private void showPrivacyConfirm() {
        new PrivacyDialog(this.mContext).show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                LoginSmsActivity.this.privacyAgreed = true;
                if ("1".equals(LoginSmsActivity.this.loginStyle)) {
                    LoginSmsActivity.this.iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    LoginSmsActivity.this.iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(LoginSmsActivity.this.context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(LoginSmsActivity.this.context, R.color.white)));
                }
                LoginSmsActivity.this.submitLogin();
                return null;
            }
        });
    }

    /**
     * Only toggles clickability; the click listener stays attached. For example, with
     * imageVerifyState 0, a phone and an SMS code make the button clickable. With state 1 and an
     * empty image field it stays unclickable even though phone and code are filled.
     */
    private void updateSubmitState() {
        String phone = "" + this.et_phone.getText().toString();
        String imageCode = "" + this.et_check.getText().toString();
        String smsCode = "" + this.et_check_sms.getText().toString();
        if (this.imageVerifyState == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                this.btn_login.setClickable(true);
                return;
            }
            this.btn_login.setClickable(false);
        } else if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode) && !StringUtils.isEmpty(imageCode)) {
            this.btn_login.setClickable(true);
        } else {
            this.btn_login.setClickable(false);
        }
    }

    /**
     * Runs after base settings load. With area-code mode on (value 1) it shows the country row
     * filled with the default country and prefix, and sizes the phone field for that prefix.
     * Otherwise it hides the row and caps input at 11 characters, so a 12th typed digit is dropped
     * by the filter.
     */
    private void applyCountryConfig() {
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            this.rl_country.setVisibility(View.VISIBLE);
            this.tv_country.setText(AppSettings.getInstance().getDefaultCountryName());
            this.tv_phone.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            this.rl_country.setOnClickListener(this);
            // dp2px converts the 25 dp and 35 dp top margins to pixels for this screen's density.
            // The casts assume the button and title sit inside LinearLayouts in both layouts.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.btn_login.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dp2px(this, 25.0f), 0, 0);
            this.btn_login.setLayoutParams(layoutParams);
            // The maximum phone length depends on the prefix; onEvent replaces this filter when
            // another country is picked.
            InputFilter[] inputFilterArr = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppSettings.getInstance().getDefaultMobilePrefix()))};
            this.et_phone.setFilters(inputFilterArr);
            LinearLayout.LayoutParams titleLayoutParams = (LinearLayout.LayoutParams) this.tvTitle.getLayoutParams();
            titleLayoutParams.setMargins(0, DensityUtils.dp2px(this, 35.0f), 0, 0);
            this.tvTitle.setLayoutParams(titleLayoutParams);
            return;
        }
        this.rl_country.setVisibility(View.GONE);
        // Outside area-code mode the prefix TextView is reused as a fixed phone label, shown only
        // in style "1".
        if ("1".equals(this.loginStyle)) {
            this.tv_phone.setVisibility(View.VISIBLE);
            this.tv_phone.setText("手机号");
        } else {
            this.tv_phone.setVisibility(View.GONE);
        }
        InputFilter[] defaultFilters = {new InputFilter.LengthFilter(11)};
        this.et_phone.setFilters(defaultFilters);
    }

    private void bindListeners() {
        this.tv_regist.setOnClickListener(this);
        this.tv_forget.setOnClickListener(this);
        this.rl_finish.setOnClickListener(this);
        this.btn_login.setOnClickListener(this);
        this.tv_password_login.setOnClickListener(this);
        this.registTv.setOnClickListener(this);
        this.tv_get_message.setOnClickListener(this);
        this.et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Chooses the get-code look from whether the phone is empty: 1 when empty, 2 when
                // not. During a countdown updateGetCodeButton ignores both calls, so the
                // remaining-seconds label stays.
                if (!StringUtils.isEmpty(editable.toString())) {
                    LoginSmsActivity.this.updateGetCodeButton(2);
                } else {
                    LoginSmsActivity.this.updateGetCodeButton(1);
                }
                LoginSmsActivity.this.updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows a toast on every text change whose whole content NumberUtils.isNumeric
                // rejects, while the text itself is still accepted.
                if (!NumberUtils.isNumeric(charSequence.toString())) {
                    Toast.makeText(LoginSmsActivity.this.context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Editing the image code re-reads the phone field to refresh the get-code button, then
        // rechecks the login button, because the image code counts in updateSubmitState once the
        // captcha is open.
        this.et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(LoginSmsActivity.this.et_phone.getText().toString())) {
                    LoginSmsActivity.this.updateGetCodeButton(2);
                } else {
                    LoginSmsActivity.this.updateGetCodeButton(1);
                }
                LoginSmsActivity.this.updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LoginSmsActivity.this.updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        // The dividers exist only in the style "1" layout, so these listeners are attached only
        // then. Each divider turns blue while its field has focus and returns to the unselected
        // color when focus leaves.
        if (this.loginStyle.equals("1")) {
            this.et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        LoginSmsActivity.this.phoneDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_4c9ee8));
                        return;
                    }
                    LoginSmsActivity.this.phoneDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            });
            this.et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        LoginSmsActivity.this.checkDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_4c9ee8));
                        return;
                    }
                    LoginSmsActivity.this.checkDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            });
            this.et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        LoginSmsActivity.this.smsDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_4c9ee8));
                        return;
                    }
                    LoginSmsActivity.this.smsDivider.setBackgroundColor(LoginSmsActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            });
        }
    }

    /**
     * Sends the phone, the image code (null when no captcha is needed), a fixed type of 2 and the
     * current sessKey. onAfter closes the sending dialog that onSendCodeClicked opened, and onFail
     * adds nothing more.
     */
    private void requestSmsCode(String phone, String imageCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", imageCode);
        params.put("type", 2);
        params.put("sessKey", this.sessKey);
        HttpClient.getInstance().create(LoginApi.class).sendSmsCode(params).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                if (LoginSmsActivity.this.sendingDialog != null && LoginSmsActivity.this.sendingDialog.isShowing()) {
                    LoginSmsActivity.this.sendingDialog.dismiss();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int code) {
                // A return code of 709 sends the user to registration with the typed phone filled
                // in. Any other non-success code refreshes the captcha when one is open and clears
                // the image-code field.
                if (code != 709) {
                    if (LoginSmsActivity.this.imageVerifyState == 1) {
                        LoginSmsActivity.this.isAllowOpenImageVerify_v5(LoginSmsActivity.this.sessKey);
                    }
                    LoginSmsActivity.this.et_check.setText("");
                    return;
                }
                LoginSmsActivity.this.openRegister(true);
            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 moves the button to state 3, which shows the 90-second label and
                    // starts the timer. The catch covers resource lookups made while updating the
                    // button.
                    if (baseEntity.getRet() == 0) {
                        LoginSmsActivity.this.updateGetCodeButton(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Locks the phone, image-code, register and forgot-password views during a login request,
     * while the SMS-code field and login button stay as they are. Both login failure callbacks
     * unlock them.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                this.et_phone.setEnabled(true);
                this.tv_regist.setEnabled(true);
                this.tv_forget.setEnabled(true);
                this.et_check.setEnabled(true);
                return;
            }
            this.et_phone.setEnabled(false);
            this.et_check.setEnabled(false);
            this.tv_regist.setEnabled(false);
            this.tv_forget.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after ButterKnife.bind because it touches bound views. The login button starts
     * unclickable until the text watchers enable it, and the get-code button starts in state 1.
     */
    private void initDialogs() {
        this.btn_login.setClickable(false);
        this.sendingDialog = DialogFactory.createProgressDialog(this);
        this.sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.sendingDialog.setMessage(getString(R.string.sending));
        this.loginDialog = DialogFactory.createProgressDialog(this);
        this.loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.loginDialog.setMessage("正在登录");
        updateGetCodeButton(1);
    }

    /**
     * Only the phone and verifyCode go to the server. In area-code mode the phone is "prefix
     * number". intelCode and country are used only after success, to fill the returned user data.
     */
    private void loginByPhone(final String phone, String verifyCode, final String intelCode, final String country) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        HttpClient.getInstance().create(LoginApi.class).loginBySms(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                LoginSmsActivity.this.setInputsEnabled(true);
                LoginSmsActivity.this.loginDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int code) {
                LoginSmsActivity.this.loginDialog.dismiss();
                LoginSmsActivity.this.setInputsEnabled(true);
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                // The whole success path runs one second later, posted on the login button. A
                // response whose ret is not 0 leaves this method without closing the dialog or
                // unlocking the inputs.
                if (baseEntity.getRet() == 0 && baseEntity != null) {
                    LoginSmsActivity.this.btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity data = baseEntity.getData();
                            // The country name and prefix are written only in area-code mode;
                            // otherwise both are set to empty strings before saving.
                            if (AppSettings.getInstance().getOpenAreaCode() == 1) {
                                data.setCountry("" + country);
                                data.setIntelcode("" + intelCode);
                            } else {
                                data.setCountry("");
                                data.setIntelcode("");
                            }
                            // Stores the login under the "phone" type, then copies UserManager's
                            // uid into AppConfig as a string.
                            UserInfoStorage.saveLoginInfo(LoginSmsActivity.this.context, data, "phone");
                            AppConfig.getInstance().setUserId(String.valueOf(UserManager.getInstance().getUid()));
                            // When UserManager reports an active login, UserLoginHelper.logout
                            // runs first, and both its success and failure continue with the same
                            // steps: save the record and login type, update user data, fetch the
                            // IM account, broadcast the login, finish and close the dialog.
                            // Without an active login those steps run directly.
                            if (UserManager.getInstance().isLogin()) {
                                UserLoginHelper.logout(new UserLoginHelper.LoginResultListener() {
                                    @Override
                                    public void onFailure(String message) {
                                        UserLoginHelper.saveLoginRecord(data, phone);
                                        UserLoginHelper.saveLoginType("SMS", data.getUser_id());
                                        UserLoginHelper.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        EventBusHelper.getInstance().notifyLogin();
                                        LoginSmsActivity.this.finishActivity();
                                        LoginSmsActivity.this.loginDialog.dismiss();
                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess() {
                                        UserLoginHelper.saveLoginType("SMS", data.getUser_id());
                                        UserLoginHelper.saveLoginRecord(data, phone);
                                        UserLoginHelper.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());
                                        EventBusHelper.getInstance().notifyLogin();
                                        LoginSmsActivity.this.finishActivity();
                                        LoginSmsActivity.this.loginDialog.dismiss();
                                    }
                                });
                                return;
                            }
                            UserLoginHelper.saveLoginRecord(data, phone);
                            UserLoginHelper.saveLoginType("SMS", data.getUser_id());
                            UserLoginHelper.updateUserData(data);
                            LoginActivity.getImAccount(false, data.getUser_id());
                            EventBusHelper.getInstance().notifyLogin();
                            LoginSmsActivity.this.finishActivity();
                            LoginSmsActivity.this.loginDialog.dismiss();
                        }
                    }, 1000L);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Checks the phone again before asking for a code. In area-code mode it joins the shown prefix
     * P and the number N as "P N" and validates N against P. Otherwise it validates the bare
     * number against PhoneUtils.defaultPrefix. On any failure a warning is shown and nothing is
     * sent.
     */
    private void onSendCodeClicked() {
        String phone;
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            phone = this.tv_phone.getText().toString().trim() + " " + this.et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(this.tv_phone.getText().toString().trim(), this.et_phone.getText().toString())) {
                this.warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            String number = this.et_phone.getText().toString().trim();
            if (!PhoneUtils.isValidPhone(PhoneUtils.defaultPrefix, this.et_phone.getText().toString())) {
                this.warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
            phone = number;
        }
        // Stays null when imageVerifyState is not 1, and requestSmsCode then sends a null code.
        // With the captcha open, an empty field stops here with a warning.
        String imageCode = null;
        if (this.imageVerifyState == 1) {
            String input = this.et_check.getText().toString();
            if (StringUtils.isEmpty(input)) {
                this.warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
            imageCode = input;
        }
        // Shows the sending dialog and clears any SMS code typed earlier, before the network
        // request starts.
        this.sendingDialog.show();
        this.et_check_sms.setText("");
        requestSmsCode(phone, imageCode);
    }

    /**
     * Register mode 1 opens one-click registration when ActivityNavigator.supportsOneClickLogin
     * allows it, and phone-identify registration otherwise. Only with fillPhone true, used on
     * return code 709, is the typed phone passed as the "phone" extra. Any other mode opens the
     * user-info registration screen with canStPrivacy set to true.
     */
    private void openRegister(boolean fillPhone) {
        if (AppSettings.getInstance().getRegisterMode() == 1) {
            Intent intent;
            if (ActivityNavigator.supportsOneClickLogin(this.activity)) {
                intent = new Intent(this.activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(this.activity, RegistIdentifyPhoneActivity.class);
            }
            if (fillPhone) {
                intent.putExtra("phone", this.et_phone.getText().toString());
            }
            startActivity(intent);
            return;
        }
        startActivity(new Intent(this.context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
    }

    /**
     * Counts 90000 ms in 1000 ms steps, and each tick shows whole seconds left: 45200 ms remaining
     * shows 45. onFinish clears codeTimer before asking for state 2, because updateGetCodeButton
     * does nothing while codeTimer is set.
     */
    private void startCountdown() {
        final long millisInFuture = 90000;
        final long countDownInterval = 1000;
        this.codeTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onFinish() {
                LoginSmsActivity.this.codeTimer = null;
                LoginSmsActivity.this.updateGetCodeButton(2);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                LoginSmsActivity.this.tv_get_message.setText((millisUntilFinished / 1000) + "秒后重获");
            }
        }.start();
    }

    /**
     * Builds the phone the same way onSendCodeClicked does and keeps the prefix apart for storage
     * (empty outside area-code mode). It then checks that the number is valid and neither field is
     * empty before going further.
     */
    private void submitLogin() {
        String phone;
        String prefix;
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            prefix = this.tv_phone.getText().toString().trim();
            phone = prefix + " " + this.et_phone.getText().toString().trim();
        } else {
            phone = this.et_phone.getText().toString().trim();
            prefix = "";
        }
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            if (!PhoneUtils.isValidPhone(this.tv_phone.getText().toString().trim(), this.et_phone.getText().toString())) {
                this.warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else if (!PhoneUtils.isValidPhone(PhoneUtils.defaultPrefix, this.et_phone.getText().toString())) {
            this.warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
            return;
        }
        String smsCode = this.et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            this.warningView.showWarning("手机号不能为空！");
        } else if (StringUtils.isEmpty(smsCode)) {
            this.warningView.showWarning("验证码不能为空！");
        } else if (!UserLoginHelper.interceptLogin(this.context, phone)) {
            // Without agreement the privacy dialog opens and this call stops; agreeing there calls
            // submitLogin again.
            if (this.privacyRequired && !this.privacyAgreed) {
                showPrivacyConfirm();
                return;
            }
            // Inputs are locked and the dialog shown before the request, and loginByPhone's
            // failure callbacks undo both. The prefix becomes intelCode and the country row's text
            // becomes country.
            setInputsEnabled(false);
            this.loginDialog.show();
            loginByPhone(phone, smsCode, prefix, this.tv_country.getText().toString());
        }
    }

    /**
     * Does nothing while a countdown runs, so text watchers cannot overwrite the seconds label.
     * State 1 uses a style-dependent color, state 2 a fixed blue, and both are clickable. State 3
     * makes the button unclickable, sets the starting label and starts the timer. Any other value
     * is ignored.
     */
    private void updateGetCodeButton(int state) {
        if (this.codeTimer == null) {
            if (state == 1) {
                this.tv_get_message.setClickable(true);
                if (this.loginStyle.equals("1")) {
                    this.tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    this.tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                this.tv_get_message.setText(R.string.get_sms_code);
            } else if (state == 2) {
                this.tv_get_message.setClickable(true);
                this.tv_get_message.setTextColor(Color.parseColor("#507daf"));
                this.tv_get_message.setText(R.string.get_sms_code);
            } else if (state == 3) {
                this.tv_get_message.setClickable(false);
                if (this.loginStyle.equals("1")) {
                    // 0x55 alpha is about 33% opacity of the style "1" blue.
                    this.tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    this.tv_get_message.setTextColor(Color.WHITE);
                }
                this.tv_get_message.setText("90秒后重获");
                startCountdown();
            }
        }
    }

    /**
     * Chooses the layout from the remote login style. A null login config, or any exception while
     * reading it, falls back to the default layout, and loginStyle keeps "2" unless a style was
     * read. The steps after that need the layout set and views bound first.
     */
    @Override
    public void init(Bundle bundle) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                String style = login.getStyle();
                this.loginStyle = style;
                if (style.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    this.phoneDivider = findViewById(R.id.v_edit_num);
                    this.checkDivider = findViewById(R.id.v_edit_codeIv);
                    this.smsDivider = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        ButterKnife.bind(this);
        // This registration is undone in onDestroy, separately from the EventBusHelper
        // registration made in onCreate.
        MyApplication.getBus().register(this);
        setSlideBack();
        this.activity = this;
        this.context = this;
        // The keyboard is not opened automatically.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Shows the unchecked privacy icon in the current style's look: plain for style "1",
        // tinted white otherwise.
        if ("1".equals(this.loginStyle)) {
            this.iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            this.iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(this.context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(this.context, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(phone)) {
                this.et_phone.setText(phone);
            }
            // A missing extra counts as true. When it is false the checkbox is hidden and
            // submitLogin skips the privacy check entirely.
            this.privacyRequired = getIntent().getBooleanExtra("canStPrivacy", true);
            if (this.privacyRequired) {
                this.tvDescPrivacy.setText("阅读并同意");
                this.iv_privacy.setVisibility(View.VISIBLE);
            } else {
                this.iv_privacy.setVisibility(View.GONE);
            }
        }
        bindListeners();
        initDialogs();
        // The loading view stays up until the captcha request's onAfter, or until a failed
        // base-setting request replaces it with a retry view.
        this.mLoadingView.showLoading(false);
        ImageStyler.applyBackground(this.givBg);
        AppSettings.getInstance().requestBaseSetting(this);
    }

    /**
     * Finishes directly, without the main-screen start or result code 1001 that finishActivity
     * sets.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * On success, configures country entry and sends the first captcha request with an empty key.
     * On failure, shows a retry view that asks for the base settings again and lands back here.
     */
    @Override
    public void onBaseSettingReceived(boolean success) {
        if (success) {
            applyCountryConfig();
            isAllowOpenImageVerify_v5("");
            return;
        }
        this.mLoadingView.showFailed(false, "数据请求失败");
        this.mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppSettings.getInstance().requestBaseSetting(LoginSmsActivity.this);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                submitLogin();
                return;
            // Toggles agreement and swaps the icon, plain for style "1" and white-tinted
            // otherwise.
            case R.id.iv_select_privacy_login:
                if (this.privacyAgreed) {
                    this.privacyAgreed = false;
                    if ("1".equals(this.loginStyle)) {
                        this.iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                        return;
                    } else {
                        this.iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(this.context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(this.context, R.color.white)));
                        return;
                    }
                }
                this.privacyAgreed = true;
                if ("1".equals(this.loginStyle)) {
                    this.iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    return;
                } else {
                    this.iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(this.context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(this.context, R.color.white)));
                    return;
                }
            // The picked country returns through onEvent(CountryDetailEntity), not through an
            // activity result.
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                return;
            case R.id.rl_finish:
                finish();
                return;
            case R.id.tv_forget:
                ActivityNavigator.openForgetPassword(this);
                return;
            // Quick checks with toasts before onSendCodeClicked, which validates the phone format
            // and image code again.
            case R.id.tv_get_message:
                if (StringUtils.isEmpty(this.et_phone.getText().toString())) {
                    Toast.makeText(this.activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (this.imageVerifyState == 1 && StringUtils.isEmpty(this.et_check.getText().toString())) {
                    Toast.makeText(this.activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                onSendCodeClicked();
                return;
            // Switches to password login, passing fill_account (true when absent), check_login
            // false and isPwd true, then closes this screen.
            case R.id.tv_password_login:
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                return;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(this.mContext);
                return;
            // Both register entries open registration without prefilling the phone.
            case R.id.tv_regist:
                openRegister(false);
                return;
            case R.id.tv_regist_login:
                openRegister(false);
                return;
            case R.id.tv_service:
                AgreementOpener.openService(this.mContext);
                return;
            default:
                return;
        }
    }

    /**
     * Registration with EventBusHelper here is undone at the end of onDestroy.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBusHelper.getInstance().register(this);
    }

    /**
     * Cancelling the timer stops further onTick calls from updating this screen's views. The
     * pending request is cancelled only if one is set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (this.codeTimer != null) {
            this.codeTimer.cancel();
            this.codeTimer = null;
        }
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Receives the country chosen in SelectCountryActivity and updates the name, the prefix and
     * the phone length limit for that prefix. A null event is ignored. The new LengthFilter limits
     * later edits and does not shorten text already typed.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            this.tv_country.setText(countryDetailEntity.getCountry());
            this.tv_phone.setText(countryDetailEntity.getMobile_prefix());
            this.et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(countryDetailEntity.getMobile_prefix()))});
        }
    }

    /**
     * Every return to the foreground cancels the pending request when one is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingRequest != null) {
            this.pendingRequest.cancel();
        }
    }

    /**
     * Acts only when ConfigHelper reports a white login status bar: dark status-bar icons for
     * login style "1", light ones otherwise. In any other case the theme is left unchanged.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }
}
