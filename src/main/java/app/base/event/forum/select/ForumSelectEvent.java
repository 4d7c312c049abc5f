/*
 * Carries one classification choice from the picker to its listeners: the field type, the chosen
 * text, the option and kind ids, and the sort-type entry. It has no logic; each value is set and
 * read through its accessor pair.
 */
package app.base.event.forum.select;

import com.pelmevex.app27848.entity.forum.SortTypeEntity;

/**
 * A value was picked for a classification field of a post.
 */
public class ForumSelectEvent {

    private String type;
    private String content;
    /**
     * Defaults to 0 until a setter is called, as does kindId.
     */
    private int optionId;
    private int kindId;
    /**
     * Stays null unless the sender sets it.
     */
    private SortTypeEntity.DataBean sortType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public int getKindId() {
        return kindId;
    }

    public void setKindId(int kindId) {
        this.kindId = kindId;
    }

    public SortTypeEntity.DataBean getSortType() {
        return sortType;
    }

    public void setSortType(SortTypeEntity.DataBean sortType) {
        this.sortType = sortType;
    }
}
