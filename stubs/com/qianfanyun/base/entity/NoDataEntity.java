/* Stand-in for the maker's base-library NoDataEntity: the empty-state block of a page (type picks the picture). */
package com.qianfanyun.base.entity;

import com.pelmevex.app27848.R;

public class NoDataEntity {
    private int type;
    private String text;

    public static int getImg(int type) {
        return R.drawable.profile_no_data;
    }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
