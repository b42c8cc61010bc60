package app.ui4;

import geometry.FloatPacking;

public abstract class DefaultRadius {

    public static final float RADIUS;

    static {
        FloatPacking.packFloats(16, 8);
        // RADIUS is a fixed 200, whatever packFloats is given.
        RADIUS = 200;
    }
}
