package text;

/** R8's outlined concatenation of three strings (the ad SDK's HTML wrapper). */
public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String a, String b, String c) {
        return a + b + c;
    }
}
