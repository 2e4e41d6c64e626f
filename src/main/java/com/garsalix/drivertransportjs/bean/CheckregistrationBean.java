/*
 * Carries one text field with a getter and a setter, and no other state or logic.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 驾驶员注册失败的返回，msg为失败原因
 */
public class CheckregistrationBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}
