package com.garsalix.drivertransportjs.bean;

/**
 * A message kind: its label and the gmtId sent for it (0 for none).
 */
public class InformationBean {

    private String name;
    private int mark;

    public InformationBean(String name, int mark) {
        this.name = name;
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }
}
