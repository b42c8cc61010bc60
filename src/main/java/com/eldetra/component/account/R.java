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

    public static final class drawable {
        public static int coastal = com.zenvitix.marine.androidapp.R.drawable.ic_menu_coastal;
        public static int offshore = com.zenvitix.marine.androidapp.R.drawable.ic_navigation_offshore;
    }

    public static final class string {
        public static int understand = com.zenvitix.marine.androidapp.R.string.understand;
        public static int user_profile_coordinate_title = com.zenvitix.marine.androidapp.R.string.user_profile_coordinate_title;
        public static int user_profile_coordinate_phone = 0x7f143022;
        public static int user_profile_coordinate_address = 0x7f143023;
        public static int user_profile_coordinate_address_detail = 0x7f143024;
        public static int user_profile_coordinate_postal_code = 0x7f143025;
        public static int user_profile_coordinate_city = 0x7f143026;
        public static int user_profile_coordinate_mail = 0x7f143027;
        public static int user_profile_identity_pseudo = 0x7f143028;
        public static int user_profile_identity_show_name = 0x7f143029;
        public static int user_profile_identity_name = 0x7f14302a;
        public static int user_profile_identity_first_name = 0x7f14302b;
        public static int user_profile_coordinate_country = 0x7f14302c;
        public static int user_profile_identity_civility = 0x7f14304a;
        public static int user_profile_delete_title = 0x7f14304b;
        public static int user_profile_delete_loading = 0x7f14304c;
        public static int user_profile_delete_confirmation = com.zenvitix.marine.androidapp.R.string.account_personal_data_account_deleted;
        public static int save_button = 0x7f14302d;
        public static int sign_up_banner_title = 0x7f14302e;
        public static int loading = com.zenvitix.marine.androidapp.R.string.loadingDataTitle;
        public static int password_placeholder = com.zenvitix.marine.androidapp.R.string.password;
        public static int sign_in_header_title = com.zenvitix.marine.androidapp.R.string.login;
        public static int sign_in = com.zenvitix.marine.androidapp.R.string.login;
        public static int recover_button = com.zenvitix.marine.androidapp.R.string.reset_password;
        public static int user_navigation_content_title = com.zenvitix.marine.androidapp.R.string.user_navigation_content_title;
        public static int account_my_subscriptions_cancel_ios_title = com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_ios_title;
        public static int account_my_subscriptions_cancel_web = com.zenvitix.marine.androidapp.R.string.account_my_subscriptions_cancel_web;
        public static int account_title = com.zenvitix.marine.androidapp.R.string.navigation_account;
        public static int personal_data = com.zenvitix.marine.androidapp.R.string.account_personal_data_title;
        public static int user_navigation_title = com.zenvitix.marine.androidapp.R.string.user_navigation_title;
        public static int recover_header_title = com.zenvitix.marine.androidapp.R.string.reset_title;
        public static int recover_confirmation_title = com.zenvitix.marine.androidapp.R.string.reset_password_confirmation;
        public static int recover = com.zenvitix.marine.androidapp.R.string.recover;
        public static int email_confirmation_placeholder = com.zenvitix.marine.androidapp.R.string.email_confirmation_placeholder;
        public static int sign_up_password_info = com.zenvitix.marine.androidapp.R.string.sign_up_password_info;
        public static int sign_up_cgu_info = com.zenvitix.marine.androidapp.R.string.sign_up_cgu_info;
        public static int sign_up_cgu_info_link = com.zenvitix.marine.androidapp.R.string.sign_up_cgu_info_link;
        public static int sign_up_button = com.zenvitix.marine.androidapp.R.string.sign_up_button;
        public static int sign_up_header_title = com.zenvitix.marine.androidapp.R.string.create_account_title;
        public static int sign_in_banner_title = com.zenvitix.marine.androidapp.R.string.sign_in_banner_title;
        public static int sign_in_banner_button = com.zenvitix.marine.androidapp.R.string.sign_in_banner_button;
        public static int user_navigation_section_boat_type = com.zenvitix.marine.androidapp.R.string.user_navigation_section_boat_type;
        public static int user_navigation_section_boat_size = com.zenvitix.marine.androidapp.R.string.user_navigation_section_boat_size;
        public static int user_navigation_section_sailing_type = com.zenvitix.marine.androidapp.R.string.user_navigation_section_sailing_type;
        public static int user_navigation_section_sailing_area = com.zenvitix.marine.androidapp.R.string.user_navigation_section_sailing_area;
        public static int user_profile_patch_message = com.zenvitix.marine.androidapp.R.string.user_profile_patch_message;
        public static int user_profile_communication_title = 0x7f143020;
        public static int user_profile_communication_content_title = 0x7f143021;
        public static int error_generic = com.zenvitix.marine.androidapp.R.string.error;
        public static int account_header_title = com.zenvitix.marine.androidapp.R.string.navigation_account;
        public static int account_logged_out_title = com.zenvitix.marine.androidapp.R.string.not_logged_in;
        public static int account_sign_out_button = com.zenvitix.marine.androidapp.R.string.account_my_profile_logout_button;
    }
}
