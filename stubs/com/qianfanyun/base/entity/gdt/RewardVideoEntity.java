/* Stand-in for the maker's base library entity: a reward task's video, the server's nonce for it and the ad module to show. */
package com.qianfanyun.base.entity.gdt;

public class RewardVideoEntity<T> {

    private String nonce;
    private T ad;

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }
}
