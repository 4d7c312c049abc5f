/* Stand-in for the maker's base-library EnvelopeDetail: a received reward red packet as its detail screen shows it. */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

public class EnvelopeDetail implements Serializable {

    public static class MyImage implements Serializable {
        public String url;
    }

    public int id;
    public String packetName;
    public int status;
    public String award_name;
    public String award_name_unit;
    public String award_name_middle;
    public String award_sub_name;
    public String award_desc;
    public String award_empty_notice;
    public String brand_name;
    public String brand_desc;
    public String brand_logo;
    public String story_title;
    public String story_desc;
    public int story_type;
    public List<MyImage> story_items;
    public int custom_cover;
    public String cover;
    public String foot;
    public String link;

    public String getPacketName() {
        return packetName;
    }

    public int getStatus() {
        return status;
    }

    public String getAward_name() {
        return award_name;
    }

    public String getAward_name_unit() {
        return award_name_unit;
    }

    public String getAward_name_middle() {
        return award_name_middle;
    }

    public String getAward_sub_name() {
        return award_sub_name;
    }

    public String getAward_desc() {
        return award_desc;
    }

    public String getAward_empty_notice() {
        return award_empty_notice;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getStory_title() {
        return story_title;
    }

    public String getStory_desc() {
        return story_desc;
    }

    public int getStory_type() {
        return story_type;
    }

    public List<MyImage> getStory_items() {
        return story_items;
    }

    public int getCustom_cover() {
        return custom_cover;
    }

    public String getCover() {
        return cover;
    }

    public String getFoot() {
        return foot;
    }

    public String getLink() {
        return link;
    }
}
