package com.garsalix.drivertransportjs.bean;

/**
 * The answer of a check save: data is the new record's sn.
 */
public class ThreeVehiclesSureBean {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
