/*
 * Shows a list of visit records in a RecyclerView, each row a user card with avatar, VIP badge,
 * gender and age tag, optional height and education tags and a coloured visit summary, followed by
 * one footer row. Callers fill rows through setData or addData and change the footer with
 * setFooterState. The footer sends load-more and retry taps to the owning Handler as empty
 * messages 1104 and 1106. Tapping a row opens DatingHomeActivity for that user. Tapping the
 * greeting button, once logged in, fetches greeting options through DatingHiUtil and shows them in
 * a PaiHiSelectDialog.
 */
package com.pelmevex.app27848.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app27848.R
import com.pelmevex.app27848.activity.DatingHomeActivity
import com.pelmevex.app27848.entity.MeetRecordListEntity
import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app27848.entity.pai.PaiHiEntity
import com.pelmevex.app27848.util.DatingHiUtil
import com.pelmevex.app27848.util.LoginHelper
import com.pelmevex.app27848.wedgit.dialog.PaiHiSelectDialog
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.FastClickHelper
import com.wangjing.utilslibrary.ShapeUtils

import lib.base.image.ImageOptions
import com.pelmevex.app27848.base.ImageLoader

import com.pelmevex.app27848.util.UserManager

import java.util.regex.Pattern

/**
 * The type given at construction decides whether rows show the visit summary; only 1 shows it.
 * mHandler receives only the footer messages 1104 and 1106.
 */
class DatingFootprintAdapter(var mContext: Context, var type: Int, private val mHandler: Handler) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater: LayoutInflater
    /**
     * Data rows use type 0 and the footer uses 1; onCreateViewHolder tells holders apart by these
     * values, so they must stay distinct.
     */
    var itemViewType = 0
    val footerViewType = 1
    /**
     * The tag corner radius in pixels, converted from 15dp in init; each ItemHolder reads it when
     * it is built.
     */
    private var cornerRadius: Int = 0
    /**
     * Null and empty both mean no rows and no footer, because getItemCount then returns 0.
     */
    var dataList: MutableList<MeetRecordListEntity>? = null

    // 1103 loading, 1104 load more, 1105 no more, 1106 retry
    private var footerState = 1104


    init {
        inflater = LayoutInflater.from(mContext)
        cornerRadius = DensityUtils.dp2px(mContext, 15f)
    }

    /**
     * The new records go in at the old size, which was the footer's position, so the footer moves
     * to the end. For example, with 10 records the footer is at 10; adding 5 inserts 10..14 and
     * the footer moves to 15. From an empty list, a full refresh is needed because the footer did
     * not exist yet.
     */
    fun addData(data: List<MeetRecordListEntity>) {
        if (dataList == null) dataList = mutableListOf()
        var length = dataList?.size ?: 0
        dataList?.addAll(data)
        if (length == 0) notifyDataSetChanged() else notifyItemRangeInserted(length, data.size)
    }

    /**
     * The footer row is added only when there is at least one record, so an empty list shows
     * nothing at all.
     */
    override fun getItemCount(): Int {
        val listSize = dataList?.size ?: 0
        return if (listSize == 0) {
            0
        } else {
            listSize + 1
        }
    }

    /**
     * Only the last position is the footer. With 10 records, itemCount is 11 and position 10 is
     * the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position + 1 == itemCount) {
            footerViewType
        } else {
            itemViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            // Every position below the footer is a direct index into dataList.
            val record: MeetRecordListEntity? = dataList?.get(position)
            // With any other type the summary is still built and set below, only hidden.
            if (type == 1) {
                holder.numView.visibility = View.VISIBLE
            } else {
                holder.numView.visibility = View.GONE
            }
            // Any exception during binding, such as a bad span range, is caught and printed, so
            // the row keeps whatever was set before the failure.
            try {
                record?.user?.data?.let { data ->
                    ImageLoader.loadImage(
                        holder.avatarView,
                        data.avatar ?: "",
                        ImageOptions.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build()
                    )
                    holder.nameView.text = data.username
                    /**
                     * Only an is_vip of exactly 1 shows the badge.
                     */
                    if (data.is_vip != 1) {
                        holder.vipView.visibility = View.GONE
                    } else {
                        holder.vipView.visibility = View.VISIBLE
                    }
                    /**
                     * Any gender other than 1, null included, gets the pink tag and the girl icon.
                     */
                    if (data.gender != 1) {
                        ShapeUtils.setRoundedBackground(
                            holder.ageLayout,
                            Color.parseColor("#FF6596"),
                            cornerRadius
                        )
                        holder.sexView.setImageResource(R.mipmap.icon_gril)
                    } else {
                        ShapeUtils.setRoundedBackground(
                            holder.ageLayout,
                            Color.parseColor("#3BC9FF"),
                            cornerRadius
                        )
                        holder.sexView.setImageResource(R.mipmap.icon_boy)
                    }
                    holder.ageView.text = data.age
                    /**
                     * Empty or null height and education hide their tags; visibility is set in
                     * both branches because recycled holders may carry the other state.
                     */
                    if (TextUtils.isEmpty(data.height)) {
                        holder.heightView.visibility = View.GONE
                    } else {
                        holder.heightView.visibility = View.VISIBLE
                        holder.heightView.text = data.height
                    }
                    if (TextUtils.isEmpty(data.education)) {
                        holder.educationView.visibility = View.GONE
                    } else {
                        holder.educationView.visibility = View.VISIBLE
                        holder.educationView.text = data.education
                    }
                    holder.optionView.text = mContext.getString(R.string.sayhi)
                    holder.closeView.setOnClickListener {
                    }
                    holder.optionView.setOnClickListener {
                        run {
                            // The fast-click guard drops repeated taps, so one press opens at most
                            // one greeting request or login screen.
                            if (FastClickHelper.isFastClick()) return@setOnClickListener
                            if (!UserManager.getInstance().isLogin()) {
                                LoginHelper.toLogin()
                            } else {
                                sendHi(data)
                            }
                        }
                    }
                    /**
                     * The user id is passed as a string extra named user_id.
                     */
                    holder.itemView.setOnClickListener {
                        if (FastClickHelper.isFastClick()) return@setOnClickListener
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        intent.putExtra("user_id", "${data.user_id}")
                        mContext.startActivity(intent)
                    }
                }
                // For example, times_desc "Visited 3 times" and last_access_desc "2 hours ago"
                // give "Visited 3 times · 2 hours ago".
                val times: String = (record?.times_desc ?: "") + " · " + record?.last_access_desc
                val builder = SpannableStringBuilder(times)
                val numSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                // Only the first run of digits is coloured. The match runs on times_desc alone,
                // and its indices are valid in times because times starts with times_desc; in the
                // example "3" spans 8..9.
                val pattern = Pattern.compile("[0-9]+")
                val matcher = pattern.matcher(record?.times_desc ?: "")
                if (matcher.find()) {
                    builder.setSpan(
                        numSpan,
                        matcher.start(),
                        matcher.start() + matcher.group().length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                val normalSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                // Adding 3 skips the " · " separator, so the grey span covers only the last-access
                // part. In the example it starts at 15 + 3 = 18 and runs to the end.
                var start = (record?.times_desc?.length ?: 0) + 3
                var end = times.length
                builder.setSpan(normalSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.numView.text = builder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Only the two holder kinds exist, so every non-item holder is the footer.
            bindFooter(holder as FooterHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            itemViewType -> {
                val itemView = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                return ItemHolder(itemView)
            }
            footerViewType -> {
                val view = inflater.inflate(R.layout.item_footer, parent, false)
                return FooterHolder(view)
            }
            else -> {
                val itemView = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                return ItemHolder(itemView)
            }
        }

    }

    /**
     * 发送招呼PaiHiEntity.PaiHiData
     */
    fun sendHi(bean: DatingHomeHeaderEntity) {

        // A null user_id becomes 0. Only a callback code of 0 is acted on; other codes are ignored
        // silently.
        DatingHiUtil.requestHiList(bean.user_id?.toInt() ?: 0) { entity, code ->
            if (code == 0) {
                val list = entity?.data
                // A non-empty list opens the selection dialog with the target's id, avatar, name
                // and VIP flag.
                if (list != null && list.size > 0) {
                    val choseDialog = PaiHiSelectDialog(mContext, "DatingFootprintActivity")
                    choseDialog.showWithData(
                        bean.user_id?.toInt() ?: 0,
                        list,
                        bean.avatar,
                        bean.username,
                        bean.is_vip == 1
                    )
                } else {
                    // With no options to choose, the entity's text is shown as a toast instead.
                    Toast.makeText(mContext, "${entity?.text}", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
    /**
     * Each lookup uses !!, so the footer layout must contain all five ids or building the holder
     * throws.
     */
    class FooterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pro_footer)!!
        var noMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_nomore)!!
        var againView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_again)!!
        var loadMoreView: TextView = itemView.findViewById<TextView>(R.id.tv_footer_loadmore)!!
        var footerLayoutView: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_footer)!!
    }

    /**
     * This is an inner class so it can read the adapter's cornerRadius. The tag backgrounds have fixed
     * colours, so they are set once per holder rather than on every bind.
     */
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var closeView: ImageView = itemView.findViewById<ImageView>(R.id.iv_close_dating_footprint)!!
        var optionView: TextView = itemView.findViewById<TextView>(R.id.tv_option_dating_footprint)!!
        var avatarView: ImageView = itemView.findViewById<ImageView>(R.id.avatar_item_dating_footprint)!!
        var nameView: TextView = itemView.findViewById<TextView>(R.id.name_item_dating_footprint)!!
        var vipView: ImageView = itemView.findViewById<ImageView>(R.id.vip_item_dating_footprint)!!
        var ageLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.ll_age_dating_footprint)!!
        var sexView: ImageView = itemView.findViewById<ImageView>(R.id.iv_sex_dating_footprint)!!
        var ageView: TextView = itemView.findViewById<TextView>(R.id.age_item_dating_footprint)!!
        var heightView: TextView = itemView.findViewById<TextView>(R.id.height_item_dating_footprint)!!
        var educationView: TextView = itemView.findViewById<TextView>(R.id.education_item_dating_footprint)!!
        var numView: TextView = itemView.findViewById<TextView>(R.id.num_item_dating_footprint)!!

        init {
            ShapeUtils.setRoundedBackground(
                heightView,
                Color.parseColor("#7C92FC"),
                cornerRadius
            )
            ShapeUtils.setRoundedBackground(
                educationView,
                Color.parseColor("#469BFC"),
                cornerRadius
            )
        }
    }

    /**
     * Each known state shows exactly one of the four footer views and hides the others. An unknown
     * state leaves the views as they were.
     */
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.GONE
            }
            1104 -> {
                viewHolder.loadMoreView.visibility = View.VISIBLE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.GONE
                // A load-more tap hands control to the owner through the Handler. The owner is
                // expected to fetch the next page and update the footer state.
                viewHolder.loadMoreView.setOnClickListener {
                    mHandler.sendEmptyMessage(1104)
                }
            }
            1105 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.VISIBLE
                viewHolder.againView.visibility = View.GONE
            }
            1106 -> {
                viewHolder.loadMoreView.visibility = View.GONE
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.noMoreView.visibility = View.GONE
                viewHolder.againView.visibility = View.VISIBLE
                // A retry tap sends 1106, which lets the owner tell a retry apart from an ordinary
                // load-more.
                viewHolder.againView.setOnClickListener {
                    mHandler.sendEmptyMessage(1106)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The given list is kept as the same object, not copied, so a later addData appends into the
     * caller's list.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        dataList = list
        notifyDataSetChanged()
    }


    /**
     * Only the footer row is redrawn, because it is always the last position.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

}
