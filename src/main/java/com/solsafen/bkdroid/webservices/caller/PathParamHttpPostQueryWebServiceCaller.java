package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.Map;

/**
 * Implementation to call a webservice through HTTP POST method with parameters in the path : path params are the one you can redefine into
 * the url : "...../{<path_param_name>}/<method>?....."
 * All the parameters in the "query" are passed as query params, and all the parameters in the "post" are passed in the body request.
 */
public class PathParamHttpPostQueryWebServiceCaller extends BaseHttpPostWebServiceCaller {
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
    public Response callWebService(String fullurl, Map<String, Object> orgparams, Map<String, String> orghttpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // get the post params, that will be the body request
        Map<String,Object> postparams = (Map<String,Object>)orgparams.remove("post");
        // Both nested maps are removed before path substitution, so they are never matched as path
        // values. The removals change the caller's map.
        Map<String,Object> queryparams = (Map<String,Object>)orgparams.remove("query");
        // add the query params in the url
        if (null != queryparams && queryparams.size()>0)
            fullurl = StringUtils.buildUrl(fullurl, queryparams);
        // now deal with the path params
        fullurl = StringUtils.insertParametersInPath(fullurl, orgparams);

        // Only the "post" map is handed on. Entries left in orgparams serve only as path values
        // and are never sent in the body. The query string was already added above.
        return super.callWebService(fullurl, postparams, orghttpHeader, httpClass);
    }
}
