/*
 * Runs the account-and-password login screen and its third-party login entry points, hosted by
 * LoginActivity or another activity. init waits for the app's base settings if they are not loaded
 * yet. initView and setupLoginPanel then read the fragment arguments, style the privacy checkbox,
 * show the enabled third-party buttons, bind listeners, and prefill from the login history, which
 * also feeds a popup of past accounts. A login tap goes through attemptLogin, an optional privacy
 * dialog, loginByAccount and requestLogin; its callbacks either store the returned user and close
 * the screen through finishAfterLogin, or re-enable the inputs and show the error. Third-party
 * authorization results arrive on the app bus in onEvent and go to thirdPartyLoginRequest, which
 * either finishes login or opens a phone-binding or profile-fill screen.
 */
package com.pelmevex.app27848.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.MyApplication;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.activity.LoginActivity;
import com.pelmevex.app27848.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app27848.activity.login.LoginSmsActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app27848.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app27848.js.system.SystemCookieUtil;
import com.pelmevex.app27848.wedgit.Button.VariableStateButton;
import com.pelmevex.app27848.wedgit.ClearableEditText;
import com.pelmevex.app27848.wedgit.WarningView;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.app27848.base.BaseFragment;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import shared.app.core.util.UserLoginHelper;
import com.pelmevex.app27848.util.ThirdPartyLogin;
import common.app.core.util.ImageStyler;
import common.app.core.util.AgreementOpener;
import shared.app.core.widget.dialog.PrivacyDialog;
import common.app.core.dialog.custom.CustomDialog;
import common.app.core.api.LoginApi;
import common.app.core.event.RefreshEvent;
import common.app.core.event.AccountRemovedEvent;
import common.base.core.config.AppConfig;
import common.base.core.device.BlackBoxHelper;
import lib.base.core.callback.HttpCallback;
import common.core.base.util.StatusBarUtils;
import common.base.core.util.UserInfoStorage;
import app.navigation.ActivityNavigator;
import com.pelmevex.app27848.util.AppSettings;
import common.base.core.util.setting.BaseSettingListener;
import shared.base.core.widget.dialog.ConfirmDialog;
import common.base.core.widget.dialog.DialogFactory;
import common.kit.http.HttpClient;
import com.pelmevex.app27848.util.UserManager;
import common.core.util.ActivityUtils;
import common.kit.util.tint.TintUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.Logger;
import common.kit.util.ResourceUtil;
import common.kit.util.StringUtils;
import common.kit.util.store.KeyValueStore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.warningview)
    public WarningView warningView;
    @BindView(R.id.username)
    public ClearableEditText etUserName;
    @BindView(R.id.password)
    public ClearableEditText etPassword;
    @BindView(R.id.btn_login)
    public VariableStateButton btnLogin;
    @BindView(R.id.btn_qq)
    public ImageView btnQq;
    @BindView(R.id.btn_weibo)
    public ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    public ImageView btnWeixin;
    @BindView(R.id.regist)
    public TextView tvRegister;
    @BindView(R.id.forget)
    public TextView tvForget;
    @BindView(R.id.tv_sms_login)
    public TextView tvSmsLogin;
    @BindView(R.id.ll_input_password)
    public LinearLayout llInputPassword;
    @BindView(R.id.ll_third)
    public LinearLayout llThird;
    /**
     * Toggle for the past-accounts popup. setupLoginPanel hides it when the history is empty, and
     * the delete handler hides it when the last entry is removed.
     */
    @BindView(R.id.rl_drop)
    public RelativeLayout rlDrop;
    /**
     * Heading above the third-party buttons. It is shown or hidden together with llThird, based on
     * the has_qq, has_weixin and has_weibo resources.
     */
    @BindView(R.id.con)
    public RelativeLayout rlThirdloginTip;
    @BindView(R.id.image_dropdown)
    public ImageView imageDropdown;
    @BindView(R.id.giv_bg)
    public ImageView givBg;
    @BindView(R.id.linear_name)
    public LinearLayout linearName;

    /**
     * Built by showAccountDropDown only when there is login history. It stays null otherwise,
     * which is why the rl_drop case checks it before use.
     */
    private PopupWindow dropDownPopup;
    /**
     * Created in setupLoginPanel. loginByAccount shows it, and every requestLogin outcome
     * dismisses it, so it must exist before any account login starts.
     */
    private ProgressDialog loginDialog;
    /**
     * Starts false. The first ordinary login error shows a Snackbar and sets this to true, so each
     * later error shows the SMS-suggestion dialog instead. It only ever moves from false to true.
     */
    private boolean loginFailureShown = false;
    /**
     * Created lazily and reused by showLoginFailDialog across failures.
     */
    private Custom2btnDialog loginFailDialog;
    private ConfirmDialog confirmDialog;
    /**
     * When true, setupLoginPanel prefills the first history entry. Read from the fill_account
     * argument, default true.
     */
    private boolean fillAccount = true;
    /**
     * These underline views exist only in the style "1" layout and stay null in the other one. For
     * that reason the focus listeners that recolour them are attached only for style "1".
     */
    public View usernameUnderline, passwordUnderline;
    private boolean canStPrivacy = false;//是否显示隐私政策
    /**
     * Written by getLayoutId. "1" selects the no-background layout, untinted privacy icons and the
     * topic-style arrow icons. The popup dismiss listener, checkPrivacyThenLogin and onClick all
     * read this field.
     */
    private String loginStyle;
    @BindView(R.id.iv_select_privacy_login)
    public ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    public TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    public VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    public VariableStateButton tvService;
    /**
     * Consent state of the privacy checkbox. When canStPrivacy is true, each login path asks
     * through PrivacyDialog first if this is false. Both the checkbox toggle in onClick and
     * acceptance in checkPrivacyThenLogin set it.
     */
    private boolean privacyAgreed = false;

    /**
     * Shown while the third-party login request runs. onAfter of that request dismisses it.
     */
    private ProgressDialog thirdLoginDialog;

    /**
     * Created once by onEvent and reused, so repeated events re-show the same toast instead of
     * stacking new ones. The third-party request's onAfter cancels it.
     */
    private Toast toast;

    /**
     * Receives third-party authorization results posted on the app bus; initView registers this
     * fragment and onDestroy unregisters it. Only events whose from type is "from_login" are
     * handled, so authorizations started elsewhere are ignored. The open id, union id and user
     * name go unchanged into the login request.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String thirdLoginPlatType = event.getThirdLoginPlatType();
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            String username = event.getUsername();
            Logger.e("Webview_ThirdWebLoginEvent", "type: " + thirdLoginPlatType + "; etUserName: " + username);
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            thirdPartyLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, username);
        }
    }

    @Override
    public int getLayoutId() {
        // Storing the style in the field is a side effect of choosing the layout. Later code reads
        // the field, so it must be set before any of it runs.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    @Override
    public void init() {
        // The view setup needs the base settings (forget-password flag, hint type, bind-phone
        // mode). If they are missing, the content is hidden behind a loading view and initView
        // runs only when the request answers. isSuccess is not checked, so initView also runs
        // after a failed request.
        if (AppSettings.getInstance().isBaseSettingLoaded()) {
            initView();
        } else {
            // The loading view's click leaves through finishAfterLogin. The status-bar height is
            // passed along with the listener.
            loadingView.showLoading(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAfterLogin();
                }
            }, StatusBarUtils.getStatusBarHeight(getActivity()));
            loadingView.setContentVisible(false);
            AppSettings.getInstance().requestBaseSetting(new BaseSettingListener() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    loadingView.dismissLoadingView();
                    loadingView.showContent();
                    initView();
                }
            });
        }
    }

    /**
     * Registers on the app bus so onEvent can receive third-party results. Everything from
     * setupLoginPanel onward runs only when arguments were supplied, so a fragment built with
     * newInstance(null) gets no listeners bound and no dialogs created.
     */
    private void initView() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            // Only the style "1" layout has these underline views.
            usernameUnderline = rootView.findViewById(R.id.v_edit_username);
            passwordUnderline = rootView.findViewById(R.id.v_edit_pwd);
        }
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            // In the other style, the unchecked icon is tinted white through TintUtils.
            iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }

        if (getArguments() != null) {
            // Defaults: fill_account true, username empty, canStPrivacy true.
            fillAccount = getArguments().getBoolean("fill_account", true);
            String userName = getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The same supportsOneClickLogin check in onClick decides whether tv_sms_login swaps
            // fragments or opens LoginSmsActivity, so this label matches the action.
            if (ActivityNavigator.supportsOneClickLogin(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            setupLoginPanel();
            ImageStyler.applyBackground(givBg);
            // Runs after setupLoginPanel, so a username argument overrides the history prefill. It
            // also wipes any password that prefill entered, so a saved password is never paired
            // with this name.
            if (!StringUtils.isEmpty(userName)) {
                etUserName.setText(userName);
                etUserName.setSelection(userName.length());
                etPassword.setText("");
            }

            // canStPrivacy defaults to true, so the checkbox shows unless the caller passes false.
            // When it is hidden, privacyAgreed stays false, but no login path then checks it.
            if (canStPrivacy) {
                tvDescPrivacy.setText("阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();
        }
    }

    /**
     * Called once in setupLoginPanel and after every edit of either field. Only clickability
     * changes, not enabled state. For example, username "a" with an empty password leaves the
     * button unclickable. Untrimmed text is tested here while attemptLogin trims, so input made
     * only of spaces makes the button clickable and then fails validation with a warning.
     */
    private void updateLoginButtonState() {
        String usernameCur = etUserName.getText().toString();
        String passwordCur = etPassword.getText().toString();
        if (StringUtils.isEmpty(usernameCur) || StringUtils.isEmpty(passwordCur)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }

    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);

        // Any editor action on the password field submits the form. Returning false leaves the
        // event unconsumed.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                attemptLogin();
                return false;
            }
        });
        // Clearing the username also clears the password, so a password filled from history does
        // not stay under a different or empty name.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for typing: an emptied username empties the password too.
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                updateLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Focus colours are attached only for style "1", because the underline fields are null in
        // the other layout.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }

                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Checks run in a fixed order: empty username, then empty password, then privacy consent.
     * Trimmed text is validated, but the untrimmed field text is sent. Without consent, the whole
     * login is deferred to checkPrivacyThenLogin, which repeats the intercept check on acceptance.
     * If interceptLogin returns true, login stops and the inputs stay enabled.
     */
    private void attemptLogin() {
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (canStPrivacy && !privacyAgreed) {
            checkPrivacyThenLogin("account");
        } else {
            if (!UserLoginHelper.interceptLogin(mContext, username)) {
                // Inputs stay disabled until a requestLogin callback re-enables them or the screen
                // closes.
                setInputsEnabled(false);
                loginByAccount(etUserName.getText().toString(), etPassword.getText().toString());
            }
        }
    }

    /**
     * Opens MainTabActivity when ActivityUtils.shouldStartMain allows it, then closes the host:
     * LoginActivity through its finishActivity, any other activity through finish. When the
     * fragment is no longer added, nothing is closed. Exceptions are printed and not rethrown.
     */
    private void finishAfterLogin() {
        try {
            if (ActivityUtils.shouldStartMain()) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                startActivity(intent);
            }
            if (isAdded()) {
                //先finish当前LoginActivity
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the device black-box value, logs it, shows the progress dialog and sends the
     * request. This depends on setupLoginPanel having created loginDialog.
     */
    private void loginByAccount(String userName, String password) {
        String blackBox = BlackBoxHelper.getBlackBox(getContext());
        Logger.e("LoginFragment", blackBox);
        loginDialog.show();
        requestLogin(userName, password, blackBox);
    }

    /**
     * Creates both progress dialogs first, because every later login path shows or dismisses them.
     */
    private void setupLoginPanel() {
        thirdLoginDialog = DialogFactory.createProgressDialog(mContext);
        thirdLoginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        thirdLoginDialog.setMessage("授权成功，正在登录...");
        loginDialog = DialogFactory.createProgressDialog(mContext);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("登录中...");
        if (getActivity() != null) {
            // Keeps the soft keyboard hidden when the screen opens.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        if (ActivityNavigator.isForgetPasswordEnabled(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each third-party button follows its own boolean resource. If none is enabled, the
        // heading and the button row are hidden together.
        boolean hasQq = ResourceUtil.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtil.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtil.getBoolean(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        // Listeners are bound before the history prefill below calls setText. The text watchers
        // therefore fire for those calls and refresh the login button again after this first
        // update.
        bindListeners();
        updateLoginButtonState();
        // Drops the signed-in user's own record so the list offers only other accounts. The loop
        // keeps the last matching index, and only that one entry is removed. Example: uids [7, 9,
        // 7] with current uid 7 give currentPosition 2, leaving [7, 9].
        final List<UserLoginEntity> entities = UserLoginHelper.getLoginHistory();
        if (UserManager.getInstance().isLogin()) {//判断当前登录用户是否已经有登录记录，有则删除
            int currentPosition = -1;
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getUid() == UserManager.getInstance().getUid()) {
                    currentPosition = i;
                }
            }
            if (currentPosition >= 0) {
                entities.remove(currentPosition);
            }
        }
        // Only the first entry is prefilled. If UserLoginHelper reports its login as expired, just
        // the name is filled and the password stays empty. A null decoded password is set as is,
        // but the cursor is moved only when it is non-null.
        if (entities != null && entities.size() > 0) {
            if (fillAccount) {
                UserLoginEntity userLoginEntity = entities.get(0);
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (UserLoginHelper.isLoginExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
            }
            // The popup receives this same list object, so removals there also change the list
            // used here.
            showAccountDropDown(entities);
        } else {
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the history popup once. The adapter, both click handlers and the remove call all
     * share the same entities instance, so removing an item shifts the positions of every later
     * entry for all of them.
     */
    private void showAccountDropDown(final List<UserLoginEntity> entities) {
        final LoginDropDownAdapter loginDropDownAdapter = new LoginDropDownAdapter(mContext, entities);
        View dropDownView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = (ListView) dropDownView.findViewById(R.id.id_list_dir);
        listView.setAdapter(loginDropDownAdapter);
        loginDropDownAdapter.setOnItemClickListener(new LoginDropDownAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Fills the chosen account the same way as the initial prefill. When the login has
                // expired, it also shows a notice dialog asking the user to sign in again.
                UserLoginEntity userLoginEntity = entities.get(pos);
                //填入帐号信息
                etUserName.setText(userLoginEntity.getUserName());
                etUserName.setSelection(userLoginEntity.getUserName().length());
                if (UserLoginHelper.isLoginExpired(userLoginEntity.getUid())) {
                    etPassword.setText("");
                    CustomDialog dialog = CustomDialog.create(mContext);
                    dialog.withTitle("安全提示").withContent("账号信息已失效，请重新登录").withContentColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content)).withConfirmText("确定").withConfirmColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(userLoginEntity.getDecodeUserPassword());
                    if (userLoginEntity.getDecodeUserPassword() != null) {
                        etPassword.setSelection(userLoginEntity.getDecodeUserPassword().length());
                    }
                }
                //收起PopView
                dropDownPopup.dismiss();
            }
        });
        // Asks for confirmation first. On confirm, the fields are cleared if the deleted name is
        // currently typed, AccountRemovedEvent is posted with the uid, the stored record is
        // deleted and the item is removed. The uid is read twice before remove(pos), because
        // afterwards pos points at a different entry.
        loginDropDownAdapter.setOnItemLongClickListener(new LoginDropDownAdapter.ItemLongClickListener() {
            @Override
            public void onItemLongClick(int pos) {
                final String userName = entities.get(pos).getUserName();
                Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
                deleteDialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                deleteDialog.getContentTextView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                deleteDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getConfirmButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        //通知帐号已删除
                        AccountRemovedEvent accountRemovedEvent = new AccountRemovedEvent();
                        accountRemovedEvent.setUid(entities.get(pos).getUid());
                        MyApplication.getBus().post(accountRemovedEvent);

                        UserLoginHelper.deleteLoginRecord(entities.get(pos).getUid());
                        // The popup closes right after the removal, and the height chosen when it
                        // was built is not recomputed. When the last entry goes, the toggle is
                        // hidden as well.
                        entities.remove(pos);
                        dropDownPopup.dismiss();
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts get a fixed height of 200 dp so the list scrolls; fewer wrap
        // their content. Example: five entries give 200 dp and four wrap. The last argument makes
        // the popup focusable, so it takes the back key.
        if (entities.size() > 4) {
            dropDownPopup = new PopupWindow(dropDownView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 200), true);
        } else {
            dropDownPopup = new PopupWindow(dropDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        dropDownPopup.setTouchable(true);//PopView可点击
        dropDownPopup.setOutsideTouchable(true);//外部可点击
        // On older Android versions a PopupWindow needs a background drawable before outside
        // touches can dismiss it. The ColorDrawable set next replaces this one.
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());

        ColorDrawable colorDrawable = new ColorDrawable(0xc6c2c2);
        dropDownPopup.setBackgroundDrawable(colorDrawable);

        // Resets the arrow to its collapsed icon whenever the popup closes, whether from an item
        // pick, a delete or an outside tap. The rl_drop case sets the expanded icon when showing
        // it.
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * initView reads fill_account, username and canStPrivacy from this bundle. The tv_sms_login
     * case later writes comeType into the same bundle and passes it on.
     */
    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts username, encoded password, black-box value and encode=1 to LoginApi.login. Both
     * server-answer paths do their work 1000 ms later on btnLogin's handler, so the progress
     * dialog stays up for that second.
     */
    private void requestLogin(final String userName, final String password, final String blackBox) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        // Base64.DEFAULT encodes the platform-charset bytes and appends a newline. Example: "abc"
        // becomes "YWJj" followed by a line break.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("black_box", blackBox);
        map.put("encode", 1);
        HttpClient.getInstance().create(LoginApi.class)
                .login(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(final BaseEntity<UserDataEntity> entity) {
                // The is_logined flag is written right away, before the delayed work runs.
                KeyValueStore.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Saves the returned user, points AppConfig at the current uid, and
                            // clears the settings cache and web cookies before the history
                            // bookkeeping.
                            UserDataEntity data = entity.getData();
                            UserInfoStorage.saveLoginInfo(mContext, data, "password");
                            AppConfig.getInstance().setUserId(String.valueOf(UserManager.getInstance().getUid()));
                            AppSettings.getInstance().clearCache();
                            SystemCookieUtil.removeCookie();

                            // When UserManager reports a logged-in user here,
                            // UserLoginHelper.logout runs first. Its success and failure callbacks
                            // both do the same bookkeeping, so the login completes either way.
                            // saveLoginType gets null on this path, while the third-party path
                            // passes its platform type.
                            if (UserManager.getInstance().isLogin()) {
                                UserLoginHelper.logout(new UserLoginHelper.LoginResultListener() {
                                    @Override
                                    public void onSuccess() {
                                        UserLoginHelper.saveLoginType(null, data.getUser_id());
                                        // Gets the untrimmed field password as typed, not the
                                        // encoded form sent to the server.
                                        UserLoginHelper.saveLoginRecord(data, password);
                                        UserLoginHelper.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());

                                        // The dialog is dismissed before finishAfterLogin, so it
                                        // is not left attached to the finishing activity.
                                        loginDialog.dismiss();
                                        finishAfterLogin();
                                    }

                                    @Override
                                    public void onFailure(String message) {
                                        UserLoginHelper.saveLoginRecord(data, password);
                                        UserLoginHelper.saveLoginType(null, data.getUser_id());
                                        UserLoginHelper.updateUserData(data);
                                        LoginActivity.getImAccount(false, data.getUser_id());

                                        loginDialog.dismiss();
                                        finishAfterLogin();
                                    }

                                    @Override
                                    public void onStart() {
                                    }
                                });
                            } else {
                                UserLoginHelper.saveLoginRecord(data, password);
                                UserLoginHelper.saveLoginType(null, data.getUser_id());
                                UserLoginHelper.updateUserData(data);
                                LoginActivity.getImAccount(false, data.getUser_id());

                                loginDialog.dismiss();
                                finishAfterLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {
                // Handles a server answer with a non-success ret. Codes 4 and 5 only restore the
                // inputs and dismiss the dialog, without showing a message here. Any other code
                // shows the server text.
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (entity.getRet() == 4) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else if (entity.getRet() == 5) {
                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            } else {
                                // The first ordinary failure in this fragment's life shows a
                                // centred Snackbar, and every later one opens the dialog
                                // suggesting SMS login.
                                if (loginFailureShown){
                                    showLoginFailDialog(entity.getText());
                                }else {
                                    Snackbar snackbar = Snackbar.make(btnLogin,"" + entity.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarGravity(snackbar,Gravity.CENTER);
                                    snackbar.show();
                                    loginFailureShown = true;
                                }

                                setInputsEnabled(true);
                                loginDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1000);
            }

            // Handles a transport failure. Inputs come back at once, without the one-second delay,
            // and a toast shows the numeric code.
            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                setInputsEnabled(true);
                loginDialog.dismiss();
                String message = "onFail:" + code;
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Toggles the two fields, the register and forget links and the three third-party buttons
     * together. btnLogin is not touched; its clickability comes only from updateLoginButtonState.
     * Exceptions are printed and swallowed.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the message by finding the Material snackbar_text view inside the Snackbar layout.
     */
    private void setSnackbarGravity(Snackbar snackbar, int gravity) {
        View snackbarview = snackbar.getView();
        TextView tv = (TextView) snackbarview.findViewById(R.id.snackbar_text);
        tv.setGravity(gravity);
    }

    /**
     * Hint type 0 uses the account hint, and any other value uses the no-phone hint. This also
     * makes the SMS entry visible.
     */
    private void updateAccountHint() {
        if (AppSettings.getInstance().getLoginHintType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * The dialog is reused, but both button listeners are set again on each call and replace the
     * previous ones. Confirm opens LoginSmsActivity without closing this screen.
     */
    private void showLoginFailDialog(String errorMessage) {
        if (loginFailDialog == null) {
            loginFailDialog = new Custom2btnDialog(mContext);
        }
        loginFailDialog.showInfo("登录失败，尝试短信快捷登录\n" + errorMessage, "确定", "取消");
        loginFailDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFailDialog.dismiss();
            }
        });
        loginFailDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                loginFailDialog.dismiss();
            }
        });
    }

    /**
     * On acceptance, the callback marks consent, shows the checked icon for the current style,
     * then resumes the deferred action. "qq", "weibo" and "wechat" start that platform's login,
     * and any other value (attemptLogin passes "account") repeats the intercept check and the
     * account login. Returning null is how this Java code implements Function0<Unit>.
     */
    private void checkPrivacyThenLogin(String loginType) {
        new PrivacyDialog(mContext).show(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                privacyAgreed = true;

                if ("1".equals(loginStyle)) {
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                }

                if (loginType.equals("qq")) {
                    ThirdPartyLogin.loginQq(mContext, getActivity(), true);
                } else if (loginType.equals("weibo")) {
                    ThirdPartyLogin.loginWeibo(mContext, getActivity(), true);
                } else if (loginType.equals("wechat")) {
                    ThirdPartyLogin.loginWechat(mContext, getActivity(), true);
                } else {
                    if (!UserLoginHelper.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                        setInputsEnabled(false);
                        loginByAccount(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }

    /**
     * Single entry point from onEvent; it forwards all four values unchanged.
     */
    private void thirdPartyLogin(final String type, final String openid, final String unionId, final String username) {
        thirdPartyLoginRequest(type, openid, unionId, username);
    }

    /**
     * Disables the inputs and shows the authorization dialog unless it is already showing, then
     * posts platform type, open id, union id and nickname to LoginApi.thirdPartyLogin. Restoring
     * the inputs and the dialog is left to onAfter.
     */
    private void thirdPartyLoginRequest(final String type, final String openid, final String unionId, final String username) {
        setInputsEnabled(false);
        if (null != thirdLoginDialog && !thirdLoginDialog.isShowing()) {
            thirdLoginDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", type);
        map.put("openId", openid);
        map.put("unionId", unionId);
        map.put("nickname", username);
        HttpClient.getInstance().create(LoginApi.class).thirdPartyLogin(map).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                try {
                    // Inside onSuc, only ret 0 counts as success; other values fall through with
                    // no action here. Caches, cookies, the cached forum order and the previous
                    // user info are cleared before the new user is saved. The screen then closes
                    // and a RefreshEvent is posted on the app bus.
                    if (entity.getRet() == 0) {
                        AppSettings.getInstance().clearCache();
                        SystemCookieUtil.removeCookie();
                        //清除缓存的版块顺序
                        MyApplication.getParentForumsList().clear();

                        UserManager.getInstance().clearUserInfo();
                        final UserDataEntity data = entity.getData();
                        UserLoginHelper.saveLoginType(type, data.getUser_id());
                        UserManager.getInstance().saveUser(data);
                        finishAfterLogin();
                        RefreshEvent refreshEvent = new RefreshEvent();
                        MyApplication.getBus().post(refreshEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                String message = "onOtherRet:" + code;
                // ret 1008 continues to a follow-up screen. Bind-phone mode 1 opens
                // ThirdLoginBindPhoneActivity; any other mode opens ThirdLoginFillUserInfoActivity
                // with comeType "phone". Both receive the open id, type, union id and the nickname
                // from the server data. Other codes are ignored.
                if (entity.getRet() == 1008) {
                    String userDefaultName = entity.getData().getNickname();
                    Intent intent;
                    if (AppSettings.getInstance().getThirdBindPhoneMode() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openid);
                    intent.putExtra("third_login_type", type);
                    intent.putExtra("third_login_username", userDefaultName);
                    intent.putExtra("third_login_unionId", unionId);

                    Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }


            @Override
            public void onFail(retrofit2.Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int code) {
                // Shows only the numeric failure code. The inputs and the dialog come back in
                // onAfter.
                String message = "onFail:" + code;
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                try {
                    setInputsEnabled(true);
                    if (null != thirdLoginDialog && thirdLoginDialog.isShowing()) {
                        thirdLoginDialog.dismiss();
                    }
                    // toast is non-null here because the only caller chain starts in onEvent,
                    // which creates it before the request.
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.tv_privacy, R.id.tv_service, R.id.rl_finish, R.id.iv_select_privacy_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null) {
                    // Closing hands control to the activity's back handling rather than finishing
                    // directly.
                    getActivity().onBackPressed();
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.regist:
                // If interceptRegister returns true, the register page is not opened.
                if (!UserLoginHelper.interceptRegister(mContext)) {
                    AgreementOpener.openRegister(mContext);
                }
                break;
            case R.id.forget:
                ActivityNavigator.openForgetPassword(mContext);
                break;
            case R.id.tv_privacy:
                AgreementOpener.openPrivacy(mContext);
                break;

            case R.id.tv_service:
                AgreementOpener.openService(mContext);
                break;

            case R.id.iv_select_privacy_login:
                // Flips consent and swaps the checkbox icon, using the tinted white variant
                // outside style "1".
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(TintUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;

            case R.id.tv_sms_login:
                // With one-click support, comeType "pwd" is added to the same argument bundle and
                // a OneClickLoginFragment replaces this fragment. Otherwise LoginSmsActivity opens
                // and the host activity closes.
                if (ActivityNavigator.supportsOneClickLogin(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class));
                    if (getActivity() != null && getActivity() instanceof LoginActivity) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;

            case R.id.rl_drop:
                Logger.e("linear_dropdown", "linear_dropdown");
                // dropDownPopup is null when there was no history at setup. It is shown 15 dp
                // below the username field with the expanded arrow, and its dismiss listener
                // restores the collapsed arrow.
                if (dropDownPopup != null) {
                    if (dropDownPopup.isShowing()) {
                        dropDownPopup.dismiss();
                    } else {
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtils.dp2px(mContext, 15));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    }
                }
                break;

            case R.id.btn_qq:
                // Each third-party button follows the same rule: when consent is required and
                // missing, PrivacyDialog runs first and starts that platform's login on
                // acceptance.
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThenLogin("qq");
                } else {
                    ThirdPartyLogin.loginQq(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThenLogin("wechat");
                } else {
                    ThirdPartyLogin.loginWechat(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThenLogin("weibo");
                } else {
                    ThirdPartyLogin.loginWeibo(mContext, getActivity(), true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Unregisters from the app bus that initView registered on, so onEvent stops receiving events
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
