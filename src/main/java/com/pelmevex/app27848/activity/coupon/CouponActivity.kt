/*
 * Lists the user's coupons as one tab per group from the coupon list request, and offers a scan
 * button when the server allows it. init wires back and scan, shows the loading view and calls
 * getData(false). A successful response builds the pager through showData. An error response shows
 * the failure view, whose retry rebuilds the pager. Every tab fragment gets a refresh callback
 * that calls getData(true), which only rewrites tab titles with fresh counts. The scan button's
 * visibility is set only when the pager is built.
 */
package com.pelmevex.app27848.activity.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import api.CouponService
import lib.base.core.callback.HttpCallback
import com.pelmevex.app27848.activity.adapter.CouponPagerAdapter
import com.pelmevex.app27848.activity.photo.CaptureActivity
import com.pelmevex.app27848.databinding.ActivityCouponBinding
import com.pelmevex.app27848.fragment.coupon.AllCouponFragment
import com.pelmevex.app27848.base.BaseActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.CouponEntity
import com.wangjing.utilslibrary.FastClickHelper
import common.kit.http.HttpClient
import retrofit2.Call

class CouponActivity : BaseActivity() {
    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityCouponBinding by lazy {
        val viewBinding = ActivityCouponBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCouponBinding
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.back.setOnClickListener {
            finish()
        }
        binding.btScan.setOnClickListener {
            // Ignores rapid repeat taps so one tap sequence opens a single scanner. This screen is
            // not finished, so going back returns here.
            if(FastClickHelper.isFastClick()) {
                return@setOnClickListener
            }
            val scanIntent = Intent(mContext, CaptureActivity::class.java)
            scanIntent.putExtra("type", 0)
            startActivity(scanIntent)
        }
        // onSuc dismisses this, and on an error showFail replaces it with the failure view.
        mLoadingView.showLoading(true)
        getData(false)
    }

    /**
     * With titlesOnly false the whole pager is rebuilt from the response. With true only the
     * existing tab titles are rewritten, by position, so the group count and order must match the
     * ones the pager was built with.
     */
    fun getData(titlesOnly: Boolean) {
        HttpClient.getInstance()
            .create(CouponService::class.java)
            .getCouponList(0, 0, 1)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>>() {
                // Left empty because onSuc dismisses the loading view itself.
                override fun onAfter() {

                }

                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    // Checks isShowing first because refreshes through getData(true) also land
                    // here when nothing is showing.
                    if (mLoadingView != null && mLoadingView!!.isShowing()) {
                        mLoadingView.dismissLoadingView()
                    }
                    if( titlesOnly ) {
                        response?.data?.group?.let { group ->
                            repeat(group.size) {
                                // num is written as is here, while showData applies toInt(). A
                                // group with type_name "A" and num 3 gives "A(3)".
                                binding.tabLayout.getTitleView(it).text = "${group[it].type_name}(${group[it].num})"
                            }
                        }
                    } else {
                        showData(response?.data)
                    }
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    // The server return code is handed to the failure view, and onFail below
                    // passes the HTTP code instead.
                    showFail(ret)
                }

                override fun onFail(call: Call<BaseEntity<CouponEntity>>?, t: Throwable?, httpCode: Int) {
                    showFail(httpCode)
                }

            })
    }

    fun showData(data: CouponEntity?) {
        //创建要填充的数据
        val titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        // When data or group is null, the loop runs zero times and the pager gets an empty
        // adapter.
        repeat(data?.group?.size ?: 0) { index ->

            titles.add("${data?.group?.get(index)?.type_name}(${data?.group?.get(index)?.num?.toInt() ?: 0})")
            // Types 0 to 3 get "type" plus an empty string keyed by the group's type_name. Type 4
            // gets only "type". Any other or null type gets a fragment with no arguments.
            var fragment: AllCouponFragment = when (data?.group?.get(index)?.type) {
                0 -> {
                    AllCouponFragment().also {
                        val bundle = Bundle()
                        bundle.putInt("type", 0)
                        bundle.putString(data?.group?.get(index)?.type_name, "")
                        it.arguments = bundle
                    }
                }
                1 -> {
                    AllCouponFragment().also {
                        val bundle = Bundle()
                        bundle.putInt("type", 1)
                        bundle.putString(data?.group?.get(index)?.type_name, "")
                        it.arguments = bundle
                    }
                }
                2 -> {
                    AllCouponFragment().also {
                        val bundle = Bundle()
                        bundle.putInt("type", 2)
                        bundle.putString(data?.group?.get(index)?.type_name, "")
                        it.arguments = bundle
                    }
                }
                3 -> {
                    AllCouponFragment().also {
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        bundle.putString(data?.group?.get(index)?.type_name, "")
                        it.arguments = bundle
                    }
                }
                4 -> {
                    AllCouponFragment().also {
                        val bundle = Bundle()
                        bundle.putInt("type", 4)
                        it.arguments = bundle
                    }
                }
                else -> {
                    AllCouponFragment()
                }
            }
            // A fragment refresh updates only the tab counts and keeps the existing pager and
            // fragments.
            fragment.setRefreshCallback {
                getData(true)
            }
            fragments.add(fragment)
        }

        val adapter = CouponPagerAdapter(
            supportFragmentManager,
            fragments,
            titles
        )
        binding.viewPager.setAdapter(adapter)
        // The tab layout is attached after the adapter is set, and getData(true) later rewrites
        // the title views of these tabs by position.
        binding.tabLayout.setViewPager(binding.viewPager)
        // The button shows only for confirm_status 1, and any other value, including null data,
        // hides it.
        if(data?.confirm_status == 1) {
             binding.btScan.visibility = View.VISIBLE
        } else {
             binding.btScan.visibility = View.GONE
        }
    }

    fun showFail(type: Int) {
        mLoadingView.showFailed(false, type)
        // The retry calls getData(false), so a success rebuilds the whole pager. The listener is
        // replaced on each failure.
        mLoadingView.setOnFailedClickListener { getData(false) }
    }
}
