// Stand-in for the video library's player manager (not served): a() the one instance, b()
// releases the player that is playing.
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) current.release();
        current = player;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
