package io.fenteno;

/**
 * Resource ids of the Fenteno SDK that its sources name. Fixed ids here, which the build pins to the
 * resources of src/main/res (drawable/).
 */
public final class R {
    private R() {}

    public static final class drawable {
        public static int ply_logo = 0x7f082f00;
    }
}
