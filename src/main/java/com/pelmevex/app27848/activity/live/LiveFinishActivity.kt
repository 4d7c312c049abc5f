/*
 * Shows the summary screen after a streamer's live session ends, filling the avatar and text views
 * from intent extras. The layout is installed lazily: the first read of binding inside init
 * inflates it and sets it as the content view. If it is a data binding, that read also attaches
 * this activity as lifecycle owner. Both back controls simply finish the activity.
 */
package com.pelmevex.app27848.activity.live

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding

import com.pelmevex.app27848.R
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.databinding.ActivityLivefinishBinding
import com.pelmevex.app27848.databinding.LayoutTopsapceStartliveProcessingBinding

import com.pelmevex.app27848.base.ImageLoader
import common.core.base.util.StatusBarUtils

/**
 * 直播状态页面
 */

class LiveFinishActivity : BaseActivity() , View.OnClickListener{

    /**
     * Inflate is looked up by reflection, and initExtraViews runs before setContentView; anything
     * that reads views must go through this property first.
     */
    private val binding: ActivityLivefinishBinding by lazy {
        // the generated inflate method is resolved by its name
        val inflated = ActivityLivefinishBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLivefinishBinding
        initExtraViews()
        setContentView(inflated.root)
        val owner: Any = inflated
        if (owner is ViewDataBinding) owner.setLifecycleOwner(this@LiveFinishActivity)
        inflated
    }

    override fun init(savedInstanceState: Bundle?) {
        LayoutTopsapceStartliveProcessingBinding.bind(binding.root).apply {
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The top spacer is sized to the status bar height so the content starts below it.
            lp.height = StatusBarUtils.getStatusBarHeight(this@LiveFinishActivity)
            topSpace.layoutParams = lp
            // An exception anywhere in this block is printed and ends it, so the later steps,
            // including setting the click listeners, are skipped.
            try {
                val bundle: Bundle? = intent.extras
                // A missing avatar extra parses an empty string, and the female default avatar is
                // passed as the fallback image.
                ImageLoader.loadImage(binding.ivAvatarLivefinish, Uri.parse(bundle?.getString("avatar") ?: ""), R.mipmap.icon_default_avatar_female)
                binding.tvDuration.setText(bundle?.getString("duration"))
                binding.tvHot.setText(bundle?.getString("hot"))
                binding.tvLook.setText(bundle?.getString("look"))
                binding.tvGift.setText(bundle?.getString("gift"))
                val mStr = "这是您的第"+bundle?.getString("num")+"次直播"
                val ssb= SpannableStringBuilder(mStr)
                // The prefix is five characters and the suffix three, so the span colours only the
                // count: num "12" gives a 10-character string and colours indices 5 to 7.
                ssb.setSpan(ForegroundColorSpan(Color.parseColor("#F93952")), 5, mStr.length - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvLiveCount.setText(ssb)
                binding.btnBackLivefinish.setOnClickListener(this@LiveFinishActivity)
                binding.ivBackLivefinish.setOnClickListener(this@LiveFinishActivity)
            }catch (e:java.lang.Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back_livefinish ->finish()
            R.id.btn_back_livefinish ->finish()
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }


}
