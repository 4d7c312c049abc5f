// Stand-in for the wangjing db-helper library's chosen-music row (greenDAO entity): a local song and its uploaded URL.
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class SongEntity implements Serializable {
    private Long id;
    private String title;
    private String fileName;
    private String filePath;
    private String fileUrl;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
}
