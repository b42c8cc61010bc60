package app.timeline;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.lambdas.m3_2;

import kotlin.jvm.functions.Function1;

import v2.x_2;

import kotlin.Unit;

/**
 * Pointer input handler that builds a fresh TimelineDragLambda per call from the current
 * coordinates.
 */
public final class TimelineDragHandler implements PointerInputEventHandler {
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
    public final Object invoke(x_2 coords, kotlin.coroutines.Continuation cont) {
        TimelineDragLambda dragCallback = new TimelineDragLambda(coords, startFraction,
                endFraction, width, onValueChange);
        Object result = m3_2.d(coords, null, null,
                dragCallback, cont, 7);
        // The suspension marker must propagate unchanged, or the coroutine would be treated as
        // finished.
        if (result == eu.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
