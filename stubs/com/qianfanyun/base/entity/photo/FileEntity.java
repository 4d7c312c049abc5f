// Stand-in for the qianfanyun base library's local file to upload (image 0, video 2, file 4) and its upload state (0 waiting, 1 uploading, 2 done, 3 failed).
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

public class FileEntity implements Serializable {
    private String path;
    private String fileUri;
    private String fileName;
    private String coverImage;
    private String urlKey;
    private String origin_url;
    private String taskId;
    private int type;
    private int width;
    private int height;
    private long size;
    private int uploadState;
    private boolean fromAttach;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFileUri() { return fileUri; }
    public void setFileUri(String fileUri) { this.fileUri = fileUri; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getCoverImage() { return coverImage; }
    public void setCoverImage(String coverImage) { this.coverImage = coverImage; }
    public String getUrlKey() { return urlKey; }
    public void setUrlKey(String urlKey) { this.urlKey = urlKey; }
    public String getOrigin_url() { return origin_url; }
    public void setOrigin_url(String origin_url) { this.origin_url = origin_url; }
    public String getTaskId() { return taskId; }
    public void setTaskId(String taskId) { this.taskId = taskId; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public int getUploadState() { return uploadState; }
    public void setUploadState(int uploadState) { this.uploadState = uploadState; }
    public boolean isFromAttach() { return fromAttach; }
    public void setFromAttach(boolean fromAttach) { this.fromAttach = fromAttach; }
}
