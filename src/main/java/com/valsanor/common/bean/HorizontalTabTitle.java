package com.valsanor.common.bean;

/**
 * One tab of a horizontal tab strip: the title shown and the data its page is built from.
 */
public class HorizontalTabTitle {

    private String title;
    private Object data;

    public HorizontalTabTitle(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }
}
