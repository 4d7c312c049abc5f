/* Stand-in for the maker's database library: one stored push notice; callers read whether it was read. */
package com.wangjing.dbhelper.model;

public class UMengInfoEntity {
    private int isRead;
    public int getIsRead() { return isRead; }
    public void setIsRead(int v) { isRead = v; }
}
