package com.solsafen.bkdroid.webservices.request;

/**
 * Global listener of the RequestManager, told about every request that asks for all listeners.
 */
public interface RequestListener {

    void onCompleted(Request request, Object result);

    void onFailed(Request request, RequestError error);

    /** Called once all global listeners have been told about a finished request. */
    interface OnPostFinished {
        void onPostFinished(Request request);
    }
}
