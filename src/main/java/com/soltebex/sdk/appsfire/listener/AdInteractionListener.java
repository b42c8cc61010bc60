package com.soltebex.sdk.appsfire.listener;

/** Told when the user taps the call-to-action of a full-screen native ad (clicked) or dismisses it (closed). */
public interface AdInteractionListener {
    void onAdClicked();

    void onAdClosed();
}
