package com.pelmevex.app27848.entity;

/**
 * One row of a debug detail page: a label and its value. A long value (token, coordinates, address) goes on its own
 * line under the label; a row with a copy value offers a button that copies it.
 */
public class DebugBean {
    private String title;
    private String value;
    private boolean longValue;
    private String copyValue;

    public DebugBean(String title, String value) {
        this(title, value, false, null);
    }

    public DebugBean(String title, String value, Boolean longValue) {
        this(title, value, longValue, null);
    }

    public DebugBean(String title, String value, Boolean longValue, String copyValue) {
        this.title = title;
        this.value = value;
        this.longValue = longValue != null && longValue;
        this.copyValue = copyValue;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public boolean isLongValue() {
        return longValue;
    }

    public String getCopyValue() {
        return copyValue;
    }
}
