package com.pelmevex.app27848.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * A user as live replies give them: the anchor of a room, a comment's author, a gift's sender, a ranked viewer.
 */
public class LiveUserEntity implements Serializable {
    public int uid;
    public String username;
    public String avatar;
    public TagsEntity tags;

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public static class TagsEntity implements Serializable {
        public List<GroupEntity> groups;
    }

    public static class GroupEntity implements Serializable {
        public String text;
    }
}
