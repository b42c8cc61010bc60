package com.solsafen.bkdroid.webservices.proxy;

import com.solsafen.bkdroid.core.weak.AsyncTaskWeak;

/**
 * Receives the outcome of an asynchronous WebServiceProxy retrieval.
 */
public interface WebServiceProxyListener<TResult> {

    void onCompleted(TResult result);

    void onError(AsyncTaskWeak.Error error, String errorDetails);
}
