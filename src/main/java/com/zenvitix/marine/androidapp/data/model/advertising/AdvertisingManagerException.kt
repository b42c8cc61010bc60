/*
 * Throwable subclass with no message or cause, outside the Exception hierarchy.
 */
package com.zenvitix.marine.androidapp.data.model.advertising

class AdvertisingManagerException : Throwable()
