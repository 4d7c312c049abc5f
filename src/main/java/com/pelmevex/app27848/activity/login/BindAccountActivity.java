/*
 * Signs in with a user name and password while carrying the third-party login type, open id and
 * union id from the launching intent, so that the server can link that third-party identity to the
 * account. init wires the back and login buttons. bind checks both fields, builds the request map
 * and, on success, stores the returned user data before opening the main tabs. Any other server
 * reply shows the server's text in the warning view and keeps the user on this screen.
 */
package com.pelmevex.app27848.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.EditText;

import com.pelmevex.app27848.MainTabActivity;
import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.base.retrofit.BaseEntity;
import com.pelmevex.app27848.wedgit.WarningView;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import common.app.core.api.LoginApi;
import common.base.core.util.UserInfoStorage;
import common.kit.http.HttpClient;
import common.kit.util.StringUtils;
import lib.base.core.callback.HttpCallback;
import shared.app.core.util.UserLoginHelper;

/** Binds a third-party account (extras third_login_*) to an existing account by logging in with it. */
public class BindAccountActivity extends BaseActivity {
    private EditText etUsername;
    private EditText etPassword;
    private WarningView warningView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        etUsername = findViewById(R.id.username);
        etPassword = findViewById(R.id.password);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.btn_login).setOnClickListener(v -> bind());
    }

    private void bind() {
        // Both inputs are trimmed, so a field holding only spaces counts as empty and is refused
        // before any request is sent.
        final String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
            return;
        }
        // The three extras are read at click time rather than in init. An absent extra is put into
        // the map as a null value.
        final String type = getIntent().getStringExtra("third_login_type");
        final String openId = getIntent().getStringExtra("third_login_open_id");
        final String unionId = getIntent().getStringExtra("third_login_unionId");
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        // The password is sent as Base64 of its platform-default-charset bytes, and "encode" set
        // to 1 flags that. For example, "abc" becomes "YWJj" plus the trailing newline that
        // Base64.DEFAULT appends.
        params.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        params.put("encode", 1);
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        HttpClient.getInstance().create(LoginApi.class).login(params).enqueue(new HttpCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity data = entity.getData();
                // The same returned data goes to three stores in turn: the login info with its
                // type, the third-party link with both ids, and the general user data.
                UserInfoStorage.saveLoginInfo(mContext, data, type);
                UserLoginHelper.saveThirdLoginInfo(data, type, openId, unionId);
                UserLoginHelper.updateUserData(data);
                Intent intent = new Intent(mContext, MainTabActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a main-tab instance already in the task and
                // drops the screens above it. finish then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                warningView.showWarning(entity.getText());
            }
        });
    }

    @Override
    public void setAppTheme() {
    }
}
