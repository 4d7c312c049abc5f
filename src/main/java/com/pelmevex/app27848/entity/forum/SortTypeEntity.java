/*
 * A Serializable wrapper whose data field holds one DataBean: a kindid, a title and a select list
 * of MultiLevelEntity options. Both levels declare serialVersionUID 1L.
 */
package com.pelmevex.app27848.entity.forum;

import com.qianfanyun.base.entity.forum.MultiLevelEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A classification field of a post: its kind and, for a choice field, its options.
 */
public class SortTypeEntity implements Serializable {

    /**
     * The id is fixed at 1L. Without it, Java derives the id from the class's shape, so edits such
     * as adding a method would change it and break reading earlier serialized data.
     */
    private static final long serialVersionUID = 1L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * kindid reads 0 when absent.
         */
        private int kindid;
        private String title;
        /**
         * The options list is null until set.
         */
        private List<MultiLevelEntity> select;

        public int getKindid() {
            return kindid;
        }

        public void setKindid(int kindid) {
            this.kindid = kindid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<MultiLevelEntity> getSelect() {
            return select;
        }

        public void setSelect(List<MultiLevelEntity> select) {
            this.select = select;
        }
    }
}
