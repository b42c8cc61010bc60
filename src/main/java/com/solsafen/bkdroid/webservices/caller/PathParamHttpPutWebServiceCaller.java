package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation to call a webservice through HTTP PUT method with parameters in the path.
 * @see {@link BaseHttpPutWebServiceCaller} for more details
 */
public class PathParamHttpPutWebServiceCaller extends BaseHttpPutWebServiceCaller {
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
     * <p>
     * Then , from here it behaves just like {@link BaseHttpPutWebServiceCaller}.
     * </p>
     */
    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // Substitution runs before the base class removes "body", so a "{body}" placeholder in the
        // url would be filled from the body value.
        url = StringUtils.insertParametersInPath(url, params);
        return super.callWebService(url, params, httpHeader, httpClass);
    }
}
