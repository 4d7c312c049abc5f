/*
 * One footprint-list row: two display strings for visit count and last visit, plus the visitor
 * wrapped in User. The fields are public and also have getters and setters, so either route reads
 * the same values.
 */
package com.pelmevex.app27848.entity;

import com.pelmevex.app27848.entity.home.DatingHomeHeaderEntity;

/**
 * One visitor of the footprint list: how often and when they came, and their card.
 */
public class MeetRecordListEntity {
    public String times_desc;
    public String last_access_desc;
    /**
     * The visitor's card sits one level down, in user.data, as a DatingHomeHeaderEntity.
     */
    public User user;

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * A wrapper whose only content is data. Callers read getUser().getData() and must allow for
     * either step returning null.
     */
    public static class User {
        public DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }

        public void setData(DatingHomeHeaderEntity data) {
            this.data = data;
        }
    }
}
