package com.garsalix.drivertransportjs.utils;

/**
 * EventBus event of the exam screens. Type 1: a question's answer changed (checkbox holds the
 * multiple-choice letters, radio the single-choice letter, sn the question). Type 2: a face photo
 * taken during the exam was uploaded (isphoto, its URL, and the recognition code,
 * faceRecgMark and msg).
 */
public class MessageEventTest1 {
    private int type;
    private String checkbox;
    private int sn;
    private String radio;
    private boolean isphoto;
    private String messageurl;
    private int code;
    private Integer faceRecgMark;
    private String msg;

    public MessageEventTest1(int type, String checkbox, int sn, String radio) {
        this.type = type;
        this.checkbox = checkbox;
        this.sn = sn;
        this.radio = radio;
    }

    public MessageEventTest1(int type, boolean isphoto, String messageurl, int code, Integer faceRecgMark, String msg) {
        this.type = type;
        this.isphoto = isphoto;
        this.messageurl = messageurl;
        this.code = code;
        this.faceRecgMark = faceRecgMark;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getCheckbox() {
        return checkbox;
    }

    public int getSn() {
        return sn;
    }

    public String getRadio() {
        return radio;
    }

    public boolean isIsphoto() {
        return isphoto;
    }

    public String getMessageurl() {
        return messageurl;
    }

    public int getCode() {
        return code;
    }

    public Integer getFaceRecgMark() {
        return faceRecgMark;
    }

    public String getMsg() {
        return msg;
    }
}
