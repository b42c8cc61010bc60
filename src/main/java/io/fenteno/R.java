package io.fenteno;

/**
 * Resource ids of the Fenteno SDK that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (drawable/, layout/, values/).
 */
public final class R {
    private R() {}

    public static final class color {
        public static int ply_white_tv = 0x7f062fa0;
    }

    public static final class drawable {
        public static int ply_logo = 0x7f082f00;
    }

    public static final class id {
        public static int ply_bottom_sheet_container = 0x7f0b2fa0;
        public static int ply_bottom_sheet_scrim = 0x7f0b2fa1;
        public static int content = 0x7f0b2fa2;
        public static int contentLoadingProgress = 0x7f0b2fa3;
        public static int buttonCloseTemplate = 0x7f0b2fa4;
        public static int childFragment = 0x7f0b2fa5;
    }

    public static final class layout {
        public static int ply_flow_modal_fragment = 0x7f0e2fa0;
        public static int ply_template_view = 0x7f0e2fa1;
        public static int ply_template_tv_view = 0x7f0e2fa2;
        public static int ply_fragment_template = 0x7f0e2fa3;
        public static int ply_fragment_tv_template = 0x7f0e2fa4;
    }

    public static final class string {
        public static int ply_modal_change_plan_different_store_title = 0x7f142fa0;
        public static int ply_modal_change_plan_different_store_content = 0x7f142fa1;
        public static int ply_modal_change_plan_different_store_continue_button = 0x7f142fa2;
        public static int ply_modal_change_plan_different_store_cancel_button = 0x7f142fa3;
        public static int ply_alert_error_title = 0x7f142fa4;
        public static int ply_alert_error_content = 0x7f142fa5;
        public static int ply_alert_success_title = 0x7f142fa6;
        public static int ply_alert_purchase_success_content = 0x7f142fa7;
        public static int ply_alert_success_unauthentified_content = 0x7f142fa8;
        public static int ply_alert_restoration_success_content = 0x7f142fa9;
        public static int ply_alert_restoration_error_content = 0x7f142faa;
        public static int ply_alert_option_changed_content = 0x7f142fab;
    }
}
