package com.garsalix.drivertransportjs.bean;

/**
 * One choice of the sex picker: sexType ("M"/"F") is sent, sex is shown.
 */
public class SexBean {
    private String sex;
    private String sexType;

    public SexBean(String sexType, String sex) {
        this.sexType = sexType;
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexType() {
        return sexType;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }
}
