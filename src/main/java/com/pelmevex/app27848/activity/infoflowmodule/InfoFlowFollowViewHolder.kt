/*
 * Binds a followed user's post into three text views, found once when the holder is built; the !!
 * makes a missing view fail at construction. bindData returns at once for a null entity. Otherwise
 * it fills the name and content and sets the like label. A tap passes the opposite like value to
 * the adapter, redraws the label from the same entity and reports bindingAdapterPosition to the
 * listener.
 */
package com.pelmevex.app27848.activity.infoflowmodule

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import common.core.base.adapter.ModuleDelegateAdapter
import common.core.base.widget.follow.InfoFollowHelper

/** A followed user's post: name, text, and a like button that flips the like state and count. */
class InfoFlowFollowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameText: TextView = itemView.findViewById<TextView>(R.id.tv_follow_name)!!
    val contentText: TextView = itemView.findViewById<TextView>(R.id.tv_follow_content)!!
    val likeText: TextView = itemView.findViewById<TextView>(R.id.tv_follow_like)!!

    fun bindData(
        context: Context, entity: InfoFollowEntity?, fragmentManager: FragmentManager, adapter: InfoFlowFollowAdapter,
        delegateAdapter: ModuleDelegateAdapter, pool: RecyclerView.RecycledViewPool,
        listener: InfoFollowHelper.InfoFollowChangeListener
    ) {
        if (entity == null) {
            return
        }
        nameText.text = entity.username
        contentText.text = entity.content
        showLike(entity)
        likeText.setOnClickListener {
            // A _like of 1 sends 0, and any other value sends 1.
            adapter.applyLikeChange(if (entity._like == 1) 0 else 1)
            showLike(entity)
            listener.onItemChanged(bindingAdapterPosition)
        }
    }

    private fun showLike(entity: InfoFollowEntity) {
        val num = entity.like_num
        // A null or empty like_num shows as 0. The first prefix is used when _like is 1, and the
        // second otherwise.
        likeText.text = (if (entity._like == 1) "已赞 " else "赞 ") + (if (num.isNullOrEmpty()) "0" else num)
    }
}
