package com.pelmevex.app27848.entity.live;

import java.io.Serializable;

/**
 * A comment posted in a live room; play_time is its offset (ms) from the room's start.
 */
public class LiveBulletEntity implements Serializable {
    public int id;
    public int room_id;
    public String content;
    public Long play_time;
    public LiveUserEntity user;
}
