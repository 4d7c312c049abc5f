/*
 * Shows one coupon, found by the "url" extra, and lets the user confirm it here or leave for the
 * scanner. init stores the extra in couponUrl, styles and wires the buttons, shows the loading
 * view and calls loadCouponInfo. That response fills the labels and stores userCouponId.
 * confirmCoupon later sends userCouponId with couponUrl, so a confirm tapped before the info
 * arrives sends 0. An error return or a failure of the info request closes the screen.
 */
package com.pelmevex.app27848.activity.coupon

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import api.CouponService
import lib.base.core.callback.HttpCallback
import com.pelmevex.app27848.activity.photo.CaptureActivity
import com.pelmevex.app27848.databinding.ActivityConfirmCouponBinding
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.ShapeUtils
import common.kit.http.HttpClient
import retrofit2.Call

class ConfirmCouponActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityConfirmCouponBinding by lazy {
        val viewBinding = ActivityConfirmCouponBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityConfirmCouponBinding
        // The first read of binding is in init, so initExtraViews and setContentView run there,
        // before any listener is attached.
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    /**
     * A missing extra leaves this empty, and both requests still use it as their key.
     */
    private var couponUrl = ""
    /**
     * Stays 0 until loadCouponInfo succeeds, and also when that response carries no id.
     */
    private var userCouponId = 0;
    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        intent?.getStringExtra("url") .also {
            // orEmpty turns a missing "url" extra into an empty string instead of null.
            couponUrl = it.orEmpty()
        }
        binding.back.setOnClickListener { finish() }
        binding.btConfirmCoupon.let {
            // Outlined with a 22dp corner radius and a 0.5dp border, while the scan button below
            // gets a solid fill of the same colour.
            ShapeUtils.setStrokeBackground(it, Color.WHITE, DensityUtils.dp2px(mContext, 22f), Color.parseColor("#FD4F2D"), DensityUtils.dp2px(mContext, 0.5f))
        }
        binding.btScanCoupon.let {
            ShapeUtils.setSolidBackground(it, Color.parseColor("#FD4F2D"), DensityUtils.dp2px(mContext, 22f))
        }
        binding.btConfirmCoupon.setOnClickListener {
            confirmCoupon()
        }
        binding.btScanCoupon.setOnClickListener {
            val scanIntent = Intent(mContext, CaptureActivity::class.java)
            scanIntent.putExtra("type", 0)
            startActivity(scanIntent)
            // Finishing here means going back from the scanner skips this screen.
            finish()
        }
        // The loading view stays up until onAfter in loadCouponInfo dismisses it.
        mLoadingView.showLoading(true)
        loadCouponInfo()
    }

    fun confirmCoupon() {
        HttpClient.getInstance()
            .create(CouponService::class.java)
            .confirmCoupon(couponUrl, userCouponId)
            .enqueue(object : HttpCallback<BaseEntity<String>>(){
                // A successful confirm toasts and finishes. Another return code toasts the server's
                // reason and leaves the screen open; a failed request leaves it open silently.
                override fun onAfter() {

                }

                override fun onSuc(response: BaseEntity<String>?) {
                    // The response payload is ignored, and any successful reply counts as
                    // confirmed.
                    Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show()
                    finish()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                    // response?.text can be null when the body is missing.
                    Toast.makeText(mContext, response?.text, Toast.LENGTH_SHORT).show()
                }

                override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {

                }

            })
    }

    fun loadCouponInfo() {
        HttpClient.getInstance()
            .create(CouponService::class.java)
            .getCouponInfo(couponUrl)
            .enqueue(object : HttpCallback<BaseEntity<CouponBean>>() {
                override fun onAfter() {
                    mLoadingView.dismissLoadingView()
                }

                override fun onSuc(response: BaseEntity<CouponBean>?) {
                    val couponBean = response?.data
                    // A null response or data keeps the id at 0.
                    userCouponId = couponBean?.user_coupon_id ?: 0
                    binding.tvUserName.text = couponBean?.user?.username.orEmpty()
                    binding.tvCouponName.text = couponBean?.name.orEmpty()

                    // A null bean compares false, so it gets the second label; only the value 2
                    // selects the first.
                    val isOver = couponBean?.user_get_status == 2
                    if(isOver) {
                        binding.tvStatus.text = "已核销"
                    } else {
                        binding.tvStatus.text = "未核销"
                    }
                }

                override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                    // Closes the screen so that no coupon without loaded data can be confirmed.
                    finish()
                }

                override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                    finish()
                }

            })
    }

}
