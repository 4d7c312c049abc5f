package com.pelmevex.app27848.fragment.coupon

/**
 * A coupon-type tab of the user's usable coupons (argument "type", 0 all). Coupons can be deleted here; the host
 * is told through the refresh callback so that it can update the tab counts.
 */
class AllCouponFragment : CouponListFragment() {
    override val type: Int
        get() = arguments?.getInt("type", 0) ?: 0
    override val status = 0
    override val deletable = true
    private var refreshCallback: (() -> Unit)? = null

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    override fun onDeleted() {
        refreshCallback?.invoke()
    }
}
