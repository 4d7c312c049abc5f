// Stand-in for the wangjing db-helper library's old-style draft row (greenDAO entity).
package com.wangjing.dbhelper.model;

public class MyDraftEntity {
    private Long id;
    private Long pid;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
}
