package app.compose.generated;

import d4.c_2;
import d4.f_2;
import d4.l;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * Both kinds read the same state and compute the same value, so kind does not change the result.
 */
public final class DpSizeLambda implements Function0 {
    public final int kind;
    public final c_2 density;
    public final MutableState sizeState;

    public DpSizeLambda(c_2 density, MutableState sizeState, int kind) {
        this.kind = kind;
        this.density = density;
        this.sizeState = sizeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long packed = ((l) this.sizeState.getValue()).a;
                // Converts the lower 32 bits of the packed value.
                float value = this.density.e0((int) (packed & 4294967295L));
                return new f_2(value);
            default:
                long packed2 = ((l) this.sizeState.getValue()).a;
                float value2 = this.density.e0((int) (packed2 & 4294967295L));
                return new f_2(value2);
        }
    }
}
