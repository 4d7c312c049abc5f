/*
 * Serializable holder for a count-down module's title, end time and direct string.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Count down module (2104): end_time in seconds.
 */
public class InfoFlowCountDownEntity implements Serializable {
    private String title;
    /**
     * Scale before comparing with System.currentTimeMillis(): a value of 60 here equals 60000 ms.
     * Defaults to 0 when unset.
     */
    private long end_time;
    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
