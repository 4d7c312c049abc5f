/*
 * Lets a user who arrived through an outside sign-in link a phone number by proving ownership with
 * an SMS code, optionally gated by an image captcha. init reads the account fields from the
 * intent, makes sure base settings are loaded, then asks the server whether a captcha is needed;
 * that reply sets imageVerifyState and sessKey, which the get-code click, the SMS request and the
 * captcha refresh all read. The get-code button moves between idle, sendable and countdown states,
 * and countDownTimer blocks every state change while it runs. Submitting posts the phone and code
 * to verifyPhone and, on success, forwards the account fields plus the phone to
 * ThirdLoginFillUserInfoActivity; the bind-account link sends the same fields to
 * BindAccountActivity instead.
 */
package com.pelmevex.app27848.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.login.CountryDetailEntity;
import com.pelmevex.app27848.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.WarningView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import common.app.core.api.LoginApi;
import shared.base.core.widget.dialog.ConfirmDialog;
import shared.app.core.widget.dialog.PrivacyDialog;
import shared.app.core.event.LoginRefreshEvent;
import common.app.core.util.AgreementOpener;
import shared.app.core.util.EventBusHelper;
import common.app.core.util.PhoneUtils;
import common.base.core.api.SettingApi;
import lib.base.core.callback.HttpCallback;
import common.base.core.util.NumberUtils;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;
import common.base.core.widget.dialog.DialogFactory;
import common.kit.http.HttpClient;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.ResourceUtil;
import common.kit.util.StringUtils;
import common.kit.util.store.KeyValueStore;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which bindPhone hands the bound phone string to
     * ThirdLoginFillUserInfoActivity.
     */
    public static final String KEY_PHONE = "phone";
    /**
     * States passed to updateGetMessageButton; IDLE and SENDABLE render the same clickable label,
     * while COUNTDOWN disables the label and starts the timer.
     */
    private static final int STATE_IDLE = 1;
    private static final int STATE_SENDABLE = 2;
    private static final int STATE_COUNTDOWN = 3;
    private static final int MAX_PHONE_LENGTH_CN = 11;

    private ConfirmDialog confirmDialog;
    private ProgressDialog sendingDialog;
    private ProgressDialog requestDialog;
    /**
     * Starts at 0 and is replaced by getOpen() from the captcha reply; 1 shows the captcha row and
     * requires it before sending an SMS, 0 sends without it, and the get-code click sends nothing
     * for any other value.
     */
    private int imageVerifyState = 0;
    /**
     * Null until the first captcha reply arrives; sent with each SMS request and reused whenever
     * the captcha image is refreshed.
     */
    private String sessKey;
    /**
     * Non-null only while a countdown runs; updateGetMessageButton returns early in that case, so
     * text watchers cannot re-enable the get-code label mid-countdown.
     */
    private CountDownTimer countDownTimer;
    /**
     * Length of the resend countdown; 90 gives a 90000 ms timer ticking once per second.
     */
    private static final int COUNTDOWN_SECONDS = 90;
    /**
     * Mirrors the privacy checkbox; when false at submit time a PrivacyDialog must be accepted
     * before the bind request is sent.
     */
    private boolean privacyAgreed = false;

    @BindView(R.id.rl_finish)
    public RelativeLayout rlFinish;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.et_check_sms)
    public EditText etChecksms;

    @BindView(R.id.tv_get_message)
    public TextView tvGetMessage;

    @BindView(R.id.btn_next)
    public VariableStateButton btnNext;
    @BindView(R.id.warningview)
    public WarningView warningView;

    @BindView(R.id.rl_country)
    public RelativeLayout rlCountry;

    @BindView(R.id.tv_country_name)
    public TextView tvCountryName;

    @BindView(R.id.country_divider)
    public View countryDivider;

    @BindView(R.id.tv_sms_code)
    public TextView tvSmsCode;

    @BindView(R.id.et_check)
    public EditText etCheck;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.v_phone_divider)
    public View v_phone_divider;
    @BindView(R.id.v_check_divider)
    public View v_check_divider;
    @BindView(R.id.v_sms_divider)
    public View v_sms_divider;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    /**
     * Outside sign-in fields copied from intent extras in init and forwarded unchanged; userIcon
     * goes only to the fill-info screen, not to BindAccountActivity.
     */
    private String unionId;
    private String username;
    private String loginType;
    private String openId;
    private String nickname;
    private String gender;
    private String userIcon;

    /**
     * Uses setClickable rather than enabling or disabling the button. Whatever imageVerifyState
     * is, the result depends only on phone and SMS code being non-empty; the captcha is checked
     * earlier, when the SMS is requested.
     */
    private void refreshNextButton() {
        String phone = "" + etPhone.getText().toString();
        String check = "" + etCheck.getText().toString();
        String smsCode = "" + etChecksms.getText().toString();
        if (imageVerifyState == 0) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(false);
            } else {
                btnNext.setClickable(true);
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Layout and ButterKnife binding must come before initView, which touches every bound
        // view.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // The isRegistered check keeps a second register call on MyApplication's bus from being
        // made; onDestroy unregisters it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        // Extras are read after initView, so nothing in initView can rely on them; all of them may
        // be null if the caller left them out.
        unionId = getIntent().getStringExtra("third_login_unionId");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        Logger.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\n" + "third_login_gender===>" + gender);

        // Base settings supply the area-code flag and default prefix that initCountryInfo and
        // initPhoneHint read, so the form is built only once they exist. The callback ignores the
        // success flag and loads the form either way.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            loadImageVerifyAndForm();

        } else {
            mLoadingView.showFullLoading(true);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();

                    loadImageVerifyAndForm();
                }
            });
        }
        // The tip request runs independently of the settings and captcha requests.
        getTip(this);
    }

    private void initView() {
        // Starting state: privacy unchecked, next not clickable, captcha row hidden until the
        // server reply says otherwise.
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        confirmDialog = new ConfirmDialog(mContext);
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        // Both progress dialogs are created once here and reused by every send and bind request.
        sendingDialog = DialogFactory.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = DialogFactory.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");
        // countDownTimer is still null at this point, so the idle label is actually applied.
        updateGetMessageButton(STATE_IDLE);
        // Runs with whatever settings exist now; loadImageVerifyAndForm calls it again once base
        // settings are loaded and reapplies the values.
        initCountryInfo();

        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every change that leaves non-numeric text, but does not remove the
                // characters.
                if (!NumberUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In either captcha state a non-empty phone makes the get-code label sendable and
                // an empty one sets it idle, then the next button is re-evaluated.
                if (imageVerifyState == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_SENDABLE);
                    } else {
                        updateGetMessageButton(STATE_IDLE);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_SENDABLE);
                    } else {
                        updateGetMessageButton(STATE_IDLE);
                    }
                }
                refreshNextButton();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sendable when a phone is present or no captcha is required; with captcha on and
                // an empty phone the label goes idle. Example: captcha on, phone "", captcha "ab"
                // gives STATE_IDLE.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || imageVerifyState == 0) {
                    updateGetMessageButton(STATE_SENDABLE);
                } else {
                    updateGetMessageButton(STATE_IDLE);
                }
                refreshNextButton();
            }
        });

        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton();
            }
        });

        // Focus only recolours the divider under each field; no validation happens here.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }

    /**
     * The loading view shown here is dismissed by the captcha request's onSuc or onOtherRet. The
     * first request passes an empty session key because sessKey has not been received yet.
     */
    private void loadImageVerifyAndForm() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        initCountryInfo();
        initPhoneHint();
    }

    /**
     * With area codes on (flag 1) the country row appears and tvPhone holds the default prefix,
     * which the send and submit methods prepend to the number; otherwise the row is hidden and
     * tvPhone holds a label.
     */
    private void initCountryInfo() {
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppSettings.getInstance().getDefaultCountryName());
            tvPhone.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            tvCountryName.setOnClickListener(this);
            // setFilters replaces any earlier filter, so the length cap always follows the current
            // prefix; onEvent reapplies it when a country is picked.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(AppSettings.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtil.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(PhoneUtils.defaultPrefix))};
            etPhone.setFilters(filters);
        }
    }

    private void startCountDown() {
        // Ticks every 1000 ms for 90000 ms; a tick with 45300 ms left shows 45 in the label.
        // onFinish clears countDownTimer before updating the label because updateGetMessageButton
        // ignores calls while the field is non-null.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long leftTime) {
                tvGetMessage.setText((leftTime / 1000) + "秒后重获");
            }

            @Override
            public void onFinish() {
                countDownTimer = null;
                updateGetMessageButton(STATE_SENDABLE);
            }
        }.start();
    }

    /**
     * Path used when no captcha is required. With area codes on the number becomes prefix, one
     * space, digits: prefix P and digits N give "P N". The SMS field's text goes as the code and
     * skipImageVerify is true, so failures do not refresh a captcha.
     */
    private void sendSmsCode() {
        String phone;
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etChecksms.getText().toString();
        sendingDialog.show();
        requestSmsCode(phone, code, true);
    }

    /**
     * Captcha path: the captcha text goes as the code, and the SMS field is cleared before sending
     * so a stale code cannot be submitted. skipImageVerify false makes PhoneRegisteredCallback
     * refresh the captcha after a rejected request.
     */
    private void sendSmsWithImageCode() {
        String phone;
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String code = etCheck.getText().toString();
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        etChecksms.setText("");
        sendingDialog.show();
        requestSmsCode(phone, code, false);
    }

    /**
     * type is fixed at 0, and sessKey carries the current field, which is still null if no captcha
     * reply has arrived. PhoneRegisteredCallback handles the result, dismisses sendingDialog and
     * starts the countdown on ret 0.
     */
    private void requestSmsCode(String phone, String code, boolean skipImageVerify) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        HttpClient.getInstance()
                .create(LoginApi.class)
                .sendSmsCode(map)
                .enqueue(new PhoneRegisteredCallback(this, skipImageVerify));
    }

    /**
     * Checks run in order: number format through PhoneUtils.isValidPhone with the current or
     * default prefix, then empty phone, then empty code, then privacy consent. Only after all pass
     * is bindPhone called. phone and verifyCode are final so the privacy dialog callback can use
     * them later.
     */
    private void submitPhoneBind() {
        final String phone;
        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        final String verifyCode = etChecksms.getText().toString();

        if (AppSettings.getInstance().getOpenAreaCode() == 1) {
            // Validation uses the untrimmed phone text, while the value sent to the server is
            // trimmed.
            if (!PhoneUtils.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtils.isValidPhone(PhoneUtils.defaultPrefix, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        if (StringUtils.isEmpty(phone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(verifyCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }

        if (!privacyAgreed) {
            // If the dialog is accepted, its callback marks consent, ticks the checkbox and binds
            // with the values captured before the dialog opened, even if the fields were edited
            // meanwhile.
            new PrivacyDialog(mContext).show(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    bindPhone(phone, verifyCode);
                    return null;
                }
            });
            return;
        }

        bindPhone(phone, verifyCode);


    }

    /**
     * Does nothing while a countdown runs. STATE_COUNTDOWN shows the full 90-second label at once
     * and then starts the timer, which rewrites the label on each tick.
     */
    private void updateGetMessageButton(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_IDLE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_SENDABLE:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTDOWN:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText((COUNTDOWN_SECONDS) + "秒后重获");
                startCountDown();
                break;
        }
    }

    /**
     * With area codes on, tvPhone keeps the prefix set by initCountryInfo; otherwise it is
     * overwritten with the phone label. This only holds because loadImageVerifyAndForm calls
     * initCountryInfo first.
     */
    private void initPhoneHint() {
        boolean isAreaCode = true ? AppSettings.getInstance().getOpenAreaCode() == 1 : false;
        if (isAreaCode == true) {
            //开启地区码设置
        } else {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        // Phone input type brings up a phone keypad, but the numeric toast in the watcher still
        // fires for characters such as + or -.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * requestDialog is dismissed in onAfter. A non-zero ret fetches a new captcha with the current
     * sessKey and clears the captcha field so the user must type the new one.
     */
    private void bindPhone(final String phone, final String verifyCode) {
        requestDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        HttpClient.getInstance()
                .create(LoginApi.class)
                .verifyPhone(map)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        requestDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {
                        getAllowOpenImageVerify_v5(sessKey);
                        etCheck.setText("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        // onSuc still checks ret; only 0 stores the is_logined flag and opens the
                        // fill-info screen. This activity is not finished, so it stays on the back
                        // stack.
                        if (entity.getRet() == 0) {
                            KeyValueStore.getInstance().putBoolean("is_logined", true);
                            Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                            intent.putExtra("comeType", "phone");
                            intent.putExtra(KEY_PHONE, phone);
                            intent.putExtra("third_login_unionId", unionId);
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", loginType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            intent.putExtra("third_login_usericon", userIcon);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Fetches whether a captcha is required and, if so, the image. The image arrives as a base64
     * JPEG data URL; the prefix is stripped and the rest decoded into a bitmap. Failures offer a
     * retry in the loading view, and the retry and tap-to-refresh both use the sessKey field, not
     * this argument.
     */
    public void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessionKey);
        HttpClient.getInstance()
                .create(LoginApi.class)
                .getImageVerifyCode(map)
                .enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable throwable, int code) {
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                        try {
                            // sessKey and imageVerifyState are stored before any UI work, so later
                            // clicks see the new state. If data is null or decoding throws, the
                            // exception is printed and dismissLoadingView is skipped, leaving the
                            // loading view on screen.
                            sessKey = entity.getData().getSessKey();
                            imageVerifyState = entity.getData().getOpen();
                            if (imageVerifyState == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                byte[] imageBytes = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                imv_check.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
                                // Tapping the image requests a fresh captcha under the current
                                // session key.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the server's login tip as HTML when it is non-empty. The second setMovementMethod
     * replaces the first, so links in the tip are clickable. An empty tip sets INVISIBLE, which
     * keeps its space in the layout.
     */
    public void getTip(Context context) {
        HttpClient.getInstance()
                .create(SettingApi.class)
                .getLoginTip()
                .enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> entity, int ret) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> entity) {
                        if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip()));

                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        // Finishes directly, the same as the rlFinish click.
        finish();
    }

    @Override
    @OnClick({R.id.tv_get_message, R.id.tv_country_name, R.id.btn_next, R.id.tv_privacy, R.id.iv_select_privacy_login, R.id.tv_service, R.id.tv_bind_account})
    public void onClick(View view) {

        switch (view.getId()) {
            // Forwards the outside sign-in fields so BindAccountActivity can link an existing
            // account instead of a phone.
            case R.id.tv_bind_account:
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", loginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.iv_select_privacy_login:
                // Toggles consent and its icon; submitPhoneBind reads the same field.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                AgreementOpener.openService(mContext);
                break;
            case R.id.btn_next:
                submitPhoneBind();
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_get_message:
                // The empty-phone check comes first; with captcha on (state 1) an empty captcha
                // stops the request before sendSmsWithImageCode runs its own check.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageVerifyState == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsWithImageCode();
                } else if (imageVerifyState == 0) {
                    sendSmsCode();
                }
                break;
            case R.id.tv_country_name:
                // The chosen country comes back through onEvent(CountryDetailEntity), not through
                // an activity result.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBusHelper here, while init registers with MyApplication's bus;
        // onDestroy unregisters both.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling stops onTick from writing to the label after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * A null entity is ignored. The shown country name, prefix text and phone length limit change.
     */
    public void onEvent(CountryDetailEntity entity) {
        // tvPhone now holds the picked prefix, which sendSmsCode, sendSmsWithImageCode and
        // submitPhoneBind prepend to the number.
        if (entity != null) {
            tvCountryName.setText(entity.getCountry());
            String prefix = entity.getMobile_prefix();
            tvPhone.setText(prefix);
            etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PhoneUtils.getPhoneLength(prefix))});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onEvent(LoginRefreshEvent event) {
        // Fetches a fresh captcha with the current session key and clears both code fields, so any
        // earlier codes must be entered again.
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    /**
     * Inner (non-static) class, so besides its own fields it reads and changes the activity's
     * fields directly. skipImageVerify is true for the no-captcha path and false for the captcha
     * path.
     */
    private class PhoneRegisteredCallback extends HttpCallback<BaseEntity<String>> {
        private final ThirdLoginBindPhoneActivity activity;
        private final boolean skipImageVerify;

        public PhoneRegisteredCallback(ThirdLoginBindPhoneActivity activity, boolean skipImageVerify) {
            this.activity = activity;
            this.skipImageVerify = skipImageVerify;
        }

        @Override
        public void onSuc(BaseEntity<String> entity) {
            // Only ret 0 starts the countdown; other codes go to onOtherRet.
            if (entity.getRet() == 0) {
                updateGetMessageButton(STATE_COUNTDOWN);
            }
        }

        @Override
        public void onAfter() {
            // Dismisses the dialog that sendSmsCode or sendSmsWithImageCode showed before the
            // request.
            sendingDialog.dismiss();
        }

        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
            // Only ret 705 opens a dialog, using the server text or a default message; its confirm
            // button is given a listener that clears the phone. For any non-zero ret the captcha
            // path fetches a new image; only a ret other than 705 also clears both code fields at
            // once. The no-captcha path leaves the fields as they are.
            String text = entity.getText();
            // 705：手机号已被注册
            if (ret == 705) {
                if (StringUtils.isEmpty(text)) {
                    text = "该手机已被注册";
                }
                confirmDialog.showInfo(text, "确定");
                confirmDialog.getConfirmButton().setOnClickListener(new ExistingPhoneDialogClickListener(this));
                if (!skipImageVerify) {
                    getAllowOpenImageVerify_v5(sessKey);
                }
            } else {
                if (!skipImageVerify) {
                    getAllowOpenImageVerify_v5(sessKey);
                    etChecksms.setText("");
                    etCheck.setText("");
                }
            }
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {

        }
    }

    /**
     * Confirm handler for the 705 dialog: clears the entered phone, closes the dialog and, on the
     * captcha path, refreshes the captcha and clears both code fields.
     */
    private class ExistingPhoneDialogClickListener implements View.OnClickListener {

        private final PhoneRegisteredCallback callback;

        public ExistingPhoneDialogClickListener(PhoneRegisteredCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            // Clearing the phone fires its watcher, which sets the get-code label idle unless a
            // countdown is running.
            callback.activity.etPhone.setText("");
            confirmDialog.dismiss();
            if (!callback.skipImageVerify) {
                getAllowOpenImageVerify_v5(sessKey);
                etChecksms.setText("");
                etCheck.setText("");
            }
        }
    }
}
