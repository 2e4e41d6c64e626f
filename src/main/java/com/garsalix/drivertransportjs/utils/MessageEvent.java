package com.garsalix.drivertransportjs.utils;

import com.garsalix.drivertransportjs.bean.LoginUserBean;

/**
 * EventBus event shared by many screens. It carries one of: a type code (e.g. 18 when a logbook
 * was saved), a plain message, or a photo result (isphoto, the uploaded image, its URL and, for
 * face photos, the recognition code, faceRecgMark and msg).
 */
public class MessageEvent {
    private int type;
    private String message;
    private boolean isphoto;
    private String messageurl;
    private int code;
    private int faceRecgMark;
    private String msg;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(boolean isphoto, String message, String messageurl) {
        this.isphoto = isphoto;
        this.message = message;
        this.messageurl = messageurl;
    }

    public MessageEvent(boolean isphoto, String message, String messageurl, int code, int faceRecgMark, String msg) {
        this(isphoto, message, messageurl);
        this.code = code;
        this.faceRecgMark = faceRecgMark;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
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

    public int getFaceRecgMark() {
        return faceRecgMark;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The user as saved at the moment the event is read.
     */
    public LoginUserBean getUserInfo() {
        return UserManger.getUserInfo();
    }
}
