// Stand-in for the BlueStack ad engine's com.soltebex.sdk.appsfire.listener.AdInteractionListener, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package com.soltebex.sdk.appsfire.listener;

/** Told when the user taps the call-to-action of a full-screen native ad (clicked) or dismisses it (closed). */
public interface AdInteractionListener {
    void onAdClicked();

    void onAdClosed();
}
