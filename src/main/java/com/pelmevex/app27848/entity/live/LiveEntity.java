package com.pelmevex.app27848.entity.live;

import java.io.Serializable;

/**
 * A live room: its anchor, stream addresses and running figures; the end-live reply adds gift_num and live_num.
 */
public class LiveEntity implements Serializable {
    public int room_id;
    public String title;
    public String push_url;
    public String play_url;
    /** 1 while live, 2 once ended */
    public int status;
    public String hot;
    public String look_num;
    public String gift_num;
    public Integer live_num;
    public int is_follow;
    public LiveUserEntity user;

    public LiveUserEntity getUser() {
        return user;
    }

    public String getGift_num() {
        return gift_num;
    }

    public Integer getLive_num() {
        return live_num;
    }
}
