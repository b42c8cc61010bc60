/*
 * Sends a web service call as an HTTP POST. Every entry of params becomes a form field of the
 * body, the shared headers are merged with the caller's headers, and the post is run on the shared
 * instance of the given HTTP engine class. Transport errors reach the caller as IOException.
 */
package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.BkLog;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Calls a web service through HTTP POST; every parameter is sent as a form field of the body.
 */
public class BaseHttpPostWebServiceCaller implements WebServiceCaller {

    private static final String TAG = "BaseHttpPostWebServiceCaller";

    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader,
            Class<? extends AbstractHttp> httpClass) throws IOException {
        // Fields keep the map's iteration order. A null params gives an empty body.
        final List<NameValuePair> formFields = new ArrayList<NameValuePair>();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // String.valueOf turns a null value into the text "null". For example {"id"=5,
                // "q"=null} sends id=5 and q=null.
                formFields.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
            }
        }
        final Map<String, String> header = WebServiceCallers.addSharedHeaders(httpHeader);
        BkLog.d(TAG, "Url called: %s", url);
        // The engine instance comes from httpClass, so callers choose which HTTP stack performs
        // the post.
        return AbstractHttp.getInstance(httpClass).performPost(url, formFields, header);
    }
}
