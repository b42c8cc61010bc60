/* Stand-in for the IAB Open Measurement SDK (madvertise build), which no registry serves: only the
 * static field the ad request reads to learn that the SDK is present. It measures nothing. */
package com.iab.omid.library.madvertise;

public final class Omid {
    public static final String a = "1.4.12";

    private Omid() {
    }
}
