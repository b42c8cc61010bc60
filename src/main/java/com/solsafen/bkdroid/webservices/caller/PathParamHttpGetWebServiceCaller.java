package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation to call a webservice through HTTP GET method with parameters in the path.
 */
public class PathParamHttpGetWebServiceCaller extends BaseHttpGetWebServiceCaller {
    /**
     * Logging-issues tag.
     */
    private static final String TAG = "PathParamHttpGetWebServiceCaller";

    /**
     * <p>
     * First, replace all path parameters (between curly braces) in the provided url by params values with key matching.
     * </p>
     * <p>
     * See @{@link StringUtils#insertParametersInPath(String, Map)} for more details.
     * </p>
     * <p>
     * Then , from here it behaves just like {@link BaseHttpGetWebServiceCaller}.
     * </p>
     */
    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // Placeholders are filled before the base caller runs, and the whole params map is then
        // passed on; any entries it still holds become query parameters.
        url = StringUtils.insertParametersInPath(url, params);
        return super.callWebService(url, params, httpHeader, httpClass);
    }
}
