/*
 * Holds the manage reply for one post, which both manage sheet pages read: status gates the
 * refresh and pin buttons, operate_time feeds the refresh hint, and top_options lists the pin
 * periods.
 */
package com.pelmevex.app27848.classify.entity;

import java.util.List;

/**
 * State of one's own post for the manage sheet: review status, pin state, and the pin offers.
 */
public class ClassifyManageEntity {
    /** 0 under review, 1 showing. */
    private int status;
    private String title;
    private boolean top_effective;
    private String operate_time;
    /**
     * Order matters: ClassifyRefreshFragment draws one row per entry, remembers the chosen index,
     * then sends that entry's days.
     */
    private List<TopOption> top_options;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTop_effective() {
        return top_effective;
    }

    public void setTop_effective(boolean top_effective) {
        this.top_effective = top_effective;
    }

    public String getOperate_time() {
        return operate_time;
    }

    public void setOperate_time(String operate_time) {
        this.operate_time = operate_time;
    }

    public List<TopOption> getTop_options() {
        return top_options;
    }

    public void setTop_options(List<TopOption> top_options) {
        this.top_options = top_options;
    }

    public static class TopOption {
        private int days;
        /**
         * Price is text shown after the currency sign as given; only days goes into the pin
         * request.
         */
        private String price;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
