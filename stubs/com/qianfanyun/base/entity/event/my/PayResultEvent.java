// Stand-in for the qianfanyun base library's payment result event (9000 = paid).
package com.qianfanyun.base.entity.event.my;

public class PayResultEvent {
    private final int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
