/* Stand-in for the maker's base-library GiftCashDetailEntity: one page of gift income with its total. */
package com.qianfanyun.base.entity.gift;

import java.io.Serializable;
import java.util.List;

public class GiftCashDetailEntity implements Serializable {

    public static class DataEntity implements Serializable {
        public String total;
        public List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public static class CashDetailData implements Serializable {
            public String gift_name;
            public String user_name;
            public String cash;
            public String time;
        }
    }
}
