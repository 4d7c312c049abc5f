/*
 * Collects the screen-side steps of a live room. Barrage batches are appended to a
 * LiveBarrageAdapter and the list then scrolls to its newest line. A gift shows a GiftTipDialog
 * under one tag, and its sender moves to the front of the LookLiveActivity sender strip.
 * buildGiftBarrages wraps one gift into the single-item list that addBarrages accepts.
 */
package common.module.core.util.live

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmevex.app27848.activity.live.LookLiveActivity
import com.pelmevex.app27848.entity.live.LiveBarrageEntity
import com.pelmevex.app27848.entity.live.LiveUserEntity

/** Puts comments and gifts on a live screen: barrage lines, the gift tip, the senders strip. */
object LiveBarrageHelper {
    const val GIFT_TIP_TAG = "live_gift_tip"

    @JvmStatic
    @JvmOverloads
    fun addBarrages(
        activity: Activity,
        barrages: List<LiveBarrageEntity>,
        adapter: LiveBarrageAdapter?,
        recyclerView: RecyclerView,
        handler: Handler?,
        fromPoll: Boolean = false,
    ) {
        // Nothing happens with no adapter, an empty batch or a finishing activity, so no scroll is
        // queued either.
        if (adapter == null || barrages.isEmpty() || activity.isFinishing) return
        // The adapter gets its own copy of the batch, so later changes to the caller's list don't
        // reach it.
        adapter.add(ArrayList(barrages))
        // The last index is read after the add, so it points at the newest line. With a handler,
        // the scroll runs later on that handler's thread instead of at once.
        val last = adapter.itemCount - 1
        if (handler != null) handler.post { recyclerView.scrollToPosition(last) } else recyclerView.scrollToPosition(last)
    }

    @JvmStatic
    fun showGiftTip(
        avatarUrl: String?,
        sendHint: String?,
        username: String?,
        coverUrl: String?,
        giftNum: Int?,
        fragmentManager: FragmentManager,
    ) {
        // Showing a DialogFragment after the state is saved throws IllegalStateException, so the
        // tip is dropped in that case.
        if (fragmentManager.isStateSaved) return
        val tip = GiftTipDialog()
        tip.arguments = Bundle().apply {
            putString("avatar", avatarUrl)
            // Null parts become empty and a null count becomes 1. For example, username null, hint
            // "sent" and count null give " sent x1".
            putString("text", "${username ?: ""} ${sendHint ?: ""} x${giftNum ?: 1}")
            putString("cover", coverUrl)
        }
        tip.show(fragmentManager, GIFT_TIP_TAG)
    }

    /** Puts the sender first in the screen's strip of senders. */
    @JvmStatic
    fun showUserCard(activity: Activity, user: LiveUserEntity, anchorId: Int, anchorName: String?) {
        // The anchor is never put in the strip. Any other activity type, or a null senderAdapter,
        // makes this a no-op.
        if (user.uid == anchorId) return
        (activity as? LookLiveActivity)?.senderAdapter?.addFirst(user)
    }

    /**
     * Wraps one gift in a one-item list for addBarrages. A null level or cover becomes an empty
     * string, and a null count becomes "1".
     */
    @JvmStatic
    fun buildGiftBarrages(
        giftId: Int,
        roomId: Int,
        userName: String?,
        levelName: String?,
        sendHint: String?,
        giftNum: String?,
        coverUrl: String?,
    ): List<LiveBarrageEntity> = listOf(
        LiveBarrageEntity(giftId, 0, roomId, levelName ?: "", userName, sendHint, coverUrl ?: "", giftNum ?: "1", 0L)
    )

    /** A short tip over the live: who sent which gift. */
    class GiftTipDialog : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val dialog = Dialog(requireContext())
            val text = TextView(requireContext())
            text.setTextColor(Color.WHITE)
            text.setBackgroundColor(Color.parseColor("#99000000"))
            text.gravity = Gravity.CENTER
            text.setPadding(24, 12, 24, 12)
            // The text was built in showGiftTip and passed through the arguments Bundle, so it
            // survives re-creation of the fragment.
            text.text = arguments?.getString("text")
            dialog.setContentView(text)
            return dialog
        }

        fun tipText(): String? = arguments?.getString("text")
    }
}
