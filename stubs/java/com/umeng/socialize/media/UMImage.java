// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A picture to share: a drawable resource or an image URL. ShareAction never shares, so neither is
 * kept.
 */
public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
