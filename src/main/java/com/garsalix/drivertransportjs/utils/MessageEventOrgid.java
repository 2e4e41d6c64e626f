package com.garsalix.drivertransportjs.utils;

/**
 * EventBus event asking the notice list to reload (seektag 1) when the messages tab is shown.
 */
public class MessageEventOrgid {
    private int seektag;

    public MessageEventOrgid(int seektag) {
        this.seektag = seektag;
    }

    public int getSeektag() {
        return seektag;
    }
}
