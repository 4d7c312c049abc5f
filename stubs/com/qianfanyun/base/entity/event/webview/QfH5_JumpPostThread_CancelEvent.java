// Stand-in for the qianfanyun base library's event telling a web page that the post it opened was cancelled.
package com.qianfanyun.base.entity.event.webview;

public class QfH5_JumpPostThread_CancelEvent {
    private final String tag;
    private final String functionName;

    public QfH5_JumpPostThread_CancelEvent(String tag, String functionName) {
        this.tag = tag;
        this.functionName = functionName;
    }

    public String getTag() {
        return tag;
    }

    public String getFunctionName() {
        return functionName;
    }
}
