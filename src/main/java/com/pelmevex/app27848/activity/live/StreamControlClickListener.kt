package com.pelmevex.app27848.activity.live

import android.view.View

class StreamControlClickListener(private val activity: StartLiveActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    // When pickerView is null the click does nothing. Otherwise H then f run in that order.
    activity.pickerView?.run {
      H()
      f()
    }
  }
}
