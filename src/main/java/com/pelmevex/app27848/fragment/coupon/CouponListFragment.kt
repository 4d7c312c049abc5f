/*
 * Base of a coupon tab: a subclass supplies type, status and whether rows can be deleted, and this
 * class fetches matching coupons page by page into a RecyclerView. onViewCreated loads page 1;
 * binding the last row while the latest page was non-empty posts a request for the next page. A
 * successful delete reloads page 1 in every CouponListFragment held by the same fragment manager,
 * then calls onDeleted. Tapping a row opens CouponDetailActivity with its user_coupon_id.
 */
package com.pelmevex.app27848.fragment.coupon

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.CouponService
import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.coupon.CouponDetailActivity
import com.pelmevex.app27848.base.retrofit.BaseEntity
import com.qianfanyun.base.entity.CouponBean
import com.qianfanyun.base.entity.CouponEntity
import common.kit.http.HttpClient
import lib.base.core.callback.HttpCallback
import shared.common.util.time.DateUtils

/**
 * One tab of coupons: the user's coupons of [type] in [status] (0 usable), page by page as the list is scrolled
 * to its end. A tap opens the coupon's detail.
 */
abstract class CouponListFragment : Fragment() {
    protected abstract val type: Int
    protected abstract val status: Int
    /**
     * Decides whether each row shows its delete button.
     */
    protected open val deletable = false

    private lateinit var recyclerView: RecyclerView
    private lateinit var emptyView: TextView
    private val adapter = CouponListAdapter()
    /**
     * Last page that loaded successfully; it changes only in onSuc, so a failed request leaves it
     * on the earlier page.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_coupon_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recyclerView = view.requireViewById(R.id.rv_coupon)
        emptyView = view.requireViewById(R.id.tv_empty_coupon)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        load(1)
    }

    /**
     * Page 1 replaces the list and later pages append to it; it is public so that sibling tabs can
     * reload after a delete.
     */
    fun load(page: Int) {
        HttpClient.getInstance().create(CouponService::class.java)
            .getCouponList(type, status, page)
            .enqueue(object : HttpCallback<BaseEntity<CouponEntity>>() {
                override fun onSuc(response: BaseEntity<CouponEntity>?) {
                    // The answer can arrive after the view is gone; it is then dropped instead of
                    // touching old views.
                    if (view == null) {
                        return
                    }
                    // A missing body or list is treated as an empty page.
                    val list = response?.data?.list.orEmpty()
                    this@CouponListFragment.page = page
                    // Paging stops at the first empty page: if page 3 returns no coupons, hasMore
                    // becomes false and page 4 is never requested.
                    adapter.setData(list, page == 1, list.isNotEmpty())
                    // Depends on the whole list, so an empty later page keeps the earlier rows and
                    // the empty text stays hidden.
                    emptyView.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }

                override fun onOtherRet(response: BaseEntity<CouponEntity>?, ret: Int) {
                    // Shows the server's text for a non-success ret; the list and page stay as
                    // they were.
                    context?.let { Toast.makeText(it, response?.text, Toast.LENGTH_SHORT).show() }
                }
            })
    }

    /** Called after a coupon of this tab was deleted. */
    protected open fun onDeleted() {
    }

    private fun delete(coupon: CouponBean) {
        HttpClient.getInstance().create(CouponService::class.java)
            .deleteCoupon(coupon.user_coupon_id)
            .enqueue(object : HttpCallback<BaseEntity<String>>() {
                override fun onSuc(response: BaseEntity<String>?) {
                    if (view == null) {
                        return
                    }
                    // every tab of this screen may list it: each one reloads, not only this one
                    parentFragmentManager.fragments.filterIsInstance<CouponListFragment>().forEach { it.load(1) }
                    // Called once the reloads have been started, not after they finish.
                    onDeleted()
                }

                override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {
                    context?.let { Toast.makeText(it, response?.text, Toast.LENGTH_SHORT).show() }
                }
            })
    }

    private inner class CouponListAdapter : RecyclerView.Adapter<CouponListAdapter.Holder>() {
        private val coupons = ArrayList<CouponBean>()
        private var hasMore = false

        /**
         * With refresh true the rows are replaced, otherwise appended; more sets whether the next
         * page may be asked for.
         */
        fun setData(list: List<CouponBean>, refresh: Boolean, more: Boolean) {
            if (refresh) {
                coupons.clear()
            }
            coupons.addAll(list)
            hasMore = more
            notifyDataSetChanged()
        }

        override fun getItemCount() = coupons.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val coupon = coupons[position]
            holder.name.text = coupon.name
            holder.store.text = coupon.store_name
            // A missing expiry time is passed to formatDate as an empty string.
            holder.expire.text = getString(R.string.coupon_expire_at, DateUtils.formatDate(coupon.expire_at ?: "", "yyyy-MM-dd HH:mm"))
            holder.delete.visibility = if (deletable) View.VISIBLE else View.GONE
            // Listeners are set again on every bind because holders are reused for other coupons.
            holder.delete.setOnClickListener { delete(coupon) }
            holder.itemView.setOnClickListener {
                val intent = Intent(it.context, CouponDetailActivity::class.java)
                intent.putExtra("coupon_id", coupon.user_coupon_id)
                startActivity(intent)
            }
            // Reaching the last row is what requests the next page: with 20 rows after page 2,
            // binding row 19 asks for page 3.
            if (position == coupons.size - 1 && hasMore) {
                // Cleared before the request, so binding the last row again cannot ask for the
                // same page twice; setData sets it again.
                hasMore = false
                // The request starts after the current layout pass, with the page after the last
                // one loaded.
                recyclerView.post { load(page + 1) }
            }
        }

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.requireViewById(R.id.tv_name_coupon_item)
            val store: TextView = view.requireViewById(R.id.tv_store_coupon_item)
            val expire: TextView = view.requireViewById(R.id.tv_expire_coupon_item)
            val delete: TextView = view.requireViewById(R.id.tv_delete_coupon_item)
        }
    }
}
