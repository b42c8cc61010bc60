package com.smartadserver.android.library;

/**
 * Resource ids of the Smart display SDK's customer feedback button (its layout and view ids), kept
 * in the app's resources; the ids are fixed here and the build pins them.
 */
public final class R {
    private R() {}

    public static final class layout {
        public static int customer_feedback_button_layout = 0x7f0e2e50;
    }

    public static final class id {
        public static int clickable_area = 0x7f0b2e50;
        public static int close_image_view = 0x7f0b2e51;
    }
}
