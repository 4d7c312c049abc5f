package com.pelmevex.app27848.classify.entity;

/**
 * Counts shown at the head of the classified home or a list: posts in all, posts today, views.
 */
public class ClassifyStatisticsEntity {
    private int total;
    private int today;
    private int views;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
