package com.zenvitix.marine.androidapp.managers;

/**
 * The result arrives as Object; receivers cast it to the listener's content type.
 */
public interface SuccessCallback
{
    void onSuccess(Object result);
}
