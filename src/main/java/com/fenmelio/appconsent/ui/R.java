package com.fenmelio.appconsent.ui;

/**
 * Resource ids of the AppConsent UI library that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (values/appconsent.xml, values/ids.xml, layout/).
 */
public final class R {
    private R() {}

    public static final class id {
        public static int radio_button = 0x7f0b2a00;
        public static int radio_button_invisible = 0x7f0b2a01;
        public static int text_header_description = 0x7f0b2a02;
        public static int switch_stack_header = 0x7f0b2a03;
        public static int button_single_step_save = 0x7f0b2a04;
        public static int button_display_by_vendors = 0x7f0b2a05;
        public static int text_consent_counter = 0x7f0b2a06;
        public static int image_brand_icon = 0x7f0b2a07;
        public static int image_success = 0x7f0b2a08;
        public static int button_close = 0x7f0b2a09;
        public static int text_copyright = 0x7f0b2a0a;
        public static int text_congrats = 0x7f0b2a0b;
        public static int text_description = 0x7f0b2a0c;
        public static int text_subtitle = 0x7f0b2a0d;
        public static int text_consentable_detail_header = 0x7f0b2a0e;
        public static int text_consentable_detail_see_more = 0x7f0b2a0f;
        public static int switch_vendor_header = 0x7f0b2a10;
        public static int text_vendor_header = 0x7f0b2a11;
        public static int text_vendor_lit_header = 0x7f0b2a12;
        public static int reject_button = 0x7f0b2a13;
        public static int geo_deny = 0x7f0b2a14;
        public static int geo_accept = 0x7f0b2a15;
        public static int geo_save = 0x7f0b2a16;
        public static int geo_banner = 0x7f0b2a17;
        public static int geo_copyright = 0x7f0b2a18;
        public static int layout_accept_deny = 0x7f0b2a19;
    }

    public static final class layout {
        public static int view_reject_button = 0x7f0e2a00;
        public static int item_stack_header = 0x7f0e2a01;
        public static int view_consentable_banner = 0x7f0e2a02;
        public static int activity_finish = 0x7f0e2a03;
        public static int item_consentable_detail_header = 0x7f0e2a04;
        public static int item_consentable_detail_vendor_header = 0x7f0e2a05;
        public static int item_consentable_detail_vendor_lit_header = 0x7f0e2a06;
        public static int view_banner_geolocation_view = 0x7f0e2a07;
    }

    public static final class drawable {
        public static int ic_finish_success = 0x7f082a00;
        public static int appconsent_ic_allow = 0x7f082a01;
        public static int appconsent_ic_disallow = 0x7f082a02;
    }

    public static final class color {
        public static int appconsent_white = 0x7f062a00;
        public static int appconsent_dark_grey = 0x7f062a01;
    }

    public static final class string {
        public static int appconsent_accept_all = 0x7f142a00;
        public static int appconsent_refuse_all = 0x7f142a01;
        public static int appconsent_save = 0x7f142a02;
        public static int appconsent_finish_title = 0x7f142a03;
        public static int appconsent_finish_description = 0x7f142a04;
        public static int appconsent_finish_subtitle = 0x7f142a05;
        public static int appconsent_consentable_details_label_1 = 0x7f142a06;
        public static int appconsent_consentable_details_label_3 = 0x7f142a07;
        public static int appconsent_consentable_details_dialog_message = 0x7f142a08;
        public static int appconsent_consentable_details_dialog_close_button = 0x7f142a09;
        public static int appconsent_copyright_version_p = 0x7f142000;
    }

    public static final class styleable {
        public static int[] ShadowView = {android.R.attr.gravity};
        public static int ShadowView_android_gravity = 0;
    }
}
