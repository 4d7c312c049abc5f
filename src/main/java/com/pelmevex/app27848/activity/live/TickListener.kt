/*
 * On each tick, unless the activity is finished, sends empty message 100 to its handler.
 */
package com.pelmevex.app27848.activity.live

import common.module.core.util.live.TickCallback

class TickListener(private val activity: LookLiveActivity) : TickCallback {
    override fun onTick() {
        if (activity.isFinished) return
        activity.mHandler?.sendEmptyMessage(100)
    }
}
