/*
 * Keeps its own list of ranking items and draws each one as a single plain TextView line; setData
 * replaces the list and addData appends a page.
 */
package com.pelmevex.app27848.activity.adapter

import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.entity.forum.RankInfoEntity

/** Rows of a live room's popularity ranking: place, name and the gifts sent. */
class BottomPopularityAdapter(private val activity: Activity, private val type: Int) :
    RecyclerView.Adapter<BottomPopularityAdapter.Holder>() {

    private val items = ArrayList<RankInfoEntity.RankItem>()

    fun setData(list: List<RankInfoEntity.RankItem>?) {
        items.clear()
        // A null list just empties the adapter.
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<RankInfoEntity.RankItem>) {
        val start = items.size
        items.addAll(list)
        // Only the appended range is announced; for example, 10 rows plus 5 new ones gives
        // notifyItemRangeInserted(10, 5).
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(activity)
        text.setTextColor(Color.parseColor("#222222"))
        text.setPadding(24, 12, 24, 12)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A missing user prints an empty name between the rank and the value.
        holder.text.text = "${item.rank}  ${item.user?.username ?: ""}  ${item.value}"
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
