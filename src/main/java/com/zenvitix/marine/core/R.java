package com.zenvitix.marine.core;

/**
 * Resource ids the core classes use; the values are those of com.zenvitix.marine.androidapp.R.
 */
public final class R {
    private R() {}

    public static final class color {
        public static int cloud_gray = 0x7f060060;
        public static int gris_4 = 0x7f0600b3;
        public static int gris_typo = 0x7f0600b5;
        public static int high_tide = 0x7f0600b7;
        public static int low_tide = 0x7f0600f9;
        public static int max_temperature = 0x7f060402;
        public static int min_temperature = 0x7f060403;
        public static int storm_purple = 0x7f060475;
    }

    public static final class drawable {
        public static int bulletin_img_nuage = 0x7f0800d2;
        public static int bulletin_img_nuage_filet = 0x7f0800d3;
        public static int bulletin_img_risque_orageux_fill = 0x7f0800d5;
        public static int bulletin_img_risque_orageux_stroke = 0x7f0800d6;
    }

    public static final class raw {
        public static int coastal_zones = 2131955713;
        public static int alert_zones = 2131955714;
    }

    public static final class string {
        public static int application_package = 0x7f1400bb;
        public static int baseUrlImages = 0x7f1400bf;
        public static int baseUrlPlanDEau = 0x7f1400c0;
        public static int baseUrlWS = 0x7f1400c1;
        public static int contact_about_app_mail = 0x7f14010e;
        public static int contact_figaro_mail = 0x7f14010f;
        public static int map_api_base_url = 0x7f1402a3;
        public static int user_agent = 0x7f140517;
        public static int website_apple_support_url = 0x7f140538;
        public static int website_briefing_path = 0x7f140539;
    }
}
