/* Stand-in for the maker's base-library TagsData: one profile tag and the colours it is drawn with. */
package com.qianfanyun.base.entity.my;

public class TagsData {
    private String name;
    private int textColor;
    private int background;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public int getBackground() { return background; }
    public void setBackground(int background) { this.background = background; }
}
