/*
 * Shows one coupon's details, fetched by the id passed in the intent. init shows the loading view
 * and calls getData. The response callback fills both header variants, the store rows, a QR code,
 * the expiry time and the description sections. It then stores the coupon status and calls
 * showCouponStatus to set the overlay. Any failure goes to showFail, whose retry button runs
 * getData again.
 */
package com.pelmevex.app27848.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pelmevex.app27848.R
import com.pelmevex.app27848.databinding.ActivityCouponDetailBinding
import common.app.core.router.UrlRouter
import com.pelmevex.app27848.util.QrCodeUtils
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.wangjing.utilslibrary.ShapeUtils
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.FastClickHelper
import lib.base.image.ImageOptions
import com.pelmevex.app27848.base.ImageLoader
import lib.base.core.callback.HttpCallback
import retrofit2.Call

class CouponDetailActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call in init, and initExtraViews runs
     * once at that moment.
     */
    private val binding by lazy { ActivityCouponDetailBinding.inflate(layoutInflater).also { initExtraViews() } }
    private var couponId = 0
    private var couponStatus = 0// 优惠券状态：2：已使用；3：已被删除；4：已过期


    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // Falls back to 0 when the intent or the "coupon_id" extra is missing, and that 0 is still
        // sent in the request.
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0

        binding.backCouponDetail.setOnClickListener {
            finish()
        }
        // The loading view stays up until the callback either dismisses it in onSuc or switches it
        // to the failed state.
        mLoadingView.showLoading(true)
        getData()
    }

    /**
     * Puts the loading view into its failed state with the given code. Tapping it retries by
     * calling getData again with the same couponId.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }

    fun getData() {
        // The second argument is a fixed 0. The callback drives all of the screen's UI after this
        // point.
        common.kit.http.HttpClient.getInstance().create(api.CouponService::class.java)
            .getCouponDetail(couponId, 0)
            .enqueue(object : HttpCallback<BaseEntity<CouponBean>>() {
                override fun onAfter() {

                }

                override fun onFail(
                    call: Call<BaseEntity<CouponBean>>?,
                    t: Throwable?,
                    httpCode: Int,
                ) {
                    showFail(httpCode)
                }

                // Fills every view from response.data. A null data object leaves texts null and
                // image URLs empty rather than throwing.
                override fun onSuc(response: BaseEntity<CouponBean>?) {
                    mLoadingView?.dismissLoadingView()
                    val icon = response?.data?.icon ?: ""
                    // A non-empty icon selects the image header. Otherwise the plain header is
                    // shown, with name and remark moved into their own no-image text views.
                    if (!TextUtils.isEmpty(icon)) {
                        binding.llStoreNoimgCouponDetail.visibility = View.GONE
                        binding.rlTopCouponDetail.visibility = View.VISIBLE
                        binding.tvNoimgNameCouponDetail.visibility = View.GONE
                        binding.tvNoimgRemarkCouponDetail.visibility = View.GONE
                        ImageLoader.loadImage(binding.ivCouponDetail, icon)
                    } else {
                        binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                        binding.rlTopCouponDetail.visibility = View.GONE
                        binding.tvNoimgNameCouponDetail.visibility = View.VISIBLE
                        binding.tvNoimgRemarkCouponDetail.visibility = View.VISIBLE
                    }
                    // The same radius rounds only one side of each card. The first four array
                    // values are set for the two header variants and the last four for the body.
                    // Both headers get the background whichever one is visible.
                    val radius = DensityUtils.dp2px(mContext, 10f).toFloat()
                    val topCornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
                    ShapeUtils.setCornerBackground(binding.llStoreNoimgCouponDetail, Color.WHITE, topCornerRadii)
                    ShapeUtils.setCornerBackground(binding.rlTopCouponDetail, Color.WHITE, topCornerRadii)
                    val bottomCornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                    ShapeUtils.setCornerBackground(binding.llBodyCouponDetail, Color.WHITE, bottomCornerRadii)
                    val coupon = response?.data
                    // The store icon goes into both header variants, so either one is complete
                    // when it is visible.
                    ImageLoader.loadImage(
                        binding.iconNoimgCouponDetail,
                        coupon?.store_icon ?: "",
                        ImageOptions.builder().build()
                    )
                    ImageLoader.loadImage(
                        binding.iconCouponDetail,
                        coupon?.store_icon ?: "",
                        ImageOptions.builder().build()
                    )
                    binding.tvStoreNameCouponDetail.text = coupon?.store_name
                    binding.tvNoimgStoreNameCouponDetail.text = coupon?.store_name
                    binding.tvNameCouponDetail.text = coupon?.name
                    binding.tvRemarkCouponDetail.text = coupon?.remark
                    binding.tvNoimgNameCouponDetail.text = coupon?.name
                    binding.tvNoimgRemarkCouponDetail.text = coupon?.remark
                    // Both store rows open the same store_direct link, and FastClickHelper drops
                    // repeated quick taps.
                    binding.llStoreNoimgCouponDetail.setOnClickListener {
                        if (FastClickHelper.isFastClick())
                            return@setOnClickListener
                        UrlRouter.openUrl(mContext, coupon?.store_direct ?: "", false)
                    }
                    binding.llStoreCouponDetail.setOnClickListener {
                        if (FastClickHelper.isFastClick())
                            return@setOnClickListener
                        UrlRouter.openUrl(mContext, coupon?.store_direct ?: "", false)
                    }
                    val qrBitmap = QrCodeUtils.createQrCodeBitmap(
                        "coupon://" + coupon?.qr_key, DensityUtils.dp2px(mContext, 150f),
                        DensityUtils.dp2px(mContext, 150f)
                    )
                    binding.ivQrCodeCouponDetail.setImageBitmap(qrBitmap)
                    try {
                        // expire_at is in seconds and is scaled to milliseconds, so 1700000000
                        // becomes 1700000000000. A null value makes the !! throw. That exception
                        // and any conversion or formatting error are caught, and the expiry text
                        // keeps its layout value.
                        val expireTime = coupon?.expire_at?.toLong()?.times(1000)
                        val time = shared.common.util.time.DateUtils.formatDate(expireTime!!, "yyyy-MM-dd HH:mm:ss")
                        binding.tvExpireCouponDetail.text = "${time}过期"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // An empty or null store description hides its whole section instead of
                    // showing a blank block.
                    if (TextUtils.isEmpty(coupon?.store_desc)) {
                        binding.llStoreDescCouponDetail.visibility = View.GONE
                    } else {
                        binding.llStoreDescCouponDetail.visibility = View.VISIBLE
                        binding.tvStoreDescCouponDetail.text = coupon?.store_desc
                    }
                    if (TextUtils.isEmpty(coupon?.desc)) {
                        binding.llDescCouponDetail.visibility = View.GONE
                    } else {
                        binding.llDescCouponDetail.visibility = View.VISIBLE
                        binding.tvDescCouponDetail.text = coupon?.desc
                    }
                    // A missing status falls back to 0, which showCouponStatus treats as a usable coupon.
                    couponStatus = coupon?.user_get_status ?: 0
                    showCouponStatus()
                }

                // A response whose ret code is not treated as success is shown through the same
                // failure path, with the ret code in place of an HTTP code.
                override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                    showFail(ret)
                }

            })
    }

    /**
     * Statuses 0, 1 and 5 hide the cover and show the expiry line. Statuses 2, 3 and 4 show the
     * cover with a used, deleted or expired badge and hide the expiry. For example, 4 selects
     * ic_expired. Any other value matches no branch and leaves the views as they are.
     */
    fun showCouponStatus() {
        when (couponStatus) {
            0, 1, 5 -> {

                binding.coverCouponDetail.visibility = View.GONE
                binding.ivStatusCouponDetail.visibility = View.GONE
                binding.tvExpireCouponDetail.visibility = View.VISIBLE
            }
            2 -> {
                binding.coverCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_used)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            3 -> {
                binding.coverCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_deleted)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
            4 -> {
                binding.coverCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.visibility = View.VISIBLE
                binding.ivStatusCouponDetail.setImageResource(R.mipmap.ic_expired)
                binding.tvExpireCouponDetail.visibility = View.GONE
            }
        }
    }
}
