package com.zenvitix.advertisingmanager;

/**
 * Resource ids of the advertising manager; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the manager's callers name them. Its own layouts
 * (adserver_layout, fragment_video) and their view ids have fixed ids here, which the build pins.
 */
public final class R {
    private R() {}

    public static final class layout {
        public static int adserver_layout = 0x7f0e2000;
        public static int fragment_video = 0x7f0e2001;
    }

    public static final class id {
        public static int customVideoAdPlayer = 0x7f0b2000;
        public static int videoPlayerWithAdPlayback = 0x7f0b2001;
    }

    public static final class color {
        public static int transparent = com.zenvitix.marine.androidapp.R.color.transparent;
        /** The app theme's colorPrimaryDark. */
        public static int primaryDark = com.zenvitix.marine.androidapp.R.color.bleu_8;
    }
}
