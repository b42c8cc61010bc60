package com.solsafen.bkdroid.webservices.caller;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.network.Http;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;

/**
 * <p>
 * Default implementation to call a webservice. This is a unique implementation to cover all used case. In this class, you can define each possible call method
 * though HTTP (GET, POST, DELETE, PUT, or HEAD) by using method name (in lower or upper case) in setWebServiceCallerMethod.
 * </p>
 * <p>
 * If no method is set, GET is used and, like {@link BaseHttpGetWebServiceCaller}, all parameters are passed in query. But by some
 * name convention, you can handle path, query, header or body parameters as you want.
 * </p>
 * <p>
 * Naming conventions are all:
 * <li><b>Query path</b>. In base url, you can insert path parameter like this : <i>http://localhost/api/objects/{object_id}/detail</i> and the webservice
 * caller will insert parameter association between the curly braces. For example, with a call with Params(object_id,1) will generate
 * http://localhost/api/objects/1/detail</li>
 * <li><b>Query parameters</b>. A map given with the key {@link #QUERY_PARAM} is added to the url query.</li>
 * <li><b>HTTP header</b>. The shared http header is used, and a map given with the key {@link #HEADER_PARAM} overrides entries with the same key.</li>
 * <li><b>Body</b>. For POST and PUT, a string given with the key {@link #POST_BODY_PARAM} is sent as request body. Otherwise a POST sends
 * all remaining parameters as form parameters.</li>
 * </p>
 */
public class WebServiceCallerImpl implements WebServiceCaller {
    /**
     * Logging-issues tag.
     */
    private static final String TAG = "WebServiceCallerImpl";

    /**
     * Static parameter to provide list of HTTP header.
     */
    public static final String HEADER_PARAM = "_header_param";

    /**
     * Static parameter to provide list of HTTP QUERY.
     */
    public static final String QUERY_PARAM = "_query_param";


    /**
     * Static parameter to provide post body.
     */
    public static final String POST_BODY_PARAM = "_post_body_param";

    /**
     * Define all possible web service call method (GET, POST, ...).
     */
    private enum WebServiceCallerMethod {
        /**
         * Names are matched against these constants after toUpperCase, so "post" and "POST" both
         * select POST.
         */
        GET, POST, DELETE, PUT, HEAD
    ;
        /**
         * Give correct HTTP method by the specific method name.
         * @param pWebServiceMethodName HTTP method name.
         * @return HTTP method.
         */
        private static WebServiceCallerMethod getWebServiceCallerMethodByName(String pWebServiceMethodName) {
            // A null name returns null without logging. An unknown name is logged and also returns
            // null, and the caller falls back to GET.
            if (pWebServiceMethodName != null) {
                final String uppercaseWebServiceCallerMethod = pWebServiceMethodName.toUpperCase();
                for (WebServiceCallerMethod webServiceCallerMethod : WebServiceCallerMethod.values()) {
                    if(uppercaseWebServiceCallerMethod.equals(webServiceCallerMethod.toString())) {
                        return webServiceCallerMethod;
                    }
                }
                BkLog.e(TAG, "Unable to find HTTP method named %s", uppercaseWebServiceCallerMethod);
            }
            return null;
        }
    }

    /**
     * This method will be call quit everytimes. Because it's not
     * possible to have something like webServiceCaller.get. So we have to
     * specify the method name.
     * 
     * @param pWebServiceCallerMethodName The name of the {@link WebServiceCallerMethod}
     */
    public void setWebServiceCallerMethod(String pWebServiceCallerMethodName) {
        // A null or unknown name leaves the field null, which callWebService turns into GET.
        mWebServiceCallerMethod = WebServiceCallerMethod.getWebServiceCallerMethodByName(pWebServiceCallerMethodName);
    }

    /**
     * Method name to call.
     */
    private WebServiceCallerMethod mWebServiceCallerMethod;

    @Override
    public Response callWebService(String url, Map<String, Object> orgmapparams, Map<String, String> orghttpHeader, Class<? extends AbstractHttp> httpClass) throws IOException {
        // The fallback is stored in the field, so it stays GET for every later call on this
        // instance, which may be shared.
        if (mWebServiceCallerMethod == null) {
            mWebServiceCallerMethod = WebServiceCallerMethod.GET;
        }

        // in case there are query parameters (REST style but good with GET method), get the map of params as is
        Map<String, Object> queryparams = null;
        // The QUERY_PARAM map is removed before path substitution, so it is not used as a path
        // value and is not merged again below. The removal changes the caller's map.
        if (null != orgmapparams) {
            Object qp = orgmapparams.get(QUERY_PARAM);
            if (qp instanceof Map) {
                queryparams = (Map<String, Object>) qp;
                orgmapparams.remove(QUERY_PARAM);
            }
        }

        // insert parameters into path, then get the url
        url = StringUtils.insertParametersInPath(url, orgmapparams, true);

        // get the shared headers and the provided headers
        final Map<String, String> header = WebServiceCallers.addSharedHeaders(orghttpHeader);
        // HEADER_PARAM entries are added after the shared headers, so they override both shared
        // and passed headers. Values go through String.valueOf, so a null value becomes "null".
        if (null != orgmapparams) {
            final Object hp = orgmapparams.get(HEADER_PARAM);
            if (hp instanceof Map) {
                final Map<String, Object> headerparams = (Map<String, Object>) hp;
                for (String key : headerparams.keySet())
                    header.put(key, String.valueOf(headerparams.get(key)));
                // remove from the full list of params that we don't send it as post params anymore
                orgmapparams.remove(HEADER_PARAM);
            }
        }

           // if GET, as we want to be compatible & as is, add all other params as url query parameters, as it was for GET method
        if (mWebServiceCallerMethod == WebServiceCallerMethod.GET) {
            // if there is no query params, create the hashmap and fill it
            if (null == queryparams)
                queryparams = new HashMap<String, Object>();
            // For GET every remaining parameter is added to the query, including path values and
            // POST_BODY_PARAM. On the same key these values replace the QUERY_PARAM ones, and the
            // caller's nested map is changed.
            if (null != orgmapparams)
                queryparams.putAll(orgmapparams);
        }

        // build the full (real) url based on the url and the final query params found
        final String finalurl = StringUtils.buildUrl(url, queryparams);
        // The url and header text are built only when logging is on, which avoids the string work
        // otherwise.
        if (BkLog.isEnabled()) {
            BkLog.d(TAG, "Url called: %s", finalurl);
            if (header != null) {
                // display the header names, values are masked as they may hold credentials
                final StringBuilder headerstringorg = new StringBuilder();
                // Only header names are logged; the values are replaced by "***".
                for (String key : header.keySet()) {
                    // add a separator if something, else begin by something
                    if (headerstringorg.length() > 0)
                        headerstringorg.append(" & ");
                    // put the header
                    headerstringorg.append(key).append(':').append("***");
                }
                if (headerstringorg.length() > 0)
                    BkLog.d(TAG, " with header : %s", headerstringorg.toString());
            }
        }


        // nominal way is GET
        if (mWebServiceCallerMethod == WebServiceCallerMethod.GET) {
            return Http.getInstance().performGet(finalurl, header);
        } else if (mWebServiceCallerMethod == WebServiceCallerMethod.POST) {
            // When there are no parameters this list stays empty, and an empty form is posted.
            final ArrayList urlParameters = new ArrayList<BasicNameValuePair>();
            if (orgmapparams != null && orgmapparams.size() > 0) {
            // POST style needs to put the params in the body, not on the url (!). Ok, so if we find 'body' params, the string is used as is.
            // else the url parameters are transfered as post parameters !
                final Object pp = orgmapparams.get(POST_BODY_PARAM);
                // A String under POST_BODY_PARAM is sent as the body, and all other entries are
                // then left out. A non-String value falls through and is sent as an ordinary form
                // field.
                if (pp instanceof String) {
                    // we have something to send as string body, send it
                    String s = (String) pp;
                    BkLog.d(TAG, " .. body : %s", s);
                    // do the post call, returns
                    return Http.getInstance().performPost(finalurl, s, header);
                } else {
                    // else it will be a set of simple key=value
                    final StringBuilder builderparams = BkLog.isEnabled() ? new StringBuilder() : null;
                    // Each value is sent as String.valueOf(value), so null values are posted as
                    // "null".
                    for (Map.Entry<String, Object> pair : orgmapparams.entrySet()) {
                        final String name = pair.getKey();
                        // put form to get all the next parameters
                        final String sname = String.valueOf(pair.getValue());
                        // add the parameters to the local list
                        urlParameters.add(new BasicNameValuePair(name, sname));
                        if (null != builderparams) {
                            if (builderparams.length() == 0)
                                builderparams.append(" .. POST parameters: ");
                            else
                                builderparams.append(" & ");

                            builderparams.append(name).append('=').append(String.valueOf(pair.getValue()));
                        }
                    }
                    // display the params of POST request
                    if (builderparams != null)
                        BkLog.d(TAG, builderparams.toString());
                }
            }
            return Http.getInstance().performPost(finalurl, urlParameters, header);
        } else if (mWebServiceCallerMethod == WebServiceCallerMethod.DELETE) {
            // DELETE and HEAD send only the url and headers. Leftover parameters are not added to
            // the query.
            return Http.getInstance().performDelete(finalurl, header);
        } else if (mWebServiceCallerMethod == WebServiceCallerMethod.HEAD) {
            return Http.getInstance().performHead(finalurl, header);
        } else if (mWebServiceCallerMethod == WebServiceCallerMethod.PUT) {
            // REST API style ? try POST_BODY
            String s = null;
            // PUT sends only POST_BODY_PARAM, and only when it is a String. Other leftover
            // parameters are dropped.
            if (orgmapparams != null && orgmapparams.size() > 0) {
                final Object pp = orgmapparams.get(POST_BODY_PARAM);
                if (pp instanceof String)
                    s = (String) pp;
            }
            // A missing or non-String body becomes "", so performPut always gets a non-null body.
            if (s == null)
                s = "";
            BkLog.d(TAG, " .. body : %s", s);
            return Http.getInstance().performPut(finalurl, s, header);
        } else {
            // TODO: Gestion des codes erreurs
            BkLog.e(TAG, "Url cannot be called, method (%s) unknow: %s", mWebServiceCallerMethod, finalurl);
        }
        // Reached only for a method the branches above do not handle.
        return null;
    }
}
