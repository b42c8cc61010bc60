/* Stand-in for the BlueStack (MNG "perf") ad engine: the event a full-screen ad broadcasts to the ad that opened it
 * (as the intent's "message" extra). The engine's ad activities are not served, so none is ever sent. */
package com.soltebex.sdk.perf.util;

public enum AdMessageType {
    CLOSED,
    CLICKED,
    REWARD_EARNED
}
