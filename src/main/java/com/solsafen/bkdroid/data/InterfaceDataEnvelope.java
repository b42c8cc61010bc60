package com.solsafen.bkdroid.data;

/**
 * A web service result that knows how to store itself. The request framework calls saveByWS, on the
 * worker thread when shouldSaveInBackground is true, otherwise on the main thread.
 */
public interface InterfaceDataEnvelope {

    void saveByWS();

    void save();

    boolean shouldSaveInBackground();
}
