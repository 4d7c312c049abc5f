/*
 * Collects and checks a phone number for sign-up, and requests an SMS code before moving on to the
 * code-entry screen. init picks a layout from the login style and binds views, then waits for the
 * base settings if needed before setupPage wires the fields. setupPage fetches the image-captcha
 * state, which sets sessKey and verifyMode. submitPhone reads those fields, together with
 * countryCode and privacyChecked, before sendSmsCode posts them. A country picked elsewhere
 * arrives through onEvent and changes the prefix and the length limits. Server error codes lead to
 * dialogs that refresh the captcha and clear the inputs.
 */
package com.pelmevex.app27848.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.entity.login.CountryDetailEntity;
import com.pelmevex.app27848.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.WarningView;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import common.app.core.util.PhoneUtils;
import common.app.core.util.AgreementOpener;
import common.app.core.util.ImageStyler;
import shared.app.core.util.EventBusHelper;
import shared.app.core.widget.dialog.PrivacyDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import common.app.core.api.LoginApi;
import shared.app.core.event.LoginRefreshEvent;
import common.base.core.api.SettingApi;
import lib.base.core.callback.HttpCallback;
import common.core.base.util.StatusBarUtils;
import common.base.core.util.setting.BaseSettingListener;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.NumberUtils;
import common.base.core.widget.dialog.DialogFactory;
import common.kit.http.HttpClient;
import common.kit.util.tint.TintUtils;
import common.kit.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * 注册
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {
    /**
     * Starts unclickable in initView; the text watchers and a prefilled phone extra switch its
     * clickability afterwards.
     */
    @BindView(R.id.next)
    public VariableStateButton next;
    /**
     * Phone field used when countryMode is 1, where it sits next to the country selector; etPhone
     * is used in every other mode.
     */
    @BindView(R.id.et_national_phone)
    public EditText mPhoneEditText;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.tv_service)
    public TextView tv_service;
    @BindView(R.id.tv_country_code)
    public TextView tv_country_code;
    @BindView(R.id.tv_country)
    public TextView tv_country;
    @BindView(R.id.rl_select_country)
    public RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    public RelativeLayout rl_national_phone;

    /**
     * Read from AppSettings.getOpenAreaCode in initView; the value 1 shows the country selector
     * and makes submitPhone read mPhoneEditText instead of etPhone.
     */
    private int countryMode;
    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    /**
     * Created on the first sendSmsCode call and reused afterwards; each request shows it and its
     * onAfter dismisses it.
     */
    private ProgressDialog progressDialog;
    private static final int PHONE_LENGTH = 11;
    private static final int CODE_LENGTH = 6;
    private static final int RESEND_SECONDS = 60;
    public static final String CN_CODE = "86";
    @BindView(R.id.warningview)
    public WarningView mWarningView;
    @BindView(R.id.tv_des_privacy)
    public TextView tv_des_privacy;
    @BindView(R.id.iv_isselect_privacy_register)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.rl_check)
    public RelativeLayout rl_check;
    @BindView(R.id.et_check)
    public EditText et_check;
    @BindView(R.id.imv_check)
    public ImageView imv_check;
    /**
     * Stays 0 until a captcha response arrives and then takes its getOpen value; 1 shows the
     * captcha row and makes the captcha text required in submitPhone and in the clickability
     * rules.
     */
    private int verifyMode = 0; // 是否开启图形验证

    /**
     * Blocks submitPhone until true; set by tapping the checkbox icon or by accepting the
     * PrivacyDialog.
     */
    private boolean privacyChecked = false;
    /**
     * Prefix digits without the '+', passed to PhoneUtils.isValidPhone; for example "+853" is
     * stored as "853". Replaced in initView and in onEvent(CountryDetailEntity).
     */
    private String countryCode = "86";
    /**
     * Built once in initView and reused for every "already registered" (705) reply; its listeners
     * are set again on each such reply.
     */
    private Custom2btnDialog registeredDialog;
    /**
     * Holds the latest generic error dialog so the handler can close it after its delay.
     */
    private AlertDialog errorDialog;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Login style from the config, defaulting to "2"; "1" selects the no-background layout, plain
     * privacy icons and focus-coloured underlines, while any other value uses white-tinted icons.
     */
    public String style = "2";
    /**
     * This view and the four below are looked up by hand only for style "1" and stay null
     * otherwise; every use of them in this class sits behind a style "1" check.
     */
    public LinearLayout ll_phone;
    public TextView tv_phone;
    public View v_edit_num;//没有国家性的下划线
    public View line_edit_code;
    public View v_edit_code;//图形验证码下划线
    public View v_edit_nnum;//有国家性的下划线
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    /**
     * Message what 1 closes errorDialog; the error path posts it with a 2000 ms delay, so error
     * dialogs close by themselves after about two seconds.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (errorDialog != null) {
                    errorDialog.dismiss();

                }
            }
        }
    };
    /**
     * Empty until the first captcha response; sent back on each captcha refresh and with the SMS
     * request, so the request is paired with the captcha session shown.
     */
    private String sessKey = "";


    /**
     * Click dispatch for the close, next, privacy checkbox, privacy and service links, and country
     * selector views.
     */
    @OnClick({R.id.rl_finish, R.id.next, R.id.iv_isselect_privacy_register, R.id.tv_privacy,
            R.id.tv_service, R.id.rl_select_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.next:
                // Without consent the privacy dialog opens; accepting it ticks the checkbox,
                // updates the icon and submits in one step, so the user doesn't have to tap next
                // again.
                if (privacyChecked) {
                    submitPhone();
                } else {
                    PrivacyDialog dialog = new PrivacyDialog
                            (mContext);
                    dialog.show(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            privacyChecked = true;
                            // Style "1" shows the icon as is; other styles tint it white through
                            // TintUtils.
                            if ("1".equals(style)) {
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            } else {
                                iv_isselect_privacy.setImageDrawable(TintUtils.tint(ContextCompat
                                                .getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                        ContextCompat.getColor(mContext, R.color.white)));
                            }
                            submitPhone();
                            return null;
                        }
                    });
                }

                break;
            case R.id.iv_isselect_privacy_register:
                // Flips privacyChecked and swaps the icon between the selected and unselected
                // images, using the same style rule as above.
                if (privacyChecked) {
                    privacyChecked = false;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(TintUtils.tint
                                        (ContextCompat.getDrawable(mContext, R.mipmap
                                                        .ic_privacy_noselected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if ("1".equals(style)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(TintUtils.tint(ContextCompat
                                        .getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_select_country:
                // No result is awaited here; the chosen country is applied in
                // onEvent(CountryDetailEntity).
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                AgreementOpener.openService(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity straight away rather than going through the default back
        // handling.
        finish();
    }


    /**
     * Posts the phone, the captcha text, type 0 and sessKey; tel already carries any prefix, e.g.
     * "+853 4012341234".
     */
    private void sendSmsCode(String tel) {
        String code = et_check.getText().toString();
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();
        Map<String, Object> maps = new HashMap<>();
        maps.put("phone", tel);
        maps.put("code", code);
        maps.put("type", 0);
        maps.put("sessKey", sessKey);
        HttpClient.getInstance().create(LoginApi.class)
                .sendSmsCode(maps).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable error, int id) {

            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                try {
                    // Only ret 0 moves on: RegistFillCodeActivity receives the same tel string as
                    // "regist_phone", and finishing removes this screen from the back stack.
                    if (entity.getRet() == 0) {
                        Intent intent = new Intent(RegistIdentifyPhoneActivity.this,
                                RegistFillCodeActivity.class);
                        intent.putExtra("regist_phone", tel);
                        startActivity(intent);
                        finish();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                // Closes the progress dialog that sendSmsCode showed before enqueueing.
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Concatenating with "" leaves text as a non-null String for the dialogs below.
                String text = entity.getText() + "";
                // For 705 the two-button dialog offers login or cancel; confirming opens
                // LoginActivity and finishes this screen.
                if (ret == 705) {
                    // 该手机号码已经被注册
                    text = StringUtils.isEmpty(text) ? "该手机已被注册" : text;
                    registeredDialog.showInfo(text, "前去登录", "取消");
                    registeredDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            registeredDialog.dismiss();
                        }
                    });
                    registeredDialog.getConfirmButton()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openLoginActivity();
                                    finish();
                                    registeredDialog.dismiss();
                                }
                            });
                    // Runs on every dismissal, whether cancel or confirm, so the next attempt gets
                    // a fresh captcha for the same sessKey and empty phone and captcha fields.
                    registeredDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            getAllowOpenImageVerify_v5(sessKey);
                            mPhoneEditText.setText("");
                            etPhone.setText("");
                            et_check.setText("");
                        }
                    });
                } else if (ret != 1009) {
                    errorDialog = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this)
                            .setMessage(text).create();
                    errorDialog.show();
                    handler.sendEmptyMessageDelayed(1, 2000);
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                }
            }
        });
    }

    /**
     * initView must run first: it sets countryMode, creates registeredDialog and makes next
     * unclickable, and the watchers and submitPhone rely on all three. The empty key then asks for
     * a new captcha session, and the loading view shown here is dismissed by that response.
     */
    private void setupPage() {
        initView();
        bindTextWatchers();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        setupTexts();
    }

    private void openLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Opens the login screen with check_login set to false.
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * The number most recently read by submitPhone, without any prefix.
     */
    private String phone;

    /**
     * Checks run in order (empty, PhoneUtils.isValidPhone against countryCode, captcha needed when
     * verifyMode is 1); the first failure shows a warning and returns before any request is sent.
     */
    private void submitPhone() {
        if (countryMode == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }

        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(countryCode, phone)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }

        if (verifyMode == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }


        // When the country-code label has text, a space joins it to the number: "+853" and
        // "4012341234" give "+853 4012341234".
        if (StringUtils.isEmpty(tv_country_code.getText().toString())) {
            // 没有区号，直接发送
            sendSmsCode(phone);
        } else {
            // 有区号，组装成+853 4012341234 格式发送
            sendSmsCode(tv_country_code.getText().toString() + " " + phone);
        }

    }

    /**
     * Each phone watcher makes next clickable when its field is non-empty and either verifyMode is
     * 0 or the captcha field has text.
     */
    private void bindTextWatchers() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-numeric text only triggers a toast; the characters stay in the field.
                boolean isNum = NumberUtils.isNumeric(s.toString());
                if (!isNum) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: phone "138", verifyMode 1 and an empty captcha leave next unclickable;
                // typing the captcha then enables it through the captcha watcher.
                if (s.toString().trim().length() > 0) {
                    if (verifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables next when the captcha has text and either phone field has text, or
                // whenever verifyMode is 0. Example: clearing the captcha with verifyMode 0 keeps
                // next clickable even with empty phones, and submitPhone's empty check then shows
                // the warning.
                int length = s.toString().trim().length();
                int nationPhoneLength = mPhoneEditText.getText().toString().length();
                int phoneLength = etPhone.getText().toString().length();
                if ((length > 0) && (nationPhoneLength > 0)) {
                    next.setClickable(true);
                } else if (length > 0 && phoneLength > 0) {
                    next.setClickable(true);
                } else if (verifyMode == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isNum = NumberUtils.isNumeric(s.toString());
                if (!isNum) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (verifyMode == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Only the style "1" layout has these underline views, so the focus colouring is attached
        // only in that case.
        if (style.equals("1")) {
            //输入手机号获取焦点
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v_edit_nnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v_edit_nnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            //输入验证码获取焦点
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v_edit_code.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v_edit_code.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        v_edit_num.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        v_edit_num.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * Builds the title and button text from string resources; the hint depends on style, and the
     * phone input type is set on etPhone only.
     */
    private void setupTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (style.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE); //设置电话号码输入类型
    }


    /**
     * 获取图片验证码
     */
    private void getAllowOpenImageVerify_v5(String key) {
        // An empty key starts a new captcha session; a non-empty key asks for a new image in the
        // existing one. The reply carries sessKey, the open flag and the image.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", key);
        HttpClient.getInstance().create(LoginApi.class)
                .getImageVerifyCode(map)
                .enqueue(new HttpCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call,
                                       Throwable error, int code) {
                        // On failure the loading view shows a failed state, and tapping it retries
                        // with the current sessKey.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(false, code);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                        try {
                            // sessKey and verifyMode are stored before the image is decoded, so a
                            // decoding exception caught below still leaves them updated.
                            sessKey = entity.getData().getSessKey();
                            verifyMode = entity.getData().getOpen();
                            if (verifyMode == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Removes the JPEG data-URI prefix so that Base64.decode receives
                                // only the base64 payload.
                                byte[] buffer = Base64.decode(entity.getData().getCaptcha().replace
                                        ("data:image/jpeg;base64,", ""), Base64.DEFAULT);

                                Bitmap bitmap = BitmapFactory.decodeByteArray(buffer, 0,
                                        buffer.length);
                                imv_check.setImageBitmap(bitmap);
                                // Tapping the image fetches a new captcha for the same session.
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
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                        // Other return codes only close the loading view; verifyMode, sessKey and
                        // the captcha row keep their previous state.
                        mLoadingView.dismissLoadingView();
                    }
                });
    }

    private void initView() {
        tv_des_privacy.setText("阅读并同意");
        ImageStyler.applyBackground(givBg);
        next.setClickable(false);
        registeredDialog = new Custom2btnDialog(mContext);

        // Decides which layout is used: the international area-code layout for 1, the plain phone
        // field otherwise.
        countryMode = AppSettings.getInstance().getOpenAreaCode();

        // 国家性
        if (countryMode == 1) {
            // 显示国际手机区号布局
            etPhone.setVisibility(View.GONE);
            if (style.equals("1")) {
                ll_phone.setVisibility(View.GONE);
                v_edit_num.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultCountryName());
            tv_country_code.setText(AppSettings.getInstance().getDefaultMobilePrefix());
            if (!StringUtils.isEmpty(AppSettings.getInstance()
                    .getDefaultMobilePrefix())) {
                // Removes the '+' so countryCode holds digits only for PhoneUtils.isValidPhone.
                countryCode = AppSettings.getInstance().getDefaultMobilePrefix().replace("+", "");
            }
            // The maximum length comes from the prefix and is applied to both phone fields, so the
            // hidden field can't keep a longer limit.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength
                    (AppSettings.getInstance().getDefaultMobilePrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            // 无国际手机区号
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (style.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                line_edit_code.setVisibility(View.GONE);
                v_edit_nnum.setVisibility(View.GONE);
            }

            // Without area codes, the length limit follows PhoneUtils.defaultPrefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength
                    (PhoneUtils.defaultPrefix))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }

        if ("1".equals(style)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(TintUtils.tint
                            (ContextCompat.getDrawable(mContext, R.mipmap
                                            .ic_privacy_noselected),
                    ContextCompat.getColor(mContext, R.color.white)));
        }

        // A "phone" extra fills etPhone and enables next at once, before any captcha is typed;
        // submitPhone still runs its full checks.
        if (getIntent() != null) {
            String prefilledPhone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(prefilledPhone)) {
                etPhone.setText(prefilledPhone);
                next.setClickable(true);
            }
        }

    }

    @Override
    public void init(Bundle savedInstanceState) {
        try {
            // Any exception while reading the config falls back to activity_regist, and style then
            // keeps its default of "2".
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                style = login.getStyle();
                if (style.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
                    tv_phone = (TextView) findViewById(R.id.tv_phone);
                    v_edit_num = findViewById(R.id.v_edit_num);
                    line_edit_code = findViewById(R.id.line_edit_code);
                    v_edit_nnum = findViewById(R.id.v_edit_nnum);
                    v_edit_code = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        // The layout must be set before binding, because the @BindView fields resolve against
        // whichever layout was inflated above.
        ButterKnife.bind(this);
        // Registers with this bus only once; onCreate registers separately with EventBusHelper,
        // and onDestroy unregisters from both.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // setupPage reads AppSettings (area-code mode, default prefix), so it waits for the base
        // settings. It runs after the request whatever the success flag is, and the back listener
        // lets the user leave while loading.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            setupPage();
        } else {
            mLoadingView.setBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, StatusBarUtils.getStatusBarHeight(this));
            mLoadingView.showLoading(false);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.resetState();
                    setupPage();
                }
            });
        }
        // Fetched independently of the settings wait, so the tip can appear before setupPage runs.
        getTip(this);
    }

    public void getTip(Context context) {

        // Requests the login tip text and shows it below the form when it is non-empty.
        HttpClient.getInstance().create(SettingApi.class)
                .getLoginTip().enqueue(new HttpCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable error, int id) {

            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // The second setMovementMethod replaces the first, so links in the tip stay
                    // clickable. Newlines become <br /> because Html.fromHtml collapses plain line
                    // breaks.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    // INVISIBLE keeps the tip's space in the layout, unlike GONE.
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int ret) {

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBusHelper in addition to the MyApplication bus used in init.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void setAppTheme() {
        // Acts only when the config asks for a white login status bar; login style "1" then gets
        // dark status-bar icons, and other styles get light icons.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals
                    (LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregisters from both buses registered in onCreate and init.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        EventBusHelper.getInstance().unregister(this);
    }

    /**
     * Applies a chosen country. With a non-empty prefix, countryCode and both length filters are
     * updated. With an empty prefix, the label is cleared while the previous countryCode and
     * filters remain, so submitPhone then sends the number without a prefix.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String countryCode = countryDetailEntity.getMobile_prefix();
            tv_country_code.setText(countryCode);
            if (!StringUtils.isEmpty(countryCode)) {
                this.countryCode = countryCode.replace("+", "");
                InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtils.getPhoneLength
                        (countryCode))};
                etPhone.setFilters(filters);
                mPhoneEditText.setFilters(filters);
            }
        }
    }

    /**
     * Triggered by a login refresh event; requests a new captcha image for the current session and
     * clears the typed code so that it cannot be sent against the new image.
     */
    public void onEvent(LoginRefreshEvent refreshEvent) {
        //刷新图形验证码
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }
}
