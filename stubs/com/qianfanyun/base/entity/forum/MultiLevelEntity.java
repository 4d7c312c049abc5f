/* Stand-in for the maker's base-library MultiLevelEntity: one option of a single- or multi-choice field. */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

public class MultiLevelEntity implements Serializable {

    private int optionid;
    private String content;

    public int getOptionid() {
        return optionid;
    }

    public void setOptionid(int optionid) {
        this.optionid = optionid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
