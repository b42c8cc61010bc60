package com.eldetra.component.search;

public final class R {
    private R() {}

    public static final class color {
        public static int purple_200 = 0x7f060461;
    }

    public static final class drawable {
        public static int ic_localisation = 0x7f0801fb;
        public static int ic_search = 0x7f08021e;
        public static int img_no_result = 0x7f0802f3;
    }

    public static final class string {
        public static int home_search_hint = 0x7f1401f4;
        public static int kilometers_format = 0x7f140219;
        public static int meters_format = 0x7f1402cf;
        public static int search_around_me = 0x7f140439;
        public static int search_content_first_search = 0x7f14043b;
        public static int search_dialog_cancel = 0x7f14043d;
        public static int search_dialog_ok = 0x7f14043e;
        public static int search_dialog_select_all = 0x7f14043f;
        public static int search_dialog_title = 0x7f140441;
        public static int search_dialog_unselect_all = 0x7f140442;
        public static int search_header_first_search = 0x7f140444;
        public static int search_header_last_results = 0x7f140445;
        public static int search_header_results = 0x7f140446;
        public static int search_no_result = 0x7f14044a;
        public static int search_not_found_desc = 0x7f14044b;
    }
}
