/* Stand-in for the maker's base-library PrivilegesPayPriceEntity: the dating membership's state and its prices. */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;
import java.util.List;

public class PrivilegesPayPriceEntity implements Serializable {

    public static class PriceData implements Serializable {
        public int is_meet_vip;
        public long vip_validity_time;
        public List<PriceItem> price;

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public long getVip_validity_time() {
            return vip_validity_time;
        }

        public List<PriceItem> getPrice() {
            return price;
        }
    }

    public static class PriceItem implements Serializable {
        public int id;
        public String name;
        public String price;
        public int days;
    }
}
