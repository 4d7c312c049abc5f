/*
 * Holds the barrage lines of a live room in one growing list and draws each line as a plain white
 * TextView. LiveBarrageHelper.addBarrages feeds it, and it then scrolls to the end. Lines are only
 * appended, never removed. Comments and gifts share the list, and the isGift flag selects both the
 * text format and which id query returns them.
 */
package common.module.core.util.live

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.entity.live.LiveBarrageEntity

/** The barrage lines of a live room: comments and gifts, in arrival order. */
class LiveBarrageAdapter : RecyclerView.Adapter<LiveBarrageAdapter.Holder>() {
    private val items = ArrayList<LiveBarrageEntity>()

    /** Ids of the comments shown. */
    fun loadedIds(): List<Int> = items.filter { !it.isGift }.map { it.id }

    /** Ids of the gifts shown. */
    fun displayedIds(): List<Int> = items.filter { it.isGift }.map { it.id }

    fun add(list: List<LiveBarrageEntity>) {
        // The old size is taken before addAll, so the range notified covers exactly the new rows.
        // For example, with 5 items and 3 added, rows 5 to 7 are inserted.
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun getItem(position: Int) = items[position]

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.setTextColor(Color.WHITE)
        text.setPadding(16, 6, 16, 6)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // An empty levelName adds no prefix. With a level of V2, the line starts with "[V2] ".
        val level = if (item.levelName.isEmpty()) "" else "[${item.levelName}] "
        // A gift line reads "[V2] name content x3". A comment reads "[V2] name: content". A null
        // username or content becomes an empty string.
        holder.text.text = if (item.isGift) {
            "$level${item.username ?: ""} ${item.content ?: ""} x${item.giftNum}"
        } else {
            "$level${item.username ?: ""}: ${item.content ?: ""}"
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
