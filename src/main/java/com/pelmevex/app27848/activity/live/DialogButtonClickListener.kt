/*
 * Handles a click from a two-button dialog by dismissing it and then acting on the action key:
 * "music" turns background music off, "living" finishes the activity, and any other key only
 * dismisses.
 */
package com.pelmevex.app27848.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import shared.client.app.util.live.LiveConfig
import shared.client.app.util.live.MusicController

/**
 * 2个按钮的点击监听
 */
class DialogButtonClickListener(
  private val dialog: Custom2btnDialog, private val action: String,
  private val activity: StartLiveActivity
) : View.OnClickListener {

  override fun onClick(v: View?) {
    dialog.dismiss()
    when (action) {
      "music" -> {
        MusicController.instance.stop()
        // Playback is stopped first either way; the activity's music state and bars are cleared
        // only if closeMusic reports success, otherwise a toast appears and the state stays.
        if (LiveConfig.closeMusic()) {
          activity.isPlayingMusic = false
          activity.isMusicClosed = true
          activity.binding.musicBar.visibility = View.GONE
          activity.binding.musicInfo.visibility = View.GONE
          activity.selectedMusic = null
          activity.selectedMusicName = null
        } else {
          Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
        }
      }
      //直播中退出
      "living" -> {
        activity.finish()
      }
    }
  }
}
