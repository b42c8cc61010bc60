/* Stand-in for the AppNexus (Xandr) SDK's screen event listener (the SDK is served by no registry; package-private
 * there): told when the screen turns on or off. */
package com.appnexus.opensdk;

public interface ScreenEventListener {
    void onScreenOn();

    void onScreenOff();
}
