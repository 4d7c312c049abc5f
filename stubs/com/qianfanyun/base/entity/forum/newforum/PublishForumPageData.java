// Stand-in for the qianfanyun base library's post payload: what the composers fill, drafts keep and publishing sends.
package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;
import com.pelmevex.app27848.util.AppSettings;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishForumPageData implements Serializable {
    public String error;
    public int publish_id;
    public int target_type;
    public int target_id;
    public int target_fid;
    public int target_sid;
    public Integer sid = 0;
    public String ext;
    public String forum_name;
    public String title;
    public String show_range = "0";
    public int show_type = -1;
    public String summary = "";
    public String address;
    public String latitude;
    public String longitude;
    public MusicModel music = new MusicModel();
    public ThemeTypeEntity themeTypeEntity;
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public List<FileEntity> uploadFiles = new ArrayList<>();
    public List<FileEntity> fujianFiles = new ArrayList<>();
    public List<CommonAttachEntity> attach_files = new ArrayList<>();
    public List<CommonAttachEntity> attaches = new ArrayList<>();

    public String getShow_range_Name() {
        if ("1".equals(show_range)) return "仅自己可见";
        if ("2".equals(show_range)) return "付费可见";
        if ("3".equals(show_range)) return "匿名";
        return "公开";
    }

    /** Mode 0 or 1: the one rich-text item at index 0 is the body; mode 2: any block with content counts. */
    public boolean judgeIsPublishEnable(int mode) {
        return unablePublishTip(mode) == null;
    }

    public String unablePublishTip(int mode) {
        if (target_fid == 0) {
            return "请选择版块";
        }
        if (AppSettings.getInstance().getTitleRequired() == 1 && isBlank(title)) {
            return "请输入标题";
        }
        boolean hasBody = false;
        for (int i = 0; i < items_data.size(); i++) {
            ForumItemEntity item = items_data.get(i);
            if (mode < 2 && i > 0) break;
            if (!isBlank(item.contentWithOutHtml) || !isBlank(item.content) && !item.content.replaceAll("<[^>]*>", "").trim().isEmpty()
                    || item.attaches != null && item.attaches.size() > 0 || item.getType() != 7 && mode >= 2) {
                hasBody = true;
            }
        }
        if (!hasBody && uploadFiles.isEmpty()) {
            return "请输入帖子内容";
        }
        return null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
