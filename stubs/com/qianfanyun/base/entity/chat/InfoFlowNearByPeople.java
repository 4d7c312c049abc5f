/* Stand-in for the maker's base library: one nearby user, as the nearby list shows them (a fastjson target). */
package com.qianfanyun.base.entity.chat;

import java.util.List;

public class InfoFlowNearByPeople {
    private int user_id, user_gender;
    private String user_name, user_icon, user_sign_message, near_last_time, near_distance;
    private List<Object> badges, tags;
    public int getUser_id() { return user_id; }
    public void setUser_id(int v) { user_id = v; }
    public int getUser_gender() { return user_gender; }
    public void setUser_gender(int v) { user_gender = v; }
    public String getUser_name() { return user_name; }
    public void setUser_name(String v) { user_name = v; }
    public String getUser_icon() { return user_icon; }
    public void setUser_icon(String v) { user_icon = v; }
    public String getUser_sign_message() { return user_sign_message; }
    public void setUser_sign_message(String v) { user_sign_message = v; }
    public String getNear_last_time() { return near_last_time; }
    public void setNear_last_time(String v) { near_last_time = v; }
    public String getNear_distance() { return near_distance; }
    public void setNear_distance(String v) { near_distance = v; }
    public List<Object> getBadges() { return badges; }
    public void setBadges(List<Object> v) { badges = v; }
    public List<Object> getTags() { return tags; }
    public void setTags(List<Object> v) { tags = v; }

    @Override
    public boolean equals(Object o) {
        return o instanceof InfoFlowNearByPeople && ((InfoFlowNearByPeople) o).user_id == user_id;
    }

    @Override
    public int hashCode() {
        return user_id;
    }
}
