package com.pelmevex.app27848.activity.live

import android.view.View

class StreamControlClickListener(private val activity: StartLiveActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    // When pickerView is null the click does nothing. Otherwise the pick is reported, then the picker closes.
    activity.pickerView?.run {
      returnData()
      dismiss()
    }
  }
}
