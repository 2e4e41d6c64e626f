package com.garsalix.drivertransportjs.bean;

/**
 * The plain answer of a request: result, code, msg and, where the server gives one, a number in
 * data (a new record's sn, a count).
 */
public class CheckBean {
    private boolean result;
    private int code;
    private String msg;
    private Integer data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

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

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }
}
