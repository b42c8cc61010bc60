/*
 * Runs as a suspending pointer-input block. Each invoke wraps the captured band fractions, width
 * and onValueChange in a new TimelineDragLambda for the given PointerInputScope, then passes it
 * with the continuation to TimelinePointer.detectTaps. width becomes the lambda's totalWidth, so
 * it is subtracted from endFraction for the band's upper bound.
 */
package app.timeline;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

public final class TimelineDragHandler implements kotlin.jvm.functions.Function2<PointerInputScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final float startFraction;
    public final float endFraction;
    public final float width;
    public final Function1 onValueChange;

    public TimelineDragHandler(float startFraction, float endFraction, float width,
                                Function1 onValueChange) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.width = width;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(PointerInputScope coords, kotlin.coroutines.Continuation cont) {
        TimelineDragLambda dragCallback = new TimelineDragLambda(coords, startFraction,
                endFraction, width, onValueChange);
        Object result = TimelinePointer.detectTaps(coords,
                dragCallback, cont);
        // The suspension marker is returned unchanged so the caller suspends too; any other result
        // ends the block with Unit.
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
