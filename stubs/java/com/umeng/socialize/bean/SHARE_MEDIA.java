// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.bean;

/** The platforms a ShareAction can share to. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
