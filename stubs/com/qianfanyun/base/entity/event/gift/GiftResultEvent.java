/* Stand-in for the maker's base-library GiftResultEvent: posted after a gift was sent (1 success). */
package com.qianfanyun.base.entity.event.gift;

public class GiftResultEvent {
    private final int isSuccess;

    public GiftResultEvent(int isSuccess) { this.isSuccess = isSuccess; }

    public int getIsSuccess() { return isSuccess; }
}
