/*
 * Shows one received gift in the live room. Gifts whose id the filter reports as already displayed
 * are skipped. Gifts from other users get a gift tip. Any known sender gets a user card and a
 * scroll left, and then barrage entries built from the gift go into the chat list.
 */
package com.pelmevex.app27848.activity.live

import com.pelmevex.app27848.entity.live.LiveGiftEntity
import com.pelmevex.app27848.util.UserManager
import common.module.core.util.live.LiveBarrageHelper
import common.module.core.util.live.LiveGiftFilter

class GiftBarrageTask(
    private val gift: LiveGiftEntity,
    private val activity: LookLiveActivity,
) {

    fun run() {
        val giftId = gift.id
        // Checked against the adapter's displayed ids; with no adapter the filter receives null.
        val isDuplicate =
            LiveGiftFilter.isDuplicate(giftId, activity.barrageAdapter?.displayedIds())
        if (isDuplicate) return

        val currentUserId = UserManager.getInstance().uid
        val sendUser = gift.send_user
        // A missing sender counts as self only when the current uid is also null.
        val isSelf = sendUser?.uid == currentUserId

        if (!isSelf) {
            LiveBarrageHelper.showGiftTip(
                avatarUrl = sendUser?.avatar,
                sendHint = gift.send_hint,
                username = sendUser?.username,
                coverUrl = gift.cover,
                giftNum = gift.num?.toInt(),
                fragmentManager = activity.supportFragmentManager,
            )
        }

        sendUser?.let {
            LiveBarrageHelper.showUserCard(activity, it, activity.anchorId, activity.anchorName)
            activity.scrollToLeft()
        }

        // Unlike BulletBatchTask, the first group tag is used whatever its text.
        val levelName = gift.send_user?.tags?.groups?.firstOrNull()?.text

        val barrageEntities = LiveBarrageHelper.buildGiftBarrages(
            giftId = gift.id,
            roomId = gift.room_id,
            userName = gift.send_user?.username,
            levelName = levelName,
            sendHint = gift.send_hint,
            giftNum = gift.num,
            coverUrl = gift.cover,
        )
        LiveBarrageHelper.addBarrages(
            activity,
            barrageEntities,
            activity.barrageAdapter,
            activity.binding.rvChatLooklive,
            activity.mHandler
        )
    }
}
