/* Stand-in for the AppNexus (Xandr) SDK's screen event receiver (the SDK is served by no registry; package-private
 * there): the listeners that a screen on/off broadcast is passed to. The stand-in's ad views register none. */
package com.appnexus.opensdk;

import java.util.List;

public class ScreenEventReceiver {
    public List<ScreenEventListener> listenerList;
}
