/*
 * Supplies a boxed Dp each time it is invoked. It reads sizeState's current value, has
 * ComposeBridge pack it into a long, converts the int in that long's low 32 bits through toDp with
 * the stored density, and boxes the float. Both kinds run the same steps.
 */
package app.compose.generated;

import androidx.compose.ui.unit.Density;

import app.compose.ComposeBridge;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DpSizeLambda implements Function0 {
    public final int kind;
    public final Density density;
    public final MutableState sizeState;

    public DpSizeLambda(Density density, MutableState sizeState, int kind) {
        this.kind = kind;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getValue is read on every call, so a later change to sizeState shows up in the
                // next result.
                long packed = ComposeBridge.packedIntSize(this.sizeState.getValue());
                // Converts the lower 32 bits of the packed value.
                float value = ComposeBridge.toDp(this.density, (int) (packed & 4294967295L));
                return ComposeBridge.boxDp(value);
            default:
                long packed2 = ComposeBridge.packedIntSize(this.sizeState.getValue());
                // For example, a packed value of 0x0000006400000032 yields the int 50 here; the
                // upper 32 bits are dropped.
                float value2 = ComposeBridge.toDp(this.density, (int) (packed2 & 4294967295L));
                return ComposeBridge.boxDp(value2);
        }
    }
}
