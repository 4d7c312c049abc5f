/*
 * Hosts one reward video ad and reports its outcome through the app bus. init reads the sign type,
 * tag and preload flag from the intent and registers for sticky events. Without a preload,
 * loadRewardVideo asks the server for an ad, parses it and hands it to AppConfig together with a
 * RewardVideoCallback. With a preload, it instead waits for tagged PreloadSuccessEvent and
 * InspireVideoStateEvent posts. Outcomes pass through handleResult, which stores the result and
 * nonce that onDestroy posts as RewardVideoResultEvent.
 */
package com.pelmevex.app27848.activity.advertisement

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View

import androidx.databinding.ViewDataBinding

import com.pelmevex.app27848.MyApplication
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityRewardVideoBinding
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.event.reward.InspireVideoStateEvent
import com.qianfanyun.base.entity.event.reward.PreloadSuccessEvent
import com.pelmevex.app27848.entity.GdtAdEntity
import com.qianfanyun.base.entity.gdt.RewardVideoEntity
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity

import lib.app.core.event.reward.RewardVideoResultEvent
import lib.base.core.api.RewardVideoApi
import lib.base.core.ad.AppConfig
import lib.base.core.callback.HttpCallback
import shared.base.core.widget.dialog.ConfirmDialog
import common.kit.http.HttpClient
import lib.debug.function.DebugFunction

class RewardVideoActivity : BaseActivity() {
    /**
     * Sent to getRewardVideo to choose which ad the server returns.
     */
    private var signType = 0
    /**
     * Incoming events are handled only when their tag equals this one, and it is echoed back in
     * the result event.
     */
    private var tag: String? = null
    private var hasPreload = false
    private var dialog: ConfirmDialog? = null
    /**
     * Stays 0 until handleResult runs; 1 means the video played to its end and 2 means failure.
     * The value is posted in onDestroy, so closing early reports 0.
     */
    private var result = 0
    private var nonce: String?= null
    private val noVideoMessage = "未找到合适视频资源，请稍后再试"
    /**
     * The first access inflates the layout and sets it as the content view; init makes that first
     * access when it shows the loading view.
     */
    private val binding: ActivityRewardVideoBinding by lazy {
        ActivityRewardVideoBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
            val owner: Any = it
            if (owner is ViewDataBinding) owner.lifecycleOwner = this
        }
    }

    companion object {
        private fun handleStateEvent(event: InspireVideoStateEvent, activity: RewardVideoActivity) {
            // Events for another tag, or any event when this screen was not started with a
            // preload, are dropped.
            if (event.getMTag() == activity.tag) {
                if (!activity.hasPreload) {
                    return
                }
                activity.handleResult(event.result, event.nonce,event.loaclError,event.errorReseaon)
            }
        }

        private fun handlePreloadEvent(event: PreloadSuccessEvent, activity: RewardVideoActivity) {
            if (event.getTag() == activity.tag) {
                if (!activity.hasPreload) {
                    return
                }
                activity.binding.loadingView.setVisibility(View.GONE)
                AppConfig.getInstance().showRewardVideo(event.getInspreVideo(), activity)
            }
        }

        private fun onCloseClicked(activity: RewardVideoActivity, view: View) {
            activity.finish()
        }

    }

    private fun loadRewardVideo() {
        HttpClient.getInstance()
            .create(RewardVideoApi::class.java)
            .getRewardVideo(signType)
            .enqueue(object : HttpCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
                override fun onAfter() {

                }

                override fun onSuc(baseEntity: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                    // Both the data and its ad are required; if either is missing, result 2 is
                    // reported with a reason.
                    if (baseEntity!!.getData() != null && baseEntity.getData().getAd() != null) {
                        val nonce = baseEntity.getData().nonce
                        val adEntity = BaseQfDelegateAdapter.parseEntity<GdtAdEntity>(
                            baseEntity.getData().getAd().getData(),
                            GdtAdEntity::class.java
                        )
                        // A parse failure is reported as result 2 rather than loading an ad with
                        // no id.
                        if (adEntity == null) {
                            handleResult(
                                2,
                                null,
                                "接口请求失败",
                                "广告数据解析失败"
                            )
                            return
                        }
                        // The callback carries the server nonce, so a completed video can report
                        // it back through handleResult.
                        AppConfig.getInstance()
                            .loadRewardVideo(mContext, this@RewardVideoActivity, adEntity.android_ad_id, RewardVideoCallback(this@RewardVideoActivity,nonce),true, false)
                    } else {
                        handleResult(2, null,  "接口请求失败","广告数据为空")
                    }
                }

                // The reason joins the ret code and the server text; ret 5 with text x gives "5x".
                override fun onOtherRet(baseEntity: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                    handleResult(
                        2,
                        null,
                        "接口请求失败",
                        ret.toString() + baseEntity?.text
                    )
                }

                override fun onFail(
                    call: retrofit2.Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?,
                    throwable: Throwable?,
                    errorCode: Int
                ) {
                    handleResult(
                        2,
                        null,
                        "接口请求失败",
                        errorCode.toString()
                    )
                }
            })
    }

    override fun init(savedInstanceState: Bundle?) {
        // The check avoids a second registration, and sticky registration lets events posted
        // before this screen opened still reach it.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().registerSticky(this)
        }
        val intent = intent
        if (intent != null) {
            signType = intent.getIntExtra("sign_type", 0)
            tag = intent.getStringExtra("wap_tag")
            hasPreload = intent.getBooleanExtra("has_preload", false)
        }
        binding.loadingView.setVisibility(View.VISIBLE)
        addDebugFunction(object : DebugFunction("关闭") {
            override fun call(): String? {
                finish()
                return null
            }
        })
        // With a preload the ad is never requested here; it arrives through PreloadSuccessEvent
        // instead.
        if (!hasPreload) {
            loadRewardVideo()
        }
    }

    override fun setAppTheme() {

    }

    override fun onDestroy() {
        // Posted before unregistering, carrying the last values stored by handleResult.
        MyApplication.getBus().post(RewardVideoResultEvent(result, nonce,tag))
        MyApplication.getBus().unregister(this)
        // 销毁Dialog
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        super.onDestroy()
    }

    fun onEvent(event: InspireVideoStateEvent) {
        // Handling is deferred by 500 ms on a Handler rather than run inside the bus callback.
        Handler().postDelayed({ handleStateEvent(event, this@RewardVideoActivity) }, 500)
    }

    fun onEventMainThread(event: PreloadSuccessEvent) {
        Handler().postDelayed({ handlePreloadEvent(event, this@RewardVideoActivity) }, 500)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the screen cannot be left this way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


     fun handleResult(result: Int, nonce:String? ,localError: String?, errorReason: String?) {
        this.result = result
        this.nonce = nonce
        binding.loadingView.visibility = View.GONE
        // Result 1 finishes the screen and result 2 shows the toolbar and an error dialog; any
        // other value only hides the loading view.
        when (result) {
            1 -> {
                finish()
            }
            2 -> {
                binding.toolbarWrapper.visibility = View.VISIBLE
                setBaseBackToolbar(binding.toolbarWrapper, "激励视频")
                // The dialog is built once, so a later failure reshows it with the first error
                // detail.
                if (dialog == null && mContext != null && !isDestroyed()) {
                    dialog =
                        ConfirmDialog(mContext)
                    dialog?.run {
                        setCanceledOnTouchOutside(false)
                        showInfo("", noVideoMessage, "知道了")
                        setDetail("($errorReason)")
                        // Confirming finishes the activity, which leads to onDestroy posting
                        // result 2.
                        getConfirmButton().setOnClickListener { view -> onCloseClicked(this@RewardVideoActivity, view) }
                    }
                }
                dialog?.show()
            }
        }
    }
}
