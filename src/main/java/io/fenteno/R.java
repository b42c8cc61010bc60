package io.fenteno;

/**
 * Resource ids of the Fenteno SDK that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (drawable/, layout/).
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ply_logo = 0x7f082f00;
    }

    public static final class id {
        public static int ply_bottom_sheet_container = 0x7f0b2fa0;
        public static int ply_bottom_sheet_scrim = 0x7f0b2fa1;
    }

    public static final class layout {
        public static int ply_flow_modal_fragment = 0x7f0e2fa0;
    }
}
