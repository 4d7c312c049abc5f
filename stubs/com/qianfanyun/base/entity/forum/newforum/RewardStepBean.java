// Stand-in for the qianfanyun base library's reward price step of the publish configuration.
package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

public class RewardStepBean implements Serializable {
    public String title;
    public String cash;
    public boolean isSelect;
}
