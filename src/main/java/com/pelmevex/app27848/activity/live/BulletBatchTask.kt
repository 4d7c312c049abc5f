/*
 * Turns a batch of bullets into barrage entries, filing each new one under its play second in the
 * activity's barrageByTime map and, in play mode 1, also in the shared liveData list. It then sets
 * playTime from the last bullet and lastTime from the second-to-last key. Only the closing block
 * runs on Dispatchers.Main; there it binds the room and, in mode 1, adds the list to the chat view
 * and schedules the next getBulletData call.
 */
package com.pelmevex.app27848.activity.live

import com.pelmevex.app27848.entity.live.LiveBarrageEntity
import com.pelmevex.app27848.entity.live.LiveBulletEntity
import common.module.core.util.live.LiveBarrageHelper
import common.module.core.util.live.LiveRoomHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulletBatchTask(
    private val bullets: List<LiveBulletEntity>,
    private val activity: LookLiveActivity,
    private val liveData: Ref.ObjectRef<MutableList<LiveBarrageEntity>>,
) {

    suspend fun run() {
        val size = bullets.size

        for (i in 0 until size) {
            val item = bullets[i]
            // A bullet counts as new unless the adapter exists and its loaded ids contain the
            // bullet id, so a null adapter or null id set makes every bullet new.
            val notInAdapter =
                activity.barrageAdapter?.loadedIds()?.contains(item.id) != true

            if (notInAdapter) {
                // Only the first group tag is kept, and only when it is a level tag
                var levelStr = ""
                try {
                    val groups = item.user?.tags?.groups
                    if (groups != null && groups.size > 0) {
                        val text = groups[0]?.text ?: ""
                        // Only "LV" or "lv" match, so a tag such as "Lv5" leaves levelStr empty.
                        if (text.contains("LV") || text.contains("lv")) {
                            levelStr = text
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val barrageEntity = LiveBarrageEntity(
                    item.id,
                    activity.userLevel,
                    item.room_id,
                    levelStr,
                    item.user?.username,
                    item.content,
                    "",
                    "",
                    0L,
                )

                if (activity.playMode == 1) {
                    liveData.element.add(barrageEntity)
                }

                // Milliseconds become whole seconds: 12500 gives key 12, and a null play_time
                // files the entry under key 0.
                val timeKey = (item.play_time ?: 0L) / 1000
                if (activity.barrageByTime.containsKey(timeKey)) {
                    val list = activity.barrageByTime[timeKey]!!
                    list.add(barrageEntity)
                    activity.barrageByTime[timeKey] = list
                } else {
                    activity.barrageByTime[timeKey] = arrayListOf(barrageEntity)
                }
            }

            // Runs for the last bullet even when it was already loaded; an empty batch leaves
            // playTime unchanged.
            if (i == size - 1) {
                activity.playTime = bullets[i].play_time ?: 0L
            }
        }

        // Taken in the map's key iteration order; with one key or none, lastTime keeps its old
        // value.
        val keys = ArrayList(activity.barrageByTime.keys)
        if (keys.size > 1) {
            activity.lastTime = keys[keys.size - 2]
        }

        withContext(Dispatchers.Main) {
            LiveRoomHelper.bindRoom(activity.roomInfo)

            if (activity.playMode == 1) {
                LiveBarrageHelper.addBarrages(
                    activity,
                    liveData.element,
                    activity.barrageAdapter,
                    activity.binding.rvChatLooklive,
                    activity.mHandler,
                    true
                )
                // Polling continues only in mode 1 and only when mHandler is non-null, with 10000
                // ms between fetches.
                activity.mHandler?.postDelayed(
                    { activity.getBulletData() },
                    10000L
                )
            }
        }
    }
}
