// Stand-in for the wangjing db-helper library's image row of an old-style draft (greenDAO entity).
package com.wangjing.dbhelper.model;

public class ImageEntity {
    private Long id;
    private Long pid;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPid() { return pid; }
    public void setPid(Long pid) { this.pid = pid; }
}
