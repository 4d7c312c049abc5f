/*
 * Describes the publish form of one category: the category itself, a notice text, and the ordered
 * fields to fill, each with a key, a display name and a required flag. It is a plain holder with
 * no checks.
 */
package com.pelmevex.app27848.classify.entity;

import java.util.List;

/**
 * The publish form of a category: its name, its publishing rules, and the fields to fill.
 */
public class ClassifyPublishFormEntity {
    private CategoryDetailEntity category;
    private String notice;
    private List<FieldEntity> fields;

    public CategoryDetailEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryDetailEntity category) {
        this.category = category;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<FieldEntity> getFields() {
        return fields;
    }

    public void setFields(List<FieldEntity> fields) {
        this.fields = fields;
    }

    /**
     * One form input: a key, a display name, and a required flag that stays false unless set.
     */
    public static class FieldEntity {
        private String key;
        private String name;
        private boolean required;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isRequired() {
            return required;
        }

        public void setRequired(boolean required) {
            this.required = required;
        }
    }
}
