package com.pelmevex.app27848.activity.My;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.util.UserManager;

/** One's own profile details (no extras); the profile area is not in this build yet: it shows the user name. */
public class PersonDetailActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        TextView name = new TextView(this);
        name.setText(UserManager.getInstance().getUserName());
        setContentView(name);
    }
}
