package com.eldetra.component.alerts;

/**
 * Resource ids of the alerts component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class string {
        public static int alerts_config_save = com.zenvitix.marine.androidapp.R.string.alerts_config_save;
        public static int alerts_config_suspend = com.zenvitix.marine.androidapp.R.string.alerts_config_suspend;
        public static int alerts_config_reactivate = com.zenvitix.marine.androidapp.R.string.alerts_config_reactivate;
        public static int alerts_delete = com.zenvitix.marine.androidapp.R.string.alerts_delete;
        public static int alerts_permission_allow = com.zenvitix.marine.androidapp.R.string.alerts_permission_allow;
        public static int alerts_category_label = com.zenvitix.marine.androidapp.R.string.alerts_category_label;
        public static int alerts_config_title = com.zenvitix.marine.androidapp.R.string.alerts_config_title;
        public static int alerts_save = com.zenvitix.marine.androidapp.R.string.alerts_config_save;
        public static int alerts_no_remaining = com.zenvitix.marine.androidapp.R.string.alerts_no_remaining;
        public static int alerts_setup_alert = com.zenvitix.marine.androidapp.R.string.alerts_setup_alert;
        public static int alerts_setup_alert_for = com.zenvitix.marine.androidapp.R.string.alerts_setup_alert_for;
        public static int alerts_empty_description = com.zenvitix.marine.androidapp.R.string.alerts_empty_description;
        public static int alerts_permission_denied_title = com.zenvitix.marine.androidapp.R.string.alerts_permission_denied_title;
        public static int alerts_permission_denied_message = com.zenvitix.marine.androidapp.R.string.alerts_permission_denied_message;
    }

    public static final class plurals {
        public static int alerts_remaining_count = com.zenvitix.marine.androidapp.R.plurals.alerts_remaining_count;
    }
}
