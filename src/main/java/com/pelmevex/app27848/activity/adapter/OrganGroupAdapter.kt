/*
 * Shows a list of GrouEntity rows in a RecyclerView, each with its title and value. setData
 * replaces the whole list and forces a full rebind. onBindViewHolder then hides the divider on the
 * first row and shows the extra ipView text only on the last row. Until a non-null list is set,
 * the adapter reports zero items.
 */
package com.pelmevex.app27848.activity.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app27848.R
import com.qianfanyun.base.entity.my.GrouEntity

class OrganGroupAdapter(private val context: Context) : RecyclerView.Adapter<OrganGroupAdapter.ItemHold>() {

    private var entities: MutableList<GrouEntity> ?= null

    override fun getItemCount(): Int =
        entities?.size ?: 0

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        if(position == 0){
            holder.lineView.visibility= View.GONE
        }else{
            holder.lineView.visibility= View.VISIBLE

        }

        // position+1 equals the size only on the last row; for example, position 2 of 3 matches. A
        // null list never matches, but then no rows exist to bind.
        if ((position+1) == entities?.size){
            holder.ipView.visibility= View.VISIBLE
        }else{
            holder.ipView.visibility= View.GONE
        }
        val entity = entities?.get(position)
       holder.nameView.text = entity?.title
        holder.valueView.text = entity?.value
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        return ItemHold(
            LayoutInflater.from(context).inflate(R.layout.item_organ_group, parent, false)
        )
    }


    /**
     * Each view is looked up once per holder, and each lookup is forced non-null, so a layout
     * missing any of these ids fails as soon as the holder is created.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
       var lineView:View
       var nameView:TextView
       var valueView:TextView
       var ipView:TextView

        init {
            this.lineView = itemView.findViewById<View>(R.id.line_item_organgroup)!!
            this.nameView = itemView.findViewById<TextView>(R.id.name_item_organgroup)!!
            this.valueView = itemView.findViewById<TextView>(R.id.tv_item_organgroup)!!
            this.ipView = itemView.findViewById<TextView>(R.id.tv_ip_item_organgroup)!!
        }
    }

    /**
     * The list is kept by reference, so later edits the caller makes to it only show after another
     * setData or notify call.
     */
    fun setData(data: MutableList<GrouEntity>?){
        entities = data
        notifyDataSetChanged()
    }
}
