/*
 * Draws the options of one filter row as rounded chips and keeps exactly one selected through each
 * OptionsEntity's enable flag, where 1 means selected. Binding writes the row's name and desc onto
 * each entity, so the entity passed to itemclick identifies its row. Tapping an unselected chip
 * marks it, clears the others through selectItem, redraws and then invokes itemclick. The entities
 * passed to setData are changed in place.
 */
package com.pelmevex.app27848.wedgit.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R
import com.qianfanyun.base.entity.my.MakeFriendsData
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.ShapeUtils

class MeetFilterItemAdapter(
    var context: Context,
    var names: String?,
    var des: String?,
    val itemclick: (MakeFriendsData.OptionsEntity?) -> Unit
) : RecyclerView.Adapter<MeetFilterItemAdapter.ItemHold>() {

    private var data: List<MakeFriendsData.OptionsEntity>? = null
    /**
     * Pixel radius computed once from 20dp and shared by both chip styles.
     */
    private var cornerRadius = DensityUtils.dp2px(context, 20f)

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilter, parent, false)
        return ItemHold(view)
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = data?.get(position)
        // Writes over the entity's own fields on every bind, so the entity handed to itemclick
        // carries the owning row's name and desc.
        item?.name = names
        item?.desc = des
        holder.textView.text = item?.text
        // Only enable == 1 gets the tinted fill with a 0.5dp stroke; any other value, including a
        // null item, gets the plain grey rounded background.
        if (item?.enable == 1) {
            holder.textView.setTextColor(Color.parseColor("#757BF7"))
            ShapeUtils.setStrokeBackground(
                holder.textView,
                Color.parseColor("#1a757BF7"),
                cornerRadius,
                Color.parseColor("#757BF7"),
                DensityUtils.dp2px(context, 0.5f)
            )
        } else {
            holder.textView.setTextColor(Color.parseColor("#222222"))
            ShapeUtils.setRoundBackground(holder.textView, Color.parseColor("#F2F2F2"), cornerRadius)
        }
        holder.textView.setOnClickListener {
            // A selected chip ignores taps, so it cannot be deselected and the callback does not
            // fire twice.
            if (item?.enable == 1) return@setOnClickListener
            item?.enable = 1
            // The position captured at bind time stays current because selectItem rebinds every
            // chip.
            selectItem(position)
            itemclick.invoke(item)
        }
    }

    // clears the selection of every item except the one at the given position
    fun selectItem(position: Int) {
        // E.g. with 4 options and a tap on index 2, indexes 0, 1 and 3 become 0, while index 2
        // keeps the 1 set before the call.
        for (i in 0 until (data?.size ?: 0)) {
            if (i != position) {
                data?.get(i)?.enable = 0
            }
        }
        notifyDataSetChanged()
    }

    fun setData(data: List<MakeFriendsData.OptionsEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }


    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textView: TextView = itemView.findViewById<TextView>(R.id.tv_item_meet_filter)!!

        /**
         * Sets a default background before the first bind, which onBindViewHolder then replaces.
         */
        init {
            ShapeUtils.setRoundBackground(textView, Color.parseColor("#F2F2F2"), DensityUtils.dp2px(context, 20f))
        }
    }
}
