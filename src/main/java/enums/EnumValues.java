package enums;

/**
 * R8's helpers for an unboxed enum: each constant is kept as an int, its ordinal plus one (0 stands for null).
 */
public final class EnumValues {
    private EnumValues() {
    }

    /** The constants of an unboxed enum of count constants: 1 to count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an unboxed constant; 0 (null) throws, as calling ordinal() on null would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
