/*
 * Wraps one int completion flag.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 岗前培训是否完成，data为完成标识
 */
public class JobCompleBean {

    /**
     * As an int, data reads 0 when never set.
     */
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
