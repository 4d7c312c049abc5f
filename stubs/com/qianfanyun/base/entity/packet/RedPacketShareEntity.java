/* Stand-in for the maker's base-library RedPacketShareEntity: one page of cash red packets (received or sent) with their totals. */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

public class RedPacketShareEntity implements Serializable {

    public static class DataBean implements Serializable {
        public String total_money;
        public int total_num;
        public List<ListBean> list;

        public String getTotal_money() {
            return total_money;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {
        public int id;
        public String title;
        public String user_name;
        public String money;
        public int num;
        public String time;
    }
}
