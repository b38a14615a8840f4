package com.ralneza.player.utils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/** The players' media engine: the player library's MediaPlayer engine. */
public class JZMediaExo extends JZMediaSystem {
    /**
     * Adds nothing to JZMediaSystem; all engine behaviour is the parent's.
     */
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
