/*
 * Runs a sign-in screen where a phone number and an SMS code log the user in, with an optional
 * picture check and buttons for third-party sign-in. init binds the views, wires the clicks,
 * builds the third-party row and the text watchers, and then asks the server whether the picture
 * check is on. The answer is stored in openImageVerify, which the watchers and sendSmsCode read to
 * decide which inputs are required. The SMS button moves through states 1 to 3 via
 * updateSmsButton, and those state changes are ignored while the countdown timer exists. A login
 * locks the form; on a zero ret the stored user, cookies and caches are replaced before the
 * activity finishes.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.api.ApiRequest;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.ImageLoader;
import com.pelmevex.app27848.callback.JsonCallback;
import com.pelmevex.app27848.http.urls.ApiUrls;
import com.pelmevex.app27848.event.UserInfoEvent;
import com.pelmevex.app27848.entity.SimpleReplyEntity;
import com.pelmevex.app27848.entity.UsersEntity;
import com.pelmevex.app27848.entity.login.VerifyCodeEntiry;
import com.pelmevex.app27848.js.system.SystemCookieUtil;
import shared.app.core.util.EventBusHelper;
import com.pelmevex.app27848.util.LoginUtils;
import common.app.core.router.UrlRouter;
import common.kit.util.StringUtils;
import com.pelmevex.app27848.util.ThirdPartyLogin;
import com.pelmevex.app27848.util.UserManager;
import com.dd.processbutton.iml.ActionProcessButton;
import com.squareup.okhttp.Request;
import com.wangjing.dbhelper.manager.DbManager;
import com.wangjing.dbhelper.model.UserDataEntity;

/**
 * 快速登录界面
 */

public class QuickLoginActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;
    //第三方登录按钮
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    /**
     * Bound from the layout id con rather than an id matching its name; it is shown or hidden
     * together with ll_third.
     */
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.view_check)
    View view_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    /**
     * Picture-check input: while the check is on, a 4-character entry plus an 11-character phone
     * number is what makes btn_sms clickable.
     */
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.icon_check)
    ImageView icon_check;

    //第三方登录
    private ThirdPartyLogin thirdPartyLogin;
    /**
     * Created in initLoginViews, which init calls before any click can reach sendSmsCode, so it is
     * never null when used there.
     */
    private ApiRequest<SimpleReplyEntity> smsRequest;
    private ApiRequest<VerifyCodeEntiry> verifyCodeRequest;
    /**
     * Non-null exactly while a countdown runs; updateSmsButton does nothing in that time, and
     * onFinish sets it back to null.
     */
    private CountDownTimer timer;

    /**
     * Stays 0 until the server answers; handleVerifyCode shows the check rows only for 1, while
     * the text watchers treat only 0 as "no picture check".
     */
    private int openImageVerify = 0;

    @Override
    protected void init(Bundle savedInstanceState) {
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_quick_login);
        // Binding has to follow setContentView so the views exist; all the setup calls below use
        // bound fields.
        ButterKnife.bind(this);
        setSlidrCanBack();
        // Paired with the unregister call in onDestroy.
        EventBusHelper.getInstance().register(this);

        // Keeps the soft keyboard hidden when the screen opens, even though the phone field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        // The title is cleared and the action-bar title turned off, so the toolbar shows only its
        // layout content; zero insets let it span the full width.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);

        // In ENDLESS mode the button keeps animating progress once setFormEnabled(false) sets its
        // progress to 1, and setProgress(0) returns it to normal.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);
        bindClickListeners();
        initLoginViews();
        // Called last; until its answer arrives, openImageVerify is still 0 and the phone watcher
        // needs only 11 characters.
        isAllowOpenImageVerify();
    }

    /**
     * 判断是否开启图形验证码
     */
    public void isAllowOpenImageVerify() {

        verifyCodeRequest = new ApiRequest<>();
        verifyCodeRequest.requestImageVerifyOpen(new JsonCallback(){

            @Override
            public void onSuccess(Object ob) {
                // The raw object is cast here and handed to handleVerifyCode, which does the real
                // work.
                handleVerifyCode((VerifyCodeEntiry) ob);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // A helper rather than an override: onSuccess forwards to it after the cast, and it
            // then calls the base onSuccess itself.
            public void handleVerifyCode(VerifyCodeEntiry verifyCodeEntiry) {
                super.onSuccess(verifyCodeEntiry);
                // Any exception thrown inside, for example from a null getData(), is printed; the
                // check rows then keep whatever visibility they already had, and the loading view
                // is not dismissed.
                try {
                    openImageVerify = verifyCodeEntiry.getData().getOpen();
                    if (openImageVerify == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);

                        // Tapping the picture calls loadVerifyImage again, which requests a new
                        // image from the same URL.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadVerifyImage();
                            }
                        });
                        // Loads the first image straight away so the check row is never shown
                        // empty.
                        loadVerifyImage();
                    } else {
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadVerifyImage() {
        // Every call loads the VERIFY_IMAGE URL into imv_check again, so each call replaces the
        // shown picture.
        ImageLoader.INSTANCE.loadImage(imv_check, ApiUrls.buildUrl(ApiUrls.VERIFY_IMAGE));
    }


    private void initLoginViews() {
        // Three string resources decide which sign-in buttons appear; when all three are false,
        // both the caption and the button row are hidden.
        boolean qq = LoginUtils.isResourceTrue(R.string.has_qq);
        boolean wx = LoginUtils.isResourceTrue(R.string.has_weixin);
        boolean wb = LoginUtils.isResourceTrue(R.string.has_weibo);

        if (!qq && !wx && !wb) {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);

            if (!qq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            // view_right follows the btnWeixin flag and view_left follows the btnWeibo flag.
            if (!wx) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }

            if (!wb) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }


            // Adjusts the dividers when btnQq is hidden. With qq=false, wb=true, wx=false,
            // view_left is hidden even though the lines above showed it; with qq=false, wb=false,
            // wx=true, view_right is hidden.
            if (btnQq.getVisibility() == View.GONE) {
                if (btnWeibo.getVisibility() == View.VISIBLE) {
                    if (btnWeixin.getVisibility() == View.GONE) {
                        view_left.setVisibility(View.GONE);
                    }
                } else if (btnWeibo.getVisibility() == View.GONE) {
                    if (btnWeixin.getVisibility() == View.VISIBLE) {
                        view_right.setVisibility(View.GONE);
                    }
                }
            }

        }

        smsRequest = new ApiRequest<>();
        // The button starts in state 1, not clickable, until the input qualifies.
        updateSmsButton(1);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without the picture check, 11 trimmed characters enable the button
                // ("13800000000" enables it, 10 digits disable it). With the check, et_check must
                // also hold exactly 4 characters.
                if (openImageVerify == 0) {
                    if (s.toString().trim().length() == 11) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                } else {
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4) {
                        updateSmsButton(2);
                    } else {
                        updateSmsButton(1);
                    }
                }


                // The icon changes to its enabled look as soon as the field holds any text,
                // whatever its length.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });

        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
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
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }

                // Mirrors the phone watcher so the button updates whichever field is typed last;
                // the check text is trimmed here, but the phone text is measured untrimmed.
                if (s.toString().trim().length() == 4 && et_phone.getText().toString().length() == 11) {
                    updateSmsButton(2);
                } else {
                    updateSmsButton(1);
                }

            }
        });
    }


    /**
     * Left empty, so this screen applies nothing through this hook.
     */
    @Override
    public void setAppTheme() {

    }


    /**
     * Routes nine views to onClick; imv_check gets its own listener in handleVerifyCode instead.
     */
    private void bindClickListeners() {
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tv_password_login has no break and falls through to rl_finish, so both of them
            // simply close this activity.
            case R.id.tv_password_login://切换至密码登录
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_regist://注册
                startActivity(new Intent(QuickLoginActivity.this, RegistIdentifyPhoneActivity.class));
                break;
            case R.id.tv_forget://忘记密码
                Bundle bundle = new Bundle();
                // The flag type_find_password=true travels with the URL, which is taken from a
                // resource, to whatever screen the router opens.
                bundle.putBoolean("type_find_password", true);
                UrlRouter.openUrl(this, getResources().getString(R.string.find_password_url), bundle);
                break;
            case R.id.btn_qq:
                // When the qq_web resource is exactly "true", a web page opens instead. Otherwise,
                // support_sso_qq is parsed by Boolean.valueOf and negated, so "true" passes false
                // and any other text passes true.
                if (getString(R.string.qq_web).equals("true")) {
                    String url_qq_web = mContext.getString(R.string.qq_web_url);
                    UrlRouter.openUrl(mContext, url_qq_web, null);
                } else {
                    String support_sso_qq = getString(R.string.support_sso_qq);
                    // Kept in thirdPartyLogin so that onDestroy can release the most recent
                    // instance.
                    thirdPartyLogin = new ThirdPartyLogin(QQ.NAME, mContext, !Boolean.valueOf(support_sso_qq), QuickLoginActivity.this);
                    thirdPartyLogin.login();
                }
                break;
            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String url_weixin_web = mContext.getString(R.string.weixin_web_url);
                    UrlRouter.openUrl(mContext, url_weixin_web, null);
                } else {
                    // The native login needs the app named by wechat_package_name; without it a
                    // toast is shown and the method returns before any login object is created.
                    if (!LoginUtils.isAppInstalled(mContext, mContext.getString(R.string.wechat_package_name))) {
                        Toast.makeText(mContext, "" + mContext.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String support_sso_weixin = getString(R.string.support_sso_weixin);
                    thirdPartyLogin = new ThirdPartyLogin(Wechat.NAME, mContext, !Boolean.valueOf(support_sso_weixin), QuickLoginActivity.this);
                    thirdPartyLogin.login();
                }
                break;
            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String url_weibo_web = mContext.getString(R.string.weibo_web_url);
                    UrlRouter.openUrl(mContext, url_weibo_web, null);
                } else {
                    String support_sso_weibo = getString(R.string.support_sso_weibo);
                    thirdPartyLogin = new ThirdPartyLogin(SinaWeibo.NAME, mContext, !Boolean.valueOf(support_sso_weibo), QuickLoginActivity.this);
                    thirdPartyLogin.login();
                }
                break;
            case R.id.btn_sms://获取验证码
                sendSmsCode();
                break;
            case R.id.btn_login:
                submitLogin();
                break;

        }
    }


    /**
     * 手机登陆
     */
    private void submitLogin() {

        // Both inputs are trimmed. Only emptiness is checked here: the phone length and the
        // picture check are not checked again at this point.
        String phone = et_phone.getText().toString().trim();
        String smsCode = et_verify_code.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            Toast.makeText(mContext, "手机号不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(smsCode)) {
            Toast.makeText(mContext, "验证码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The form is locked before the request goes out; loginByPhone's callback unlocks it on an
        // error or a non-zero ret.
        setFormEnabled(false);
        loginByPhone(phone, smsCode);

    }


    /**
     * 通过手机登录
     *
     * @param phone    手机号
     * @param sms_code 短信验证码
     */
    private void loginByPhone(String phone, String sms_code) {
        ApiRequest<UsersEntity> apiRequest = new ApiRequest<>();
        JsonCallback<UsersEntity> loginCallback = new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(final UsersEntity usersEntity) {
                super.onSuccess(usersEntity);
                // The result is handled 1000 ms later on btn_login's handler, so the progress
                // animation stays visible for at least that long.
                btn_login.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (usersEntity != null) {
                            if (usersEntity.getRet() == 0) {
                                // Clears the old user, cookies, cached parent forum list and
                                // database user cache before saving the new user, so nothing from
                                // a previous account survives.
                                UserManager.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                DbManager.getInstance().clearUserCache();
                                UserDataEntity userDataEntity = usersEntity.getData();
                                UserManager.getInstance().saveUser(userDataEntity);

                                // The has_received value of the new user travels on the
                                // application bus before the screen finishes.
                                UserInfoEvent event = new UserInfoEvent();
                                event.setHasReceived(usersEntity.getData().getHas_received());
                                MyApplication.getBus().post(event);
                                finish();

                            } else {
                                // A non-zero ret only unlocks the form; this callback shows no
                                // message.
                                setFormEnabled(true);
                            }
                        }
                    }
                }, 1000);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();

            }

            @Override
            public void onError(Request call, Exception e, int id) {
                // Errors unlock the form at once, without the 1000 ms delay used for success, and
                // the base onError is not called.
                setFormEnabled(true);
            }
        };

        apiRequest.requestPhoneLogin(phone, sms_code, loginCallback);
    }


    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // The number must be non-empty and exactly 11 characters; the text is not trimmed here.
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            Toast.makeText(mContext, getResources().getString(R.string.mobile_num_no_full), Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays null when the picture check is off, so the server receives no check value.
        String check = null;
        // With the check on, only emptiness is tested here, unlike the watchers, which require
        // exactly 4 characters.
        if (openImageVerify == 1) {
            check = et_check.getText().toString();
            if (StringUtils.isEmpty(check)) {
                Toast.makeText(mContext, getResources().getString(R.string.check_verify_code), Toast.LENGTH_LONG).show();
                return;
            }
        }
        smsRequest.requestSmsCode(phone, check, new JsonCallback(){

            @Override
            public void onSuccess(Object ob) {
                handleSmsResult((SimpleReplyEntity) ob);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            // A helper called from onSuccess; only ret 0 starts the countdown, and any other ret
            // leaves the button as it was.
            public void handleSmsResult(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                try {
                    if (simpleReplyEntity.getRet() == 0) {
                        updateSmsButton(3);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 更新验证码按钮
     *
     * @param state 1 不可点击，2 可点击，3 已发送并开始倒计时
     */
    private void updateSmsButton(int state) {
        // The whole method is a no-op while timer exists, so typing during a countdown cannot
        // re-enable the button; values other than 1, 2 and 3 change nothing.
        if (timer == null) {
            switch (state) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // The label starts at 90 so it reads correctly before the first tick.
                    btn_sms.setText("(90)重新发送");
                    // startCountDown sets timer, so every later call is ignored until onFinish.
                    startCountDown();
                    break;
            }
        }
    }

    private void startCountDown() {
        // 90000 ms in total, ticking every 1000 ms. millisUntilFinished / 1000 truncates, so
        // 45600 ms left shows "(45)重新发送".
        timer = new CountDownTimer(90000, 1000L) {
            @Override
            public void onTick(final long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            @Override
            public void onFinish() {
                // Cleared before updateSmsButton(2); otherwise the timer guard would swallow that
                // call. After the countdown the button becomes clickable whatever the inputs then
                // hold.
                timer = null;
                updateSmsButton(2);
            }
        };
        timer.start();
    }


    /**
     * 点击登录时按钮状态
     *
     * @param enabled true 恢复可操作，false 显示加载并禁用输入
     */
    private void setFormEnabled(boolean enabled) {
        // btn_login, btn_sms, rl_finish and tv_password_login are not enabled or disabled here;
        // btn_login only has its progress changed.
        try {
            if (enabled) {
                // Progress 0 ends the endless animation and shows the normal label again.
                btn_login.setProgress(0);

                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                // Progress 1 starts the ENDLESS animation set up in init.
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        // Back closes the screen just as rl_finish does.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
        // Cancelling stops onTick from writing to btn_sms after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (thirdPartyLogin != null) {
            // Releases only the last ThirdPartyLogin created by a button click.
            thirdPartyLogin.release();
        }

    }


}
