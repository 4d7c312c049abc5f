package com.pelmevex.app27848.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A moment (pai) post being uploaded: its text and files.
 */
public class PaiPublishPageData implements Serializable {
    public String content;
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
