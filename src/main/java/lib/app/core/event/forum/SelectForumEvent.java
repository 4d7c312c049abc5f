/*
 * Immutable carrier for one chosen board: its id, its name and a theme type, all set once in the
 * constructor and read back through getters.
 */
package lib.app.core.event.forum;

import com.pelmevex.app27848.entity.forum.ThemeTypeEntity;

/**
 * The board picked for a post.
 */
public class SelectForumEvent {
    private final String fid;
    private final String forumName;
    private final ThemeTypeEntity themeType;

    /**
     * No argument is checked, so any of the three values may be null.
     */
    public SelectForumEvent(String fid, String forumName, ThemeTypeEntity themeType) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeType = themeType;
    }

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }
}
