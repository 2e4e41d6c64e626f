package com.garsalix.drivertransportjs.bean;

/**
 * The newest Android release the server offers: version code, version name, what is new, and
 * whether the update is forced ("1") or not ("0").
 */
public class UpdataBean {
    private String androidversion;
    private String androidvname;
    private String androidmsg;
    private String androidforce;

    public String getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public String getAndroidvname() {
        return androidvname;
    }

    public void setAndroidvname(String androidvname) {
        this.androidvname = androidvname;
    }

    public String getAndroidmsg() {
        return androidmsg;
    }

    public void setAndroidmsg(String androidmsg) {
        this.androidmsg = androidmsg;
    }

    public String getAndroidforce() {
        return androidforce;
    }

    public void setAndroidforce(String androidforce) {
        this.androidforce = androidforce;
    }
}
