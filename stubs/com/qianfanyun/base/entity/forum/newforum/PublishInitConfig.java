// Stand-in for the qianfanyun base library's publish configuration of a board (from the server).
package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishInitConfig implements Serializable {
    public String forum_name;
    public ThemeTypeEntity forum_type;
    public String edit_url;
    public String qiniu_prefix;
    public int allow_publish = 1;
    public String allow_publish_err;
    public int reward_open;
    public String reward_err_txt;
    public List<RewardStepBean> reward_step = new ArrayList<>();
    public List<ShowRangeBean> show_range = new ArrayList<>();
    public Tips tips = new Tips();

    public static class Tips implements Serializable {
        public String publish;
        public String anonymity;
        public int publish_need_pay;
        public int publish_can = 1;
        public int anonymity_need_pay;
        public int anonymity_can = 1;
    }
}
