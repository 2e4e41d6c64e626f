package com.garsalix.drivertransportjs.bean;

/**
 * The purchase note of a thematic topic (course/specTrain/findStDesc/{stId}): the text in data.
 */
public class PaymentdecBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
