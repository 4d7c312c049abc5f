/*
 * Shows a static guide page whose only behavior is a back button that finishes the activity;
 * setAppTheme is overridden with an empty body.
 */
package com.pelmevex.app27848.activity.My

import android.os.Bundle
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityPersonInfoGuideBinding

class PersonInfoGuideActivity : BaseActivity() {
    private val binding: ActivityPersonInfoGuideBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }
}
