/*
 * Restarts streaming through LiveConfig on each restart event, whatever its code; audio-record
 * failures are ignored.
 */
package com.pelmevex.app27848.activity.live

import shared.client.app.util.live.LiveConfig
import shared.platform.base.live.stream.StreamingListener

/**
 * 直播重连
 */
class StreamingRestartListener : StreamingListener {
  override fun onRestartStreamingHandled(code: Int) {
    LiveConfig.restartStreaming()
  }

  override fun onRecordAudioFailedHandled(code: Int) {
  }
}
