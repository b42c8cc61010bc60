package com.eldetra.component.bulletin;

/**
 * Resource ids of the bulletin component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static int bulletin_img_direction_vent = com.zenvitix.marine.androidapp.R.drawable.bulletin_img_direction_vent;
        public static int bulletin_img_direction_vent_variable = com.zenvitix.marine.androidapp.R.drawable.bulletin_img_direction_vent_variable;
        public static int free_splashscreen_bg = com.zenvitix.marine.androidapp.R.drawable.free_splashscreen_bg;
        public static int ic_arrow_down = com.zenvitix.marine.androidapp.R.drawable.ic_arrow_down;
        public static int ic_search = com.zenvitix.marine.androidapp.R.drawable.ic_search;
        public static int ic_warning = com.zenvitix.marine.androidapp.R.drawable.ic_warning;
        public static int splashscreen_bg = com.zenvitix.marine.androidapp.R.drawable.splashscreen_bg;
        public static int splashscreen_logo = com.zenvitix.marine.androidapp.R.drawable.splashscreen_logo;
        public static int splashscreen_soleil = com.zenvitix.marine.androidapp.R.drawable.splashscreen_soleil;
    }

    public static final class string {
        public static int dialog_validate = com.zenvitix.marine.androidapp.R.string.dialog_validate;
        public static int news_nautisme = com.zenvitix.marine.androidapp.R.string.news_nautisme;
        public static int tides = com.zenvitix.marine.androidapp.R.string.tides;
    }
}
