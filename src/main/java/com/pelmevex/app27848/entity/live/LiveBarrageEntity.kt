package com.pelmevex.app27848.entity.live

/**
 * One line of the live barrage: a comment, or a gift when giftNum is set.
 */
class LiveBarrageEntity(
    val id: Int,
    val userLevel: Int,
    val roomId: Int,
    val levelName: String,
    val username: String?,
    val content: String?,
    val cover: String,
    val giftNum: String,
    val playTime: Long,
) {
    val isGift: Boolean get() = giftNum.isNotEmpty()
}
