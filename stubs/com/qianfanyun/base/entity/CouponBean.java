// Stand-in for the qianfanyun base library's coupon: one coupon a user holds, as the coupon detail and the
// merchant's confirm screen read it (and the coupon lists' items).
package com.qianfanyun.base.entity;

import java.io.Serializable;

public class CouponBean implements Serializable {
    public int id;
    public int user_coupon_id;
    public int type;
    public String type_name;
    public String name;
    public String remark;
    public String desc;
    public String icon;
    public String store_name;
    public String store_icon;
    public String store_direct;
    public String store_desc;
    /** Seconds since the epoch. */
    public String expire_at;
    public String qr_key;
    /** 0, 1, 5 usable; 2 used; 3 deleted; 4 expired. */
    public int user_get_status;
    public User user;

    public static class User implements Serializable {
        public int uid;
        public String username;
    }
}
