package com.zenvitix.advertisingmanager;

/**
 * Resource ids of the advertising manager; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the manager's callers name them. Its own layouts
 * (adserver_layout, fragment_video) are not among the app's resources yet.
 */
public final class R {
    private R() {}

    public static final class color {
        public static int transparent = com.zenvitix.marine.androidapp.R.color.transparent;
    }
}
