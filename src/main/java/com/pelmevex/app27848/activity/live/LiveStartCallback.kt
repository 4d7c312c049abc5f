/*
 * On each tick, posts message 100 to the activity's handler unless the activity is paused.
 */
package com.pelmevex.app27848.activity.live

import common.module.core.util.live.TickCallback

class LiveStartCallback(private val activity: StartLiveActivity) :
  TickCallback {

  override fun onTick() {
    if (activity.isPaused) {
      return
    }
    activity.handler.sendEmptyMessage(100)
  }
}
