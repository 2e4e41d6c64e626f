package com.garsalix.drivertransportjs.bean;

/**
 * One choice of the transport-office picker: tmo is shown, num is its office number.
 */
public class ImprovingBeansecond {
    private String tmo;
    private String num;

    public ImprovingBeansecond(String tmo, String num) {
        this.tmo = tmo;
        this.num = num;
    }

    public String getTmo() {
        return tmo;
    }

    public void setTmo(String tmo) {
        this.tmo = tmo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
