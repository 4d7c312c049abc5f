/*
 * Mutable value object for a paid video's text, address, counters, like state and playback
 * position; it is Serializable so it can travel through Java serialization.
 */
package com.pelmevex.app27848.entity.infoflowmodule;

import java.io.Serializable;

/** A paid video as the detail head carries it. */
public class ContentPayVideoInfo implements Serializable {
    private String title;
    private String description;
    private String url;
    /**
     * The counters are Strings preset to "0", so an unset count reads "0" rather than null; any
     * other text is stored without parsing.
     */
    private String view_num = "0";
    private String reply_num = "0";
    private String like_num = "0";
    private boolean is_like;
    /**
     * Starts at 0 and is only read and written here; this class never advances it.
     */
    private long currentProgress;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getView_num() { return view_num; }
    public void setView_num(String view_num) { this.view_num = view_num; }
    public String getReply_num() { return reply_num; }
    public void setReply_num(String reply_num) { this.reply_num = reply_num; }
    public String getLike_num() { return like_num; }
    public void setLike_num(String like_num) { this.like_num = like_num; }
    public boolean getIs_like() { return is_like; }
    public void setIs_like(boolean is_like) { this.is_like = is_like; }
    public long getCurrentProgress() { return currentProgress; }
    public void setCurrentProgress(long currentProgress) { this.currentProgress = currentProgress; }
}
