// Stand-in for the wangjing db-helper library's video row of a moment draft (greenDAO entity).
package com.wangjing.dbhelper.model;

public class PublishVideoEntity {
    private Long id;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
}
