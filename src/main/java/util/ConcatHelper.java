package util;

/**
 * Shared tail of the generated toString methods: appends the last field and the closing text, then
 * returns the built string.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String appendWithSuffix(StringBuilder sb, boolean value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
