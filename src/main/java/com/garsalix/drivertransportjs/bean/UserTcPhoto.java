package com.garsalix.drivertransportjs.bean;

/**
 * One photo taken during a course, sent with the study record: its URL and when it was taken.
 */
public class UserTcPhoto {
    private String url;
    private String snapTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSnapTime() {
        return snapTime;
    }

    public void setSnapTime(String snapTime) {
        this.snapTime = snapTime;
    }
}
