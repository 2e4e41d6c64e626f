package com.garsalix.drivertransportjs.bean;

/**
 * The answer of a signature upload: data is the signature image URL.
 */
public class SignByBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
