/*
 * Sends an HTTP HEAD request the same way as the GET caller: params go into the url query, headers
 * are combined with the shared ones, and the AbstractHttp instance for httpClass performs the
 * request.
 */
package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Default implementation to call a webservice through HTTP HEAD method.
 */
public class BaseHttpHeadWebServiceCaller implements WebServiceCaller {
    /**
     * Tag passed to BkLog when the called url is logged.
     */
    private static final String TAG = "BaseHttpHeadWebServiceCaller";

    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        if (params != null && params.size() > 0) {
            url = StringUtils.buildUrl(url, params);
        }
        final Map<String, String> header = WebServiceCallers.addSharedHeaders(httpHeader);
        BkLog.d(TAG, "Url called: %s", url);
        return AbstractHttp.getInstance(httpClass).performHead(url, header);
    }
}
