/*
 * Holds app-wide state for one pending forum post: the page data being published, its send status,
 * the entry it was opened from and a tid. Callers reach the shared object through getInstance,
 * read getStateText for a status label, and call resetData to clear it. resetData does not touch
 * tid.
 */
package com.pelmevex.app27848.newforum.utils;

import com.pelmevex.app27848.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

public class FakeDataManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static FakeDataManager fakeDataManager = null;

    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;
    public int mSendStatus; //点击发布后 为0 成功为1 失败为2
    public Integer publishEnter; //发布入口 新版入口

   public int tid = 0;

    private FakeDataManager() {
        mSendStatus = 0;
    }

    public static FakeDataManager getInstance() {
        if (fakeDataManager == null) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    /**
     * Maps mSendStatus to a label: 0 gives the sending text, 1 gives an empty string, and any
     * other value, 2 included, gives the failure text.
     */
    public String getStateText(){
        String currentText = "发送中...";
        if (mSendStatus == 0) {
            currentText = "发送中...";
        }else if (mSendStatus == 1){
            currentText = "";
        }else{
            currentText = "发送失败";
        }
        return currentText;
    }


    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        // The entry is set back to -1 rather than null.
        publishEnter = -1;
        mSendStatus = 0;
    }
}
