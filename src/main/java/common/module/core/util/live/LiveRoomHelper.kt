package common.module.core.util.live

import com.pelmevex.app27848.entity.live.LiveEntity

/** The live room the viewer is in, as its last answer gave it. */
object LiveRoomHelper {
    @JvmStatic
    var currentRoom: LiveEntity? = null
        private set

    @JvmStatic
    fun bindRoom(room: LiveEntity?) {
        if (room != null) currentRoom = room
    }
}
