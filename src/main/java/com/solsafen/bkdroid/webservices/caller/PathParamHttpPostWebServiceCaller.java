package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation to call a webservice through HTTP POST method with parameters in the path.
 */
public class PathParamHttpPostWebServiceCaller extends BaseHttpPostWebServiceCaller {
    /**
     * Logging-issues tag.
     */
    private static final String TAG = "PathParamHttpPostWebServiceCaller";


    /**
     * <p>
     * First, replace all path parameters (between curly braces) in the provided url by params values with key matching.
     * </p>
     * <p>
     * See @{@link StringUtils#insertParametersInPath(String, Map)} for more details.
     * </p>
     * <p>
     * Then , from here it behaves just like {@link BaseHttpPostWebServiceCaller}.
     * </p>
     */
    @Override
    public Response callWebService(String url, Map<String, Object> params, Map<String, String> httpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // get the post params, that will be the body request
        Map<String,Object> postparams = (Map<String,Object>)params.remove("post");
        // now deal with the path params
        url = StringUtils.insertParametersInPath(url, params);

        // Only the "post" map reaches the base caller, and removing it first keeps the nested map
        // out of path substitution. Remaining entries serve only as path values.
        return super.callWebService(url, postparams, httpHeader, httpClass);
    }
}
