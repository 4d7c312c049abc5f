// Stand-in for the qianfanyun base library's publish reply: the new thread's id and an order id when payment is due.
package com.qianfanyun.base.entity.forum.newforum;

public class ForumPublishResultData {
    public int id;
    public int order_id;
}
