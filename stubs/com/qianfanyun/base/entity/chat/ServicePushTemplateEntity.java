/* Stand-in for the maker's base library: a template service push (showType 101), a fastjson target. */
package com.qianfanyun.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {
    private String title, date, content, url;
    private List<SettingEntity> setting;
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDate() { return date; }
    public void setDate(String v) { date = v; }
    public String getContent() { return content; }
    public void setContent(String v) { content = v; }
    public String getUrl() { return url; }
    public void setUrl(String v) { url = v; }
    public List<SettingEntity> getSetting() { return setting; }
    public void setSetting(List<SettingEntity> v) { setting = v; }

    /** One labelled line of the template. */
    public static class SettingEntity {
        private String key, value;
        public String getKey() { return key; }
        public void setKey(String v) { key = v; }
        public String getValue() { return value; }
        public void setValue(String v) { value = v; }
    }
}
