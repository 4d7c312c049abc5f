/* Stand-in for the maker's ClassifySearchHistoryEntity (com.wangjing.dbhelper): one saved classified-search keyword. */
package com.wangjing.dbhelper.model;

public class ClassifySearchHistoryEntity {
    private int searchFrom;
    private String keyword;
    private long time;

    public int getSearchFrom() {
        return searchFrom;
    }

    public void setSearchFrom(int searchFrom) {
        this.searchFrom = searchFrom;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
