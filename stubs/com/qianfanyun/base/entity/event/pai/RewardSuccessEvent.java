/* Stand-in for the maker's base-library RewardSuccessEvent: posted on the bus once a payment for a privilege went through. */
package com.qianfanyun.base.entity.event.pai;

public class RewardSuccessEvent {
}
