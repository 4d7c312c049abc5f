// Stand-in for the qianfanyun base library's visibility option of the publish configuration.
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class ShowRangeBean implements Serializable {
    public String type;
    public String name;
    public String need_cash;
}
