package com.eldetra.component.home;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_arrow_down = 0x7f0801b9;
        public static int ic_arrow_up = 0x7f0801bc;
        public static int ic_chevron_right = 0x7f0801c6;
        public static int ic_localisation = 0x7f0801fb;
        public static int ic_search = 0x7f08021e;
        public static int ic_star_border = 0x7f08022b;
        public static int listes_icn_favoris = 0x7f080329;
    }

    public static final class string {
        public static int home_favorites = 0x7f1401ea;
        public static int home_favorites_edit = 0x7f1401eb;
        public static int home_favorites_login = 0x7f1401ec;
        public static int home_favorites_login_empty = 0x7f1401ed;
        public static int home_login = 0x7f1401f0;
        public static int home_search_hint = 0x7f1401f4;
    }
}
