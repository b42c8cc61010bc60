package app.timeline;

import kotlin.jvm.functions.Function1;

import v2.m0_2;
import v2.x_2;

import kotlin.Unit;

/**
 * Callback that passes the unpacked x to onValueChange only inside a band.
 */
public final class TimelineDragLambda implements Function1 {
    public final x_2 coordinates;
    public final float startFraction;
    public final float endFraction;
    public final float totalWidth;
    public final Function1 onValueChange;

    public TimelineDragLambda(x_2 coordinates, float startFraction,
                               float endFraction, float totalWidth,
                               Function1 onValueChange) {
        this.coordinates = coordinates;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.totalWidth = totalWidth;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object object) {
        h2.b_2 o = (h2.b_2) object;

        m0_2 state = (m0_2) coordinates;
        float minX = state.a() * startFraction;
        // Band ends scale state.a(): with a() 1000, fractions 0.1 and 0.9 and totalWidth 0.1, x
        // must lie from 100 to 800.
        float maxX = state.a() * (endFraction - totalWidth);

        // x coordinate is packed in the upper 32 bits
        float x = Float.intBitsToFloat((int)(o.a >> 32));
        // Both ends are inclusive; values outside are dropped without calling onValueChange.
        if (minX <= x && x <= maxX) {
            Float frac = Float.intBitsToFloat((int)(o.a >> 32));
            onValueChange.invoke(frac);
        }

        return Unit.INSTANCE;
    }
}
