package com.pelmevex.app27848.activity.My;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;

/**
 * Editing one's own profile (extra type: 2 the dating data, 3 the dating photos, none all). The
 * editing area is not in this build yet: the screen shows its layout only.
 */
public class EditPersonInfoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_person_info);
    }
}
