// Stand-in for the qianfanyun base library's coupon list: the tab groups (coupon types with counts), whether the
// user may confirm (redeem) coupons, and one page of coupons.
package com.qianfanyun.base.entity;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {
    public List<Group> group;
    public int confirm_status;
    public List<CouponBean> list;

    public static class Group implements Serializable {
        public int type;
        public String type_name;
        public int num;
    }
}
