package app.compare2;

/**
 * String concatenation that R8 outlined into a shared helper (the callers named it
 * com.google.android.gms.internal.play_billing.a_2.f, a merged class that lacks it here).
 */
public final class StringOutlines {
    private StringOutlines() {
    }

    /** The value followed by the suffix, built in the given builder: f(12, "°", sb) gives "12°". */
    public static String f(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
