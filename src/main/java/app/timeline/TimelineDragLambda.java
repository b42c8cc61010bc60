/*
 * Turns a pointer event into an x coordinate and forwards it to onValueChange only when it lies in
 * a band. The band runs from startFraction to endFraction minus totalWidth of the width
 * TimelinePointer reports for the scope. TimelineDragHandler creates one for each pointer-input
 * run.
 */
package app.timeline;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class TimelineDragLambda implements Function1 {
    public final PointerInputScope coordinates;
    public final float startFraction;
    public final float endFraction;
    public final float totalWidth;
    public final Function1 onValueChange;

    public TimelineDragLambda(PointerInputScope coordinates, float startFraction,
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
        long o = TimelinePointer.packed(object);

        PointerInputScope state = coordinates;
        float minX = TimelinePointer.width(state) * startFraction;
        // Band ends scale the width: with a width of 1000, fractions 0.1 and 0.9 and totalWidth 0.1, x
        // must lie from 100 to 800.
        float maxX = TimelinePointer.width(state) * (endFraction - totalWidth);

        // x coordinate is packed in the upper 32 bits
        float x = Float.intBitsToFloat((int)(o >> 32));
        // Both bounds are inclusive; with width 1000, fractions 0.5 and 0.5 and totalWidth 0.1 the
        // band is 500 to 400, so no x passes.
        if (minX <= x && x <= maxX) {
            // The callback receives the same raw x, boxed as a Float, not a share of the width.
            Float frac = Float.intBitsToFloat((int)(o >> 32));
            onValueChange.invoke(frac);
        }

        return Unit.INSTANCE;
    }
}
