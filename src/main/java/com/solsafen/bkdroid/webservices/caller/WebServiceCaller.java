package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Performs one HTTP call for a web service with the given HTTP engine.
 */
public interface WebServiceCaller {

    Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader,
            Class<? extends AbstractHttp> httpClass) throws IOException;
}
