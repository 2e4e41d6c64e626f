package com.garsalix.drivertransportjs.bean;

/**
 * Answer of an add (commendation or support task): data is the new record's id.
 */
public class CommendAddBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
