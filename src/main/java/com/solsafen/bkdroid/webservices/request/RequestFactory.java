package com.solsafen.bkdroid.webservices.request;

import java.util.Map;

/**
 * Builds the request registered under a method name.
 */
public interface RequestFactory {

    Request create(String methodName, Map<String, Object> parameters);
}
