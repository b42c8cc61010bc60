package com.eldetra.component.account;

/**
 * Resource ids of the account component; they are the app's own resource ids
 * (com.zenvitix.marine.androidapp.R), named as the component's callers name them.
 */
public final class R {
    private R() {}

    public static final class font {
        public static int roboto_bold = com.zenvitix.marine.androidapp.R.font.roboto_bold;
        public static int roboto_italic = com.zenvitix.marine.androidapp.R.font.roboto_italic;
        public static int roboto_light = com.zenvitix.marine.androidapp.R.font.roboto_light;
        public static int roboto_medium = com.zenvitix.marine.androidapp.R.font.roboto_medium;
        public static int roboto_regular = com.zenvitix.marine.androidapp.R.font.roboto_regular;
    }

    public static final class string {
        public static int account_my_subscriptions_cancel_ios_title = com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_ios_title;
        public static int account_my_subscriptions_cancel_web = com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_web;
        public static int account_title = com.zenvitix.marine.androidapp.R.string.navigation_account;
        public static int personal_data = com.zenvitix.marine.androidapp.R.string.account_personal_data_title;
        public static int user_navigation_title = com.zenvitix.marine.androidapp.R.string.user_navigation_title;
    }
}
