package com.garsalix.drivertransportjs.utils;

/**
 * EventBus event: the URL of a newly uploaded personal photo.
 */
public class MessageEventPhoto {
    private String photourl;

    public MessageEventPhoto(String photourl) {
        this.photourl = photourl;
    }

    public String getPhotourl() {
        return photourl;
    }
}
