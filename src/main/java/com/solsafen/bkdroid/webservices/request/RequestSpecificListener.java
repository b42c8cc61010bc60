package com.solsafen.bkdroid.webservices.request;

/**
 * Listener bound to one request. Returning true unlinks it from the request.
 */
public interface RequestSpecificListener {

    boolean onSpecificRequestCompleted(Request request, Object result);

    boolean onSpecificRequestFailed(Request request, RequestError error);
}
