// Stand-in for the qianfanyun base library's post item entity (one block of a post: text, images, vote, goods...).
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ForumItemEntity implements Serializable {
    public String id;
    public String target_id;
    public int type;
    public String content;
    public String contentWithOutHtml;
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String attach_type;
    public String reward_cash = "0";
    public String latitude;
    public String longitude;
    // vote item (type 3)
    public String vote_title;
    public List<String> vote_options = new ArrayList<>();

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemType() {
        return type;
    }

    public void setReward_cash(String reward_cash) {
        this.reward_cash = reward_cash;
    }
}
