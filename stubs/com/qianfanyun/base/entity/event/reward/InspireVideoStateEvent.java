/* Stand-in for the maker's base library event: the outcome of a preloaded reward video, by the tag of the page that asked. */
package com.qianfanyun.base.entity.event.reward;

public class InspireVideoStateEvent {

    private String mTag;
    public int result;
    public String nonce;
    public String loaclError;
    public String errorReseaon;

    public String getMTag() {
        return mTag;
    }

    public void setMTag(String mTag) {
        this.mTag = mTag;
    }
}
