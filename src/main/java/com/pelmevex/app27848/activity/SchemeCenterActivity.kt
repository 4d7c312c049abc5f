/*
 * Handles links that open the app from outside. If MainTabActivity is already in the stack, the
 * link goes straight to UrlRouter; otherwise StartActivity is launched with the same data Uri.
 * This activity finishes in both cases.
 */
package com.pelmevex.app27848.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.pelmevex.app27848.MainTabActivity

import common.app.core.router.UrlRouter
import common.core.util.ActivityUtils

/**
 * @Description : 外链打开app统一处理中心
 */
class SchemeCenterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ActivityUtils.isActivityInStack(MainTabActivity::class.java)) {//判断mainactivity在否在栈中
            // The template turns a null intent.data into the string "null" before it reaches the
            // router.
            UrlRouter.openUrl(this, "${intent.data}", false)
        } else {//冷启动
            val intent = Intent(this, StartActivity::class.java)
            intent.data = this.intent.data//把外链传递给开屏页面
            startActivity(intent)
        }
        // Called in both branches, so this screen never stays in the back stack.
        finish()
    }
}
