/*
 * Wraps a single nullable record number.
 */
package com.garsalix.drivertransportjs.bean;

/**
 * 违章培训申请结果，data为培训记录编号
 */
public class IllegalLearningPaymentBean {

    /**
     * data is an Integer rather than an int, so a missing number stays null instead of reading 0.
     */
    private Integer data;

    public Integer getData() {
        return data;
    }

    public void setData(Integer data) {
        this.data = data;
    }

}
