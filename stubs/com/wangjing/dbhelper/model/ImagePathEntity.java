// Stand-in for the wangjing db-helper library's image path row of a moment draft (greenDAO entity).
package com.wangjing.dbhelper.model;

public class ImagePathEntity {
    private Long id;
    private Long paiPublish;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getPaiPublish() { return paiPublish; }
    public void setPaiPublish(Long paiPublish) { this.paiPublish = paiPublish; }
}
