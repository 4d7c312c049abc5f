/*
 * Lists past coupons in three swipeable tabs. Each tab is a CouponHistoryFragment given a status
 * code, and a pager adapter pairs each fragment with its title by position.
 */
package com.pelmevex.app27848.activity.coupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.adapter.CouponPagerAdapter
import com.pelmevex.app27848.databinding.ActivityCouponHistoryBinding
import com.pelmevex.app27848.fragment.coupon.CouponHistoryFragment
import com.pelmevex.app27848.base.BaseActivity

class CouponHistoryActivity : BaseActivity() {

    private val binding by lazy { ActivityCouponHistoryBinding.inflate(layoutInflater).also { initExtraViews() } }
    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        val titles = ArrayList<String>()
        titles.add(resources.getString(R.string.already_used))
        titles.add(resources.getString(R.string.already_expired))
        titles.add(resources.getString(R.string.already_deleted))
        val fragments = ArrayList<Fragment>()
        // The fragments must stay in the same order as the titles: used is 2, expired is 4 and
        // deleted is 3.
        fragments.add(CouponHistoryFragment(2))
        fragments.add(CouponHistoryFragment(4))
        fragments.add(CouponHistoryFragment(3))
        val adapter = CouponPagerAdapter(supportFragmentManager, fragments, titles)
        binding.viewPagerCouponHistory.adapter = adapter
        // The tab strip is linked only after the adapter is set, so it can read the three titles.
        binding.tabLayoutCouponHistory.setViewPager(binding.viewPagerCouponHistory)
        binding.backCouponHistory.setOnClickListener {
            finish()
        }
    }
}
