/*
 * Shows the logged-in user's name from UserManager in tv_account, and dismisses the base loading
 * view straight away since nothing is fetched.
 */
package com.pelmevex.app27848.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.util.UserManager;

/**
 * 账号管理: the account logged in now.
 */
public class ManagerAccountActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_manager_account);
        mLoadingView.dismissLoadingView();
        TextView tv_account = findViewById(R.id.tv_account);
        // The name is read once at creation; an account change while this screen is open does not
        // show here.
        tv_account.setText(UserManager.getInstance().getUserName());
    }

    @Override
    public void setAppTheme() {
    }
}
