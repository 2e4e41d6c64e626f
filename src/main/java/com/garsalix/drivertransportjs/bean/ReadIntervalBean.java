package com.garsalix.drivertransportjs.bean;

/**
 * Kept by the login screen as its (unused) data field type.
 */
public class ReadIntervalBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
