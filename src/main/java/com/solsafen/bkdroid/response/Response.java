/*
 * Holds the outcome of one HTTP call: requested URL, response headers, status code and phrase, and
 * the full body as bytes. The connection engine builds it once the whole body has been read, so it
 * stays usable after the connection closes.
 */
package com.solsafen.bkdroid.response;

import java.util.List;
import java.util.Map;

public final class Response {

    private static final String TAG = "Response";

    /**
     * Kept as passed, and getHeaders returns this same map.
     */
    private final Map<String, List<String>> mHeaders;
    private int mStatusCode;
    private String mStatusPhrase;
    private byte[] mBytesResponse;
    private String mUrl;

    public Response(String url, Map<String, List<String>> headers, int statusCode, String phrase, byte[] bytesResponse) {
        this.mUrl = url;
        this.mHeaders = headers;
        this.mBytesResponse = bytesResponse;
        this.mStatusCode = statusCode;
        this.mStatusPhrase = phrase;
    }

    public String getUrl() {
        return mUrl;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return mHeaders;
    }

    public String getStatusPhrase() {
        return mStatusPhrase;
    }

    /**
     * Only mutator; every other field is set once in the constructor.
     */
    public void setmStatusPhrase(String mStatusPhrase) {
        this.mStatusPhrase = mStatusPhrase;
    }

    public byte[] getBytesResponse() {
        return mBytesResponse;
    }
}
