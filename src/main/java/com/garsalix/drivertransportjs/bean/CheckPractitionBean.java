package com.garsalix.drivertransportjs.bean;

/**
 * Answer of adding a person; when the account or mobile exists (code 1014 or 1016) data is
 * that person's userId, which the import request sends.
 */
public class CheckPractitionBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
