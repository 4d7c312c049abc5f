/*
 * Lists name suggestions as tappable rows. setData replaces the whole list and redraws it, and
 * each tap passes that row's string to the click callback given to the constructor.
 */
package com.pelmevex.app27848.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R

/**
 * Suggested dating nicknames as chips; a tap hands the name to click.
 */
class EditDatingNameAdapter(private val context: Context, private val click: (String) -> Unit) :
    RecyclerView.Adapter<EditDatingNameAdapter.ItemHold>() {

    private val names = ArrayList<String>()

    fun setData(list: ArrayList<String>) {
        names.clear()
        names.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = names.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold =
        ItemHold(LayoutInflater.from(context).inflate(R.layout.item_edit_dating_name, parent, false))

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val name = names[position]
        holder.nameView.text = name
        // Each bind sets a fresh listener, so a recycled row reports the name it now shows.
        holder.nameView.setOnClickListener { click(name) }
    }

    class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails at holder creation if the item layout lacks this id, instead of failing
         * later during binding.
         */
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name_suggest)!!
    }
}
