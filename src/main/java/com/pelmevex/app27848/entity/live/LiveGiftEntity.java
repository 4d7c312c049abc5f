package com.pelmevex.app27848.entity.live;

import java.io.Serializable;

/**
 * A gift sent in a live room.
 */
public class LiveGiftEntity implements Serializable {
    public int id;
    public int room_id;
    public String num;
    public String cover;
    public String send_hint;
    public LiveUserEntity send_user;
}
