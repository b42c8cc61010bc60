package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Default implementation to call a webservice through HTTP PUT method : the "body" parameter is passed as the request body, all other parameters are passed in the url query.
 */
public class BaseHttpPutWebServiceCaller implements WebServiceCaller {
    /**
     * Logging-issues tag.
     */
    private static final String TAG = "BaseHttpPostWebServiceCaller";

    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // "body" is removed before the url is built, so it goes only into the request body and
        // never into the query. The removal changes the caller's map.
        final Object body = params.remove("body");
        // Every entry left after the removal becomes a query parameter.
        if (params != null && params.size() > 0) {
            url = StringUtils.buildUrl(url, params);
        }
        final Map<String, String> header = WebServiceCallers.addSharedHeaders(httpHeader);
        BkLog.d(TAG, "Url called: %s", url);
        return AbstractHttp.getInstance(httpClass).performPut(url, body != null ? body.toString() : "", header);
    }
}
