package com.eldetra.component.alerts;

/**
 * Resource ids of the alerts component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class string {
        public static int alerts_category_label = com.zenvitix.marine.androidapp.R.string.alerts_category_label;
        public static int alerts_config_title = com.zenvitix.marine.androidapp.R.string.alerts_config_title;
    }
}
