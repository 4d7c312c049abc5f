/*
 * Holds a version-check reply: an int ret, a text string and a nested VersionInfoEntity. The
 * nested class carries version_code, version_name, content, url, force_upgrade_reminder and
 * reminder_frequency, each with a getter and setter. No comparison or parsing is done here, so
 * callers read the raw strings and interpret them.
 */
package com.pelmevex.app27848.entity;

public class CheckVersionEntity {

    private int ret;
    private String text;
    private VersionInfoEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public VersionInfoEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(VersionInfoEntity data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer CheckVersionEntity.
     */
    public static class VersionInfoEntity {

        /**
         * version_code is stored as a String, not a number, so comparing versions needs a parse or
         * a string comparison by the caller.
         */
        private String version_code;
        private String version_name;
        private String content;
        private String url;
        /**
         * Kept as a String rather than a boolean. Whatever value arrives is stored unchanged.
         */
        private String force_upgrade_reminder;
        /**
         * The only int in the nested class. An instance whose value is never set reports 0.
         */
        private int reminder_frequency;

        public String getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public int getReminder_frequency() {
            return reminder_frequency;
        }

        public void setVersion_code(String version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }

        public void setReminder_frequency(int reminder_frequency) {
            this.reminder_frequency = reminder_frequency;
        }
    }
}
