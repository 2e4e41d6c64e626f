package com.garsalix.drivertransportjs.bean;

/**
 * One choice of the user status picker: mark is sent, status is shown.
 */
public class UserStatusBean {
    private int mark;
    private String status;

    public UserStatusBean(int mark, String status) {
        this.mark = mark;
        this.status = status;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
