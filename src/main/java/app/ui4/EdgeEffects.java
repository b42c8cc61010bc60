package app.ui4;

import kotlin.jvm.functions.Function0;

/**
 * Array factory for combining flows: returns a fresh array with one slot per combined flow.
 * kind is kept from the caller; every kind builds the same array.
 */
public final class EdgeEffects implements Function0<Object[]> {
    public final Object flows;
    public final int kind;

    public EdgeEffects(Object flows, int kind) {
        this.flows = flows;
        this.kind = kind;
    }

    @Override
    public Object[] invoke() {
        return new Object[((Object[]) this.flows).length];
    }
}
