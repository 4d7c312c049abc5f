/*
 * Passes the live-info response data, which may be null, to updateLiveInfo with false, and ignores
 * failures and other return codes. Whatever the outcome, onAfter dismisses the progress dialog and
 * re-enables the start and cancel buttons in both the bottom and side control bars.
 */
package com.pelmevex.app27848.activity.live

import com.pelmevex.app27848.entity.live.LiveEntity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import lib.base.core.callback.HttpCallback
import retrofit2.Call

class LiveInfoRequestCallback(private val activity: StartLiveActivity) :
  HttpCallback<BaseEntity<LiveEntity>>() {
  override fun onSuc(response: BaseEntity<LiveEntity>?) {
    activity.updateLiveInfo(response?.getData(), false)
  }

  override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
  }

  override fun onFail(call: Call<BaseEntity<LiveEntity>>?, error: Throwable?, code: Int) {
  }

  override fun onAfter() {
    activity.progressDialog?.dismiss()
    activity.binding.bottomControls.btnStart.isEnabled = true
    activity.binding.sideControls.btnStart.isEnabled = true
    activity.binding.bottomControls.btnCancel.isEnabled = true
    activity.binding.sideControls.btnCancel.isEnabled = true
  }
}
