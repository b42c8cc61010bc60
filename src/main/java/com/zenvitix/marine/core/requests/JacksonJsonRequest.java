package com.zenvitix.marine.core.requests;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.JsonSyntaxException;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Volley request that decodes the body with the charset named in the response headers and parses
 * it with Jackson into the type held by mTypeReference. The parsed object goes to mListener on
 * delivery.
 */
public class JacksonJsonRequest<T> extends Request<T> {

    public static final String TAG = "JacksonJsonRequest";

    private final Response.Listener<T> mListener;

    private Map<String, String> mPostParameters;

    private final TypeReference<T> mTypeReference;

    private Map<String, String> mHeaders = new HashMap<>();

    /**
     * Make a request and return a parsed object from JSON.
     *
     * @param method        HTTP method of the request
     * @param url           URL of the request to make
     * @param errorListener Error listener
     * @param listener      Listener to receive the parsed response
     * @param typeReference Type the JSON response is parsed into
     */
    public JacksonJsonRequest(int method, String url, Response.ErrorListener errorListener, Response.Listener<T> listener, TypeReference<T> typeReference) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mTypeReference = typeReference;
    }

    /**
     * Make a request with parameters and return a parsed object from JSON.
     *
     * @param method         HTTP method of the request
     * @param url            URL of the request to make
     * @param postParameters Map of parameters to be used as request parameters
     * @param errorListener  Error listener
     * @param listener       Listener to receive the parsed response
     * @param typeReference  Type the JSON response is parsed into
     */
    public JacksonJsonRequest(int method, String url, Map<String, String> postParameters, Response.ErrorListener errorListener, Response.Listener<T> listener, TypeReference<T> typeReference) {
        super(method, url, errorListener);
        this.mPostParameters = postParameters;
        this.mListener = listener;
        this.mTypeReference = typeReference;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // A null or empty map falls back to Request's own getParams, so an empty map is treated
        // the same as none.
        if (mPostParameters != null && !mPostParameters.isEmpty()) {
            return mPostParameters;
        } else {
            return super.getParams();
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String jsonString =
                    new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            T parsed = ParserJacksonHelper.parse(this.mTypeReference, jsonString);

            // A null result from the helper goes to the error listener as AuthFailureError
            // carrying the raw body text, not as ParseError.
            if (parsed == null) {
                // JSON is invalid, so we return an error
                return Response.error(new AuthFailureError(jsonString));
            } else {
                // The cache entry is built from the response headers, so the server's cache
                // headers decide reuse.
                return Response.success(
                        parsed,
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /**
     * Returns the held map itself, so later changes to it, or a replacement through setHeaders,
     * affect the headers read afterwards.
     */
    @Override
    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeaders(Map<String, String> headers) {
        this.mHeaders = headers;
    }
}
