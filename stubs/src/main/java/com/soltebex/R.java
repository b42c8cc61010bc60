/* Stand-in for the BlueStack (MNG "perf") ad engine's resource class. The engine's resources are not served: its view id
 * is a fresh id of this process, and its drawables are 0 (no image: setImageResource(0) shows nothing). */
package com.soltebex;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int blurClickMaskId = android.view.View.generateViewId();
    }

    public static final class drawable {
        public static final int video_replay_normal = 0;
        public static final int video_unmuted = 0;
        public static final int video_muted = 0;
        public static final int btn_play_video = 0;
        public static final int default_icon = 0;
        public static final int default_screenshot = 0;
        public static final int adbadge = 0;
        public static final int adbadgedark = 0;
    }
}
