package com.pelmevex.app27848.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

/**
 * What opens the composer: 1 web page, 2 draft, 3 edit by tid, 4 board (or album), 7 publish id.
 */
public class ForumPublishPageParmer implements Serializable {
    public int fid;
    public int forumId;
    public int forumPublishEnterFrom;
    public String ext;
    public int sid;
    public String tag;
    public String functionName;
    public List<FileEntity> list;
    public NewDraftEntity myDraftEntity;
    public int publishId;
}
