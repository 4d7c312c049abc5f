package com.pelmevex.app27848.fragment.coupon

import android.os.Bundle

/**
 * A tab of past coupons, by status: 2 used, 4 expired, 3 deleted. The status is kept in the arguments, so a
 * fragment the system re-creates keeps it.
 */
class CouponHistoryFragment() : CouponListFragment() {

    constructor(status: Int) : this() {
        arguments = Bundle().apply { putInt("status", status) }
    }

    override val type = 0
    override val status: Int
        get() = arguments?.getInt("status", 2) ?: 2
}
