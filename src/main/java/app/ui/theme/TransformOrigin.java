/*
 * Holds a transform pivot as two float fractions packed into one long, with X in the high 32 bits
 * and Y in the low 32 bits. The static methods work on a raw packed long, and the instance methods
 * delegate to them through packedValue. Center packs 0.5 for both axes.
 */
package app.ui.theme;

public final class TransformOrigin {
    public static final int $stable;
    public static final long Center;
    public final long packedValue;

    static {
        $stable = 0;
        Center = androidx.compose.ui.graphics.TransformOriginKt.TransformOrigin(0.5f, 0.5f);
    }

    public TransformOrigin(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Compares raw bits, so pivots whose fractions differ only by the sign of zero are unequal.
     */
    public static final boolean equalsImpl(long origin, long other) {
        return origin == other;
    }

    // The pivot fractions are packed as two float bit patterns in one long.
    public static final float getPivotFractionX(long origin) {
        // The shift moves the high half down and the cast keeps those 32 bits, which are then read
        // back as a float.
        return Float.intBitsToFloat(((int)(origin >> 0x20)));
    }

    public static final float getPivotFractionY(long origin) {
        // The mask keeps only the low 32 bits, which hold the Y fraction.
        return Float.intBitsToFloat(((int)(origin & 0xFFFFFFFFL)));
    }

    public static String toStringImpl(long origin) {
        return "TransformOrigin(packedValue=" + origin + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TransformOrigin) {
            long packedValue = ((TransformOrigin) other).packedValue;
            if (this.packedValue == packedValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return TransformOrigin.toStringImpl(this.packedValue);
    }
}
