package com.garsalix.drivertransportjs.Video;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The app's media engine for the jzvd player (setUp(url, title, screen, JZMediaIjk.class)). It
 * plays through android.media.MediaPlayer, by jzvd's own JZMediaSystem.
 */
public class JZMediaIjk extends JZMediaSystem {

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }
}
