/*
 * Maps a face-compare answer: a boolean result, a code, a message and a data string, with get and
 * set only.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 人脸比对结果 (app/compareFace): result says whether the faces match, data is the photo URL.
 */
public class CompareFaceBean {

    /**
     * False by default, so a missing result reads as no match.
     */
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
