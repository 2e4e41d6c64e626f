package com.garsalix.drivertransportjs.bean;

/**
 * The answer of a photo upload: data is the photo URL; code and msg tell a face check's outcome.
 */
public class UpPhotoBean {
    private boolean result;
    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
