/*
 * Keeps a list of users, newest sender first, where each uid appears at most once.
 * LiveBarrageHelper.showUserCard calls addFirst, and each row shows only the username as white
 * text.
 */
package common.module.core.util.live

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.entity.live.LiveUserEntity

/** The strip of users who sent gifts in a live room, the latest first. */
class LiveSenderAdapter : RecyclerView.Adapter<LiveSenderAdapter.Holder>() {
    private val users = ArrayList<LiveUserEntity>()

    fun addFirst(user: LiveUserEntity) {
        // Matching is by uid, not by object. A repeat sender is removed and then inserted at the
        // top. For example, [A, B, C] with C added again becomes [C, A, B].
        val old = users.indexOfFirst { it.uid == user.uid }
        if (old >= 0) {
            users.removeAt(old)
            // The removal is notified before the insert so the adapter's view of the rows stays in
            // step with the list at each step.
            notifyItemRemoved(old)
        }
        users.add(0, user)
        notifyItemInserted(0)
    }

    fun getItem(position: Int) = users[position]

    override fun getItemCount() = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.setTextColor(Color.WHITE)
        text.setPadding(12, 4, 12, 4)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = users[position].username
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
