/*
 * Shows a list of filter rows built from ListOptionsEntity entries, with one row per entry. The
 * row named "habitation" shows the province and city and opens an AddressDialog. Every other row
 * shows its options in a grid backed by its own MeetFilterItemAdapter. Choices leave through
 * FilterCallback: a picked address, a tap on the location menu, or a tapped option. The list stays
 * empty until setData supplies entries, and option grids that run past two rows get a
 * collapse/expand toggle.
 */
package com.pelmevex.app27848.wedgit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.R
import com.pelmevex.app27848.wedgit.dialog.address.AddressDialog
import com.qianfanyun.base.entity.my.MakeFriendsData

/**
 * defaultProvince and defaultCity seed both the initial location label and the AddressDialog;
 * context is used for inflation, the dialog, grid layout managers and string lookups.
 */
class MeetFilterAdapter(
    var context: Context,
    var defaultProvince: String,
    var defaultCity: String,
    var click: FilterCallback
) : RecyclerView.Adapter<MeetFilterAdapter.ItemHold>() {

    /**
     * onLocationMenuClick receives the location label itself so the caller can rewrite it;
     * onOptionSelected receives the tapped entity, whose enable flag is already set to 1.
     */
    interface FilterCallback {
        fun onLocationMenuClick(view: TextView)

        fun onAddressSelected(address: String)


        fun onOptionSelected(option: MakeFriendsData.OptionsEntity?)
    }

    private var data: List<MakeFriendsData.ListOptionsEntity>? = null
    /**
     * Built on the first location tap and reused on later taps, so it keeps the province and city
     * it was built with.
     */
    private var addressDialog: AddressDialog? = null

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHold {
        val view = LayoutInflater.from(context).inflate(R.layout.item_meetfilters, parent, false)
        return ItemHold(view)
    }

    override fun onBindViewHolder(holder: ItemHold, position: Int) {
        val item = data?.get(position)
        // height and income options are laid out in three columns instead of four
        val hasHeight = item?.name?.contains("height") == true ||item?.name?.contains("income") == true

        var optionAdapter:MeetFilterItemAdapter? = null
        // the habitation row shows an address picker instead of an option grid
        if (item?.name == "habitation") {
            holder.locationRoot.visibility = View.VISIBLE
            holder.optionList.visibility = View.GONE
            // Equal values are shown once; otherwise they are joined with no separator, e.g. "A"
            // and "B" give "AB".
            if (defaultCity == defaultProvince) {
                holder.locationText.text = defaultProvince
            } else {
                holder.locationText.text = defaultProvince + defaultCity
            }

            // Listeners are set again on every bind because holders are recycled between rows.
            holder.locationLayout.setOnClickListener {
                if (addressDialog == null) {
                    addressDialog = AddressDialog(context, defaultProvince, defaultCity)
                    addressDialog?.setOnAddressSelectedListener {
                        holder.locationText.text = it
                        click.onAddressSelected(it)
                    }
                }
                addressDialog?.show()
            }
            holder.againLocationLayout.setOnClickListener {
                click.onLocationMenuClick(holder.locationText)
            }

        } else {
            holder.locationRoot.visibility = View.GONE
            holder.optionList.visibility = View.VISIBLE
            if (hasHeight) {
                holder.optionList.layoutManager = GridLayoutManager(context, 3)
            } else {
                holder.optionList.layoutManager = GridLayoutManager(context, 4)
            }
            // A fresh nested adapter is made on each bind and forwards each tapped entity to the
            // callback.
            optionAdapter = MeetFilterItemAdapter(context, item?.name, item?.desc) {
                click.onOptionSelected(it)
            }
            holder.optionList.adapter = optionAdapter
            optionAdapter.setData(item?.options)
        }
        // Three-column rows need a toggle past 6 options and four-column rows past 8, i.e. more
        // than two full rows; e.g. 7 height options or 9 other options show it, 6 income options
        // do not.
        val isHeightMore = hasHeight && (optionAdapter?.itemCount ?: 0) > 6

        val want_height = item?.name == "want_height"
        val isMoreOption = want_height.not() && (optionAdapter?.itemCount ?: 0) > 8

        // The toggle starts expanded, since the grid was just made visible; the grid's visibility
        // is its only state, so rebinding a row resets it to expanded.
        if ((item?.name != "habitation") && (isHeightMore || isMoreOption)) {
            holder.menuText.visibility = View.VISIBLE
            holder.lineView.visibility = View.GONE
            holder.menuText.text = context.getString(R.string.plate_collapse)
            // Collapsing hides the grid and shows the divider line in its place; expanding
            // reverses both.
            holder.menuText.setOnClickListener {
                if (holder.optionList.visibility == View.VISIBLE) {
                    holder.optionList.visibility = View.GONE
                    holder.lineView.visibility = View.VISIBLE
                    holder.menuText.text = context.getString(R.string.plate_expand)
                } else {
                    holder.optionList.visibility = View.VISIBLE
                    holder.lineView.visibility = View.GONE
                    holder.menuText.text = context.getString(R.string.plate_collapse)
                }
            }
        } else {
            // Rows without a toggle show neither the toggle nor the divider.
            holder.menuText.visibility = View.GONE
            holder.lineView.visibility = View.GONE
        }

        holder.nameText.text = item?.desc
    }

    /**
     * Replaces the list reference and redraws every row; null leaves the list empty.
     */
    fun setData(data: List<MakeFriendsData.ListOptionsEntity>?) {
        this.data = data
        notifyDataSetChanged()
    }


    /**
     * Each !! means the view must exist in item_meetfilters; a missing id throws when the holder
     * is created.
     */
    inner class ItemHold(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameText: TextView = itemView.findViewById<TextView>(R.id.tv_name_item_meet_filter)!!
        var menuText: TextView = itemView.findViewById<TextView>(R.id.tv_menu_item_meet_filter)!!
        var lineView: View = itemView.findViewById<View>(R.id.line_item_meet_filter)!!
        var locationRoot: LinearLayout = itemView.findViewById<LinearLayout>(R.id.root_location_item_meet_filter)!!
        var locationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_location_item_meet_filter)!!
        var locationText: TextView = itemView.findViewById<TextView>(R.id.tv_location_item_meet_filter)!!
        var againLocationLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_again_location_item_meet_filter)!!
        var optionList: RecyclerView = itemView.findViewById<RecyclerView>(R.id.rv_item_meet_filter)!!


    }
}
