package app.ui4;

import androidx.compose.ui.util.InlineClassHelperKt;

/**
 * Holds a static float RADIUS that is set to 200 at class initialisation.
 */
public abstract class DefaultRadius {

    public static final float RADIUS;

    static {
        InlineClassHelperKt.packFloats(16, 8);
        RADIUS = 200;
    }
}
