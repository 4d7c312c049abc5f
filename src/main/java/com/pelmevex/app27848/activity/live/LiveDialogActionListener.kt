/*
 * Dismisses the dialog, then acts on its action key. "living" and "closelive" mark the activity as
 * closing and call stopLive with true or false respectively, and "location" leaves for settings;
 * unknown keys only dismiss.
 */
package com.pelmevex.app27848.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

/**
 * 直播弹窗点击监听
 */
class LiveDialogActionListener(
  private val dialog: Custom2btnDialog,
  private val action: String,
  private val activity: StartLiveActivity
) : View.OnClickListener {
  override fun onClick(v: View?) {
    dialog.dismiss()
    when (action) {
      // 直播中-退出
      "living" -> {
        activity.isClosing = true
        activity.stopLive(true)
      }
      // 直播中-关闭直播
      "closelive" -> {
        activity.isClosing = true
        activity.stopLive(false)
      }
      "location" -> {
        // Opens the system location settings page.
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
      }
    }
  }
}
