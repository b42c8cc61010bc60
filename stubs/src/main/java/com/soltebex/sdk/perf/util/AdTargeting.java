/* Stand-in for the BlueStack (MNG "perf") ad engine: the gender targeting sent with an ad request
 * as its value. */
package com.soltebex.sdk.perf.util;

public enum AdTargeting {
    MALE("m"),
    FEMALE("f"),
    UNKNOWN("u");

    public final String value;

    AdTargeting(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
