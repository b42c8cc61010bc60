/*
 * Maps an event's ordinal in EnumValues.values(11) to a case number from 1 to 9, which
 * VpaidWebView switches on. The array length follows that values array, and any ordinal not set
 * stays 0, which matches no case.
 */
package com.soltebex.sdk.perf.vpaid;

import enums.EnumValues;

public abstract class VpaidEventSwitchMap {
    public static final int[] eventCodes = new int[EnumValues.values(11).length];

    static {
        try {
            // Each entry has its own try, so one failing entry leaves the others set.
            eventCodes[0] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[6] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[2] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[1] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[3] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[4] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[7] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[8] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            eventCodes[5] = 9;
        } catch (NoSuchFieldError e) {
        }
    }
}
