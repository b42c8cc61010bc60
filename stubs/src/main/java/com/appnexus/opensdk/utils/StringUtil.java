package com.appnexus.opensdk.utils;

/**
 * Stand-in for com.appnexus.opensdk.utils.StringUtil of the AppNexus (Xandr) SDK (not served by
 * Maven Central): only the member the app calls.
 */
public class StringUtil {
    private StringUtil() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
