package com.pelmevex.app27848.entity.draft;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.dbhelper.model.NewDraftEntity;

/**
 * A draft row of the drafts list with its post read from the draft's JSON.
 */
public class NewDraftDelegateEntity {
    public final NewDraftEntity draftEntity;
    public final PublishForumPageData pageData;

    public NewDraftDelegateEntity(NewDraftEntity draftEntity) {
        this.draftEntity = draftEntity;
        PublishForumPageData data = null;
        try {
            data = JSON.parseObject(draftEntity.getPublishJson(), PublishForumPageData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.pageData = data != null ? data : new PublishForumPageData();
    }
}
