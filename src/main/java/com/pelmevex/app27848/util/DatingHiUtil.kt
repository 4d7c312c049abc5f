/*
 * Fetches the greeting entries for one user id from the dating API and reports every outcome
 * through a single two-argument callback. The number tells the outcomes apart: 0 on success, the
 * server's ret code for a non-success reply, and -1 with a null body when the request itself
 * fails.
 */
package com.pelmevex.app27848.util

import com.pelmevex.app27848.api.dating.DatingApi
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.pelmevex.app27848.entity.pai.PaiHiEntity
import common.kit.http.HttpClient
import lib.base.core.callback.HttpCallback
import retrofit2.Call

/**
 * Loads the greetings one can send a dating user; the callback gets the reply and 0, or null/the reply and
 * the ret or -1 when it failed.
 */
class DatingHiUtil {
    companion object {
        /**
         * Returns at once; the callback runs later from the HTTP callback, and it runs exactly
         * once per request.
         */
        fun requestHiList(
            userId: Int,
            callback: @JvmSuppressWildcards (BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, Int) -> Unit
        ) {
            HttpClient.getInstance().create(DatingApi::class.java).getHiList(userId)
                .enqueue(object : HttpCallback<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>() {
                    override fun onSuc(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?) {
                        callback(response, 0)
                    }

                    override fun onOtherRet(response: BaseEntity<MutableList<PaiHiEntity.PaiHiData>>?, ret: Int) {
                        callback(response, ret)
                    }

                    override fun onFail(call: Call<BaseEntity<MutableList<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
                        callback(null, -1)
                    }
                })
        }
    }
}
