/*
 * Handles the server reply to ending a live session, and every branch does nothing when built with
 * stopping true. With stopping false, a success stops streaming and music, packs a summary from
 * the activity's views and the response, and opens LiveFinishActivity. Other return codes and
 * failures only stop streaming and finish the activity.
 */
package com.pelmevex.app27848.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app27848.entity.live.LiveEntity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import shared.client.app.util.live.LiveConfig
import shared.client.app.util.live.MusicController
import lib.base.core.callback.HttpCallback
import retrofit2.Call

class LiveEndRequestCallback(private val stopping: Boolean, private val activity: StartLiveActivity) :
  HttpCallback<BaseEntity<LiveEntity>>() {
  override fun onSuc(response: BaseEntity<LiveEntity>?) {
    if (!stopping) {
      // 结束
      try {
        // The flag is set before streaming stops; any exception in this block is printed and the
        // activity stays open.
        activity.isLiveFinished = true
        LiveConfig.stopStreaming()
        if (MusicController.instance.isPlaying()) {
          MusicController.instance.stop()
        }
        val bundle = Bundle()
        val avatar = activity.liveBean?.getData()?.getUser()?.getAvatar()
        bundle.putString("avatar", avatar)
        bundle.putString("duration", activity.duration)
        bundle.putString("hot", activity.binding.liveInfo.hotLayout.tvHot.text.toString() + "")
        // The viewer label loses its 观看 suffix, so "120观看" is sent as "120".
        bundle.putString("look", activity.binding.liveInfo.tvLookNum.text.toString().replace("观看", ""))
        val gift_num = response?.getData()?.getGift_num()
        // A missing gift count is sent as "0".
        bundle.putString("gift", gift_num ?: "0")
        val live_num = response?.getData()?.getLive_num()
        bundle.putString("num", "$live_num")
        val intent =
          Intent(activity, LiveFinishActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
        activity.finish()
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    if (!stopping) {
      // 结束
      LiveConfig.stopStreaming()
      activity.finish()
    }
  }

  override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, code: Int) {
    if (!stopping) {
      LiveConfig.stopStreaming()
      activity.finish()
    }
  }

  override fun onAfter() {
  }
}
