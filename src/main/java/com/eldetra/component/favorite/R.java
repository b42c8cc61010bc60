package com.eldetra.component.favorite;

public final class R {
    private R() {}

    public static final class color {
        public static int purple_200 = 0x7f060461;
    }

    public static final class drawable {
        public static int btn_drag_drop = 0x7f0800c0;
        public static int ic_star_border = 0x7f08022b;
    }

    public static final class string {
        public static int home_favorites = 0x7f1401ea;
    }
}
