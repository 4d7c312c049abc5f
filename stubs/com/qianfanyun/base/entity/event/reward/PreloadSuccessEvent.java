/* Stand-in for the maker's base library event: a reward video preloaded for the page with this tag. */
package com.qianfanyun.base.entity.event.reward;

public class PreloadSuccessEvent {

    private String tag;
    private Object inspreVideo;

    public PreloadSuccessEvent(String tag, Object inspreVideo) {
        this.tag = tag;
        this.inspreVideo = inspreVideo;
    }

    public String getTag() {
        return tag;
    }

    public Object getInspreVideo() {
        return inspreVideo;
    }
}
