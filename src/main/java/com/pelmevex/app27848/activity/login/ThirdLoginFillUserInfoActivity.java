/*
 * Collects a username and a gender to complete registration after a third-party login, then sends
 * them to LoginApi.registerThirdUser together with the third-party ids from the launching Intent.
 * init binds the views, fills the form from Intent extras and wires the listeners. choseGender and
 * the username watcher keep three selection flags and the next button's clickability in step.
 * Tapping next disables the form and runs submit, which validates the input and calls
 * registerUser; RegisterCallback then either moves on or re-enables the form. The bind-account
 * link passes the same extras to BindAccountActivity instead of registering.
 */
package com.pelmevex.app27848.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.ClearableEditText;

import common.app.core.util.AgreementOpener;
import shared.app.core.util.EventBusHelper;
import shared.app.core.widget.dialog.PrivacyDialog;
import common.app.core.api.LoginApi;
import common.base.core.device.BlackBoxHelper;
import common.base.core.widget.dialog.DialogFactory;
import common.kit.http.HttpClient;
import common.kit.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description：第三方登录后临时账号信息的补充页
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Whether the agreement has been accepted. onClick consults it only while llService is
     * visible. It is toggled by the privacy icon and set by the privacy dialog or by
     * setPrivacyChecked.
     */
    private boolean privacyChecked = false;
    /**
     * 1 表示男 2 表示女
     */
    private int genderType = 2;
    /**
     * After any call to choseGender with 0, 1 or 2, exactly one of these flags is true. Before the
     * first call all three are false. updateNextButtonState and submit both require one of them to
     * be true.
     */
    private boolean maleSelected = false;
    private boolean femaleSelected = false;
    private boolean baomiSelected = false;

    @BindView(R.id.icon_regist_male)
    public ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    public ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    public ImageView icon_regist_baomi;
    @BindView(R.id.et_username)
    public ClearableEditText mUsernameEditText;
    @BindView(R.id.btn_next)
    public VariableStateButton btn_next;
    @BindView(R.id.iv_privacy_userinfo)
    public ImageView iv_isselect_privacy;
    @BindView(R.id.tv_male_label)
    public TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    public TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    public TextView tv_baomi_label;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_bind_account)
    public TextView tvBindAccount;
    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.v_username_divider)
    public View v_username_divider;

    /**
     * The name from the third_login_username extra, kept unchanged. registerUser sends it as
     * nickname while username carries the edited text, and the bind-account link forwards it.
     */
    private String thirdLoginUsername;
    /**
     * Created in initView and shown by registerUser. RegisterCallback reaches it through
     * getProgressDialog in order to dismiss it when the request ends.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the activity stays on the bus from
        // creation until destruction.
        EventBusHelper.getInstance().register(this);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_user_info);
        // Binding must come before initView, because initView reads the bound views.
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    /**
     * The icon and the label of each option both call choseGender with the same value: 1 for male,
     * 2 for female and 0 for the third option.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clickability is re-checked on every edit. Clearing the name therefore makes next
                // unclickable even when a gender is chosen.
                updateNextButtonState();
            }
        });
    }


    private void initView() {
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        // The text is set before initListener adds the watcher, so this fill does not trigger
        // updateNextButtonState. The choseGender call below evaluates the button once the text is
        // already in place.
        mUsernameEditText.setText(thirdLoginUsername);
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        String thirdLoginGender = getIntent().getStringExtra("third_login_gender");
        // Only the exact value 男 maps to 1. A missing or empty value, or any other value, falls
        // back to 2, so one option is selected when the form opens.
        if (!StringUtils.isEmpty(thirdLoginGender) && (thirdLoginGender.equals("男"))) {
            genderType = 1;
        } else {
            genderType = 2;
        }
        choseGender(genderType);

        String phoneNum = getIntent().getStringExtra("phone");
        // A non-empty phone extra hides both the bind-account link and the agreement row. With
        // llService hidden, onClick skips the privacy check.
        if (StringUtils.isEmpty(phoneNum)) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }


        initListener();
    }


    @Override
    public void setAppTheme() {

    }


    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Clickable only with a gender chosen and a non-empty username. It is called from
     * choseGender and whenever the username text changes.
     */
    private void updateNextButtonState() {
        // Only clickability is set here, while setViewEnableStatus controls the enabled state.
        // During a request the button can therefore be clickable yet disabled.
        if ((maleSelected || femaleSelected || baomiSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    /**
     * 注册
     */
    private void submit() {
        // The name is trimmed, so a name made only of spaces counts as empty and is refused with a
        // toast.
        String nicknameStr = mUsernameEditText.getText().toString().trim();
        if (StringUtils.isEmpty(nicknameStr)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            // Each refusal re-enables the form, because onClick disabled it before calling submit.
            setViewEnableStatus(true);
            return;
        }
        // 性别选择
        if (!femaleSelected && !maleSelected && !baomiSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            setViewEnableStatus(true);
            return;
        }
        // The phone number, the black box value and the third-party ids are read fresh from the
        // Intent on every submit. registerUser decides whether the phone is sent.
        String phone = getIntent().getExtras().getString("phone");

        String black_box = BlackBoxHelper.getBlackBox(getApplicationContext());

        String thirdPartyType = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String avatarUrl = getIntent().getStringExtra("third_login_usericon");
        // This is the only call to registerUser, and it passes isBind as 1, so needBindThird is
        // always sent as 1.
        registerUser(nicknameStr, genderType, phone, 1, thirdPartyType, openId, unionId, avatarUrl, black_box);

    }

    /**
     * @param gender     1 表示男，2表示女
     */
    private void registerUser(String userName, final int gender, String phone, int isBind, final String platform, final String openId, final String unionId, final String avatarUrl, String black_box) {
        // RegisterCallback dismisses this dialog in onFail, onOtherRet and onSuc.
        progressDialog.show();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("username", userName);
        requestMap.put("gender", gender);
        // Concatenating with an empty string turns a null extra into the text null. A missing
        // comeType therefore never matches and equals cannot throw. When it does match,
        // umeng_record_id is sent instead of phone, and a missing id goes out as the text null.
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            requestMap.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
            requestMap.put("phone", "" + phone);
        }
        requestMap.put("needBindThird", isBind);
        requestMap.put("thirdPartyType", platform);
        requestMap.put("openId", openId);
        requestMap.put("unionId", unionId);
        requestMap.put("black_box", black_box);
        requestMap.put("nickname", thirdLoginUsername);
        // The callback receives the platform, the ids, the avatar URL and the gender so that it
        // can store the third-party login and pass the avatar and gender on to
        // RegistUploadAvatarActivity.
        HttpClient.getInstance().create(LoginApi.class).registerThirdUser(requestMap).enqueue(new RegisterCallback(ThirdLoginFillUserInfoActivity.this, platform, openId, unionId, avatarUrl, gender));
    }

    /**
     * These static accessors let RegisterCallback and the other login classes reach this
     * activity's private progress dialog, context, privacy flag and submit.
     */
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static boolean setPrivacyChecked(ThirdLoginFillUserInfoActivity activity, boolean checked) {
        activity.privacyChecked = checked;
        return checked;
    }

    public static void submitAfterPrivacy(ThirdLoginFillUserInfoActivity activity) {
        // Runs submit without disabling the form; onClick calls setViewEnableStatus(false) before
        // each of its own submit calls.
        activity.submit();
    }

    /**
     * All five context getters return the same mContext.
     */
    public static Context getLoadingContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getRequestContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getErrorDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @OnClick({R.id.btn_next, R.id.iv_privacy_userinfo, R.id.tv_service, R.id.tv_bind_account, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // llService is visible only when there was no phone extra, and in that case the
                // agreement must be accepted before submitting.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (privacyChecked) {
                        // Controls are disabled before submit so the button cannot fire a second
                        // request. submit enables them again when it refuses the input, and
                        // RegisterCallback on failure or on a ret other than 10004.
                        setViewEnableStatus(false);
                        submit();
                    } else {
                        // Without acceptance a PrivacyDialog opens. Its callback marks the
                        // agreement accepted, updates the icon and submits, returning null as the
                        // Unit result.
                        PrivacyDialog privacyDialog = new PrivacyDialog(mContext);
                        privacyDialog.show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                privacyChecked = true;
                                iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                                setViewEnableStatus(false);
                                submit();
                                return null;
                            }
                        });
                    }
                } else {
                    // With a phone extra the agreement row is hidden, so submit runs without a
                    // privacy check.
                    setViewEnableStatus(false);
                    submit();
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_privacy_userinfo:
                // Toggles acceptance and swaps the icon, with no effect on the next button until
                // it is tapped.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_service:
                AgreementOpener.openService(mContext);
                break;
            case R.id.tv_bind_account:
                // Instead of registering, forwards the original third-party extras and the
                // original username to BindAccountActivity. Gender is passed as the raw extra
                // string, not as genderType.
                String thirdPartyType = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickname = getIntent().getStringExtra("third_login_nickname");
                String gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdPartyType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void choseGender(int gender) {
        // genderType is stored even for values outside 0, 1 and 2, but such values leave the flags
        // and views unchanged and do not re-check the button.
        genderType = gender;
        switch (gender) {
            case 1:
                //男
                maleSelected = true;
                femaleSelected = false;
                baomiSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 2:
                //女
                femaleSelected = true;
                maleSelected = false;
                baomiSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
            case 0:
                //保密
                femaleSelected = false;
                maleSelected = false;
                baomiSelected = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the username field registers this listener, and the id check keeps any other view
        // from recoloring the divider.
        if (v.getId() == R.id.et_username) {
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    /**
     * 设置页面上的控件是否可用
     *
     * @param enable true可用，反之不可用
     */
    public void setViewEnableStatus(boolean enable) {
        // Called with false before each submit, with true when submit refuses the input and from RegisterCallback.
        mUsernameEditText.setEnabled(enable);
        // The third gender icon, the gender labels and the privacy icon are not toggled here, so
        // they stay tappable while a request runs.
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        btn_next.setEnabled(enable);
    }
}
