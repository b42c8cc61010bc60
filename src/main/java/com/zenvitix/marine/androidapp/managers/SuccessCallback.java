/*
 * Receives a request's parsed result as Object, for the caller to cast.
 */
package com.zenvitix.marine.androidapp.managers;

public interface SuccessCallback extends listener.RequestCallback
{
    void onSuccess(Object result);
}
