// Stand-in for the BlueStack ad engine's com.soltebex.sdk.appsfire.view.SessionViewListener, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.appsfire.view;

/**
 * The listener an appsfire view is given (one role of an R8-merged listener hub in the first commit): it stands for
 * its owner, the AdSession2 of the ad the view shows, which setEventListener and the call-to-action read.
 */
public final class SessionViewListener implements AdViewListener {
    public final Object owner;

    public SessionViewListener(Object owner) {
        this.owner = owner;
    }
}
