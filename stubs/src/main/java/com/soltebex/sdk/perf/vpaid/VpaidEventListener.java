/* Stand-in for the BlueStack (MNG "perf") ad engine: the listener of a VPAID ad's events (the event is its code, 1 to 11). */
package com.soltebex.sdk.perf.vpaid;

public interface VpaidEventListener {
    void onVpaidEvent(int vpaidEvent);
}
