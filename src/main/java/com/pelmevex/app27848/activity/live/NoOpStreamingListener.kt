/*
 * Streaming listener that takes no action on restart or audio-record failure events.
 */
package com.pelmevex.app27848.activity.live

import shared.platform.base.live.stream.StreamingListener

/**
 * 对直播接口不作处理
 */
class NoOpStreamingListener : StreamingListener {
  override fun onRestartStreamingHandled(code: Int) {
  }

  override fun onRecordAudioFailedHandled(code: Int) {
  }
}
