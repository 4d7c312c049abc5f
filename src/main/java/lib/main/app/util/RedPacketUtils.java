package lib.main.app.util;

import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;

/** Opening red packets from a chat belongs to the red-packet area; here it keeps the last packet asked for. */
public class RedPacketUtils {
    public static ChatRedPacketEntity lastOpened;

    public static void openRedPacket(ChatRedPacketEntity entity) {
        lastOpened = entity;
    }
}
