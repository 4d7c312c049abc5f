/*
 * Lets the user type a name and returns it as a ContactsDetailEntity with only the nickname set.
 * navToActivityFromForum stores the caller's callback in a static field before starting the
 * screen. The finish tap delivers the callback once, clears it and closes the screen.
 */
package com.pelmevex.app27848.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;

import lib.base.common.callback.data.DataCallback;

/**
 * Pick someone to @-mention: the name typed here is handed back as the contact.
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * This field is static so the callback can pass from the caller to the activity instance
     * created by startActivity. If the screen is closed without confirming, the callback stays
     * here until the next launch overwrites it.
     */
    private static DataCallback<ContactsDetailEntity> mCallBack;
    public EditText etName;
    public TextView tvFinish;

    public static void navToActivityFromForum(Activity activity, DataCallback<ContactsDetailEntity> callBack) {
        mCallBack = callBack;
        activity.startActivity(new Intent(activity, SelectContactsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        etName = new EditText(this);
        etName.setHint(R.string.composer_contact_hint);
        tvFinish = new TextView(this);
        tvFinish.setText(R.string.composer_finish);
        tvFinish.setOnClickListener(v -> {
            String name = etName.getText().toString().trim();
            // Blank or whitespace-only input does nothing, and the screen stays open.
            if (name.isEmpty()) {
                return;
            }
            ContactsDetailEntity contact = new ContactsDetailEntity();
            contact.setNickname(name);
            if (mCallBack != null) {
                mCallBack.getData(contact);
                // Clearing the field after delivery means the callback fires at most once and is
                // not kept after the screen ends.
                mCallBack = null;
            }
            finish();
        });
        // The finish text is added before the input, so it appears above the field.
        content.addView(tvFinish);
        content.addView(etName);
        setContentView(content);
    }
}
