package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation to call a webservice through HTTP POST method with parameters in the path.
 * The "body" parameter is used as a RAW string to put in the post body request ; the other parameters are concatenated
 * in the url like a GET.
 */
public class PathParamHttpPostRawWebServiceCaller implements WebServiceCaller {
    /**
     * Logging-issues tag.
     */
    private static final String TAG = "PathParamHttpPutWebServiceCaller";

    /**
     * <p>
     * First, replace all path parameters (between curly braces) in the provided url by params values with key matching.
     * </p>
     * <p>
     * See @{@link StringUtils#insertParametersInPath(String, Map)} for more details.
     * </p>
     */
    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // get the shared headers
        final Map<String, String> header = WebServiceCallers.addSharedHeaders(httpHeader);
        // Placeholders are filled before "body" is removed, so a "{body}" placeholder would still
        // be matched against the body value.
        url = StringUtils.insertParametersInPath(url, params);
        final Object body = params.remove("body");
        // Unlike the base callers, this call is made even when params is empty.
        url = StringUtils.buildUrl(url, params);
        BkLog.d(TAG, "Url called: %s", url);
        // The body object is sent through toString(), so any type may be passed under "body".
        return AbstractHttp.getInstance(httpClass).performPost(url, body == null ? "" : body.toString(), header);
    }
}
