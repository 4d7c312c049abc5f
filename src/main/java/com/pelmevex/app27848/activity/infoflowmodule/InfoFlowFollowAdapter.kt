/*
 * Feeds one follow entry into a vlayout delegate list as a single-row module laid out by a
 * LinearLayoutHelper. The entity sits in a public var. It is returned as the module data and
 * handed to the view holder on every bind, along with the fragment manager, shared view pool and
 * delegate adapter. Changes the holder reports go back through notifyModuleChanged on the delegate
 * adapter, and applyLikeChange edits the held entity in place.
 */
package com.pelmevex.app27848.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app27848.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.pelmevex.app27848.base.module.QfModuleAdapter

import common.core.base.adapter.ModuleDelegateAdapter
import common.core.base.widget.follow.InfoFollowHelper
import common.base.core.util.NumberUtils

class InfoFlowFollowAdapter(
    private val mContext: Context,
    var entity: InfoFollowEntity?,
    private val mFragmentManager: FragmentManager,
    private val recycledViewPool: RecyclerView.RecycledViewPool,
    private val mDelegateAdapter: ModuleDelegateAdapter
) : QfModuleAdapter<InfoFollowEntity, InfoFlowFollowViewHolder>() {

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getModuleData(): InfoFollowEntity? {
        return entity
    }

    /**
     * Every position reports the same fixed view type 120, and getItemCount pins the module to a
     * single row.
     */
    override fun getItemViewType(position: Int): Int {
        return 120
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow,
            parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun onBindModuleViewHolder(holder: InfoFlowFollowViewHolder, position: Int, type: Int) {
        holder.bindData(mContext, entity, mFragmentManager, this, mDelegateAdapter,
            recycledViewPool, object : InfoFollowHelper.InfoFollowChangeListener {
                // Forwards the position the holder reports to the delegate adapter so that it
                // refreshes the module.
                override fun onItemChanged(position: Int) {
                    mDelegateAdapter.notifyModuleChanged(position)
                }

                override fun onItemSelected(position: Int) {

                }

            })
    }

    /**
     * Sets the like flag and moves the text count by one, never below zero: like_num "5" becomes
     * "6" when like is 1 and "4" otherwise, while "0" stays "0" on an unlike. Only the entity
     * changes here; no notify call is made.
     */
    fun applyLikeChange(like: Int) {
        this.entity?._like = like
        // the current count is only parsed when it is a non-empty number
        var like_num = if (this.entity?.like_num.isNullOrEmpty() || !NumberUtils.isNumeric(this.entity?.like_num)) {
            0
        } else {
            this.entity?.like_num!!.toInt()
        }
        if (like == 1) {
            this.entity?.like_num= (like_num+1).toString()
        } else if (like_num > 0) {
            this.entity?.like_num = (like_num-1).toString()
        }
    }
}
