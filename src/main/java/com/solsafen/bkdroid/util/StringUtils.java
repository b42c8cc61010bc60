package com.solsafen.bkdroid.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * URL building helpers of the web service callers.
 */
public final class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Appends the parameters as an encoded query string, in the map's iteration order (callers pass a
     * TreeMap when the order matters, e.g. for cache keys). A null value gives "name=" . With no
     * parameters the url is returned unchanged.
     */
    public static String buildUrl(String url, Map<String, ?> parameters) {
        if (parameters == null || parameters.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url == null ? "" : url);
        char separator = (url != null && url.indexOf('?') >= 0) ? '&' : '?';
        for (Map.Entry<String, ?> entry : parameters.entrySet()) {
            sb.append(separator);
            separator = '&';
            sb.append(encode(entry.getKey()));
            sb.append('=');
            if (entry.getValue() != null) {
                sb.append(encode(String.valueOf(entry.getValue())));
            }
        }
        return sb.toString();
    }

    /** Same as {@link #insertParametersInPath(String, Map, boolean)} removing the inserted parameters. */
    public static String insertParametersInPath(String url, Map<String, ?> parameters) {
        return insertParametersInPath(url, parameters, true);
    }

    /**
     * Replaces each "{name}" of the url by the encoded value of the parameter "name". When
     * removeInsertedParameters is true, the parameters placed in the path are taken out of the map,
     * so that they are not sent a second time in the query or body.
     */
    public static String insertParametersInPath(String url, Map<String, ?> parameters, boolean removeInsertedParameters) {
        if (url == null || parameters == null || parameters.isEmpty() || url.indexOf('{') < 0) {
            return url;
        }
        String result = url;
        Iterator<? extends Map.Entry<String, ?>> iterator = parameters.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> entry = iterator.next();
            String placeholder = "{" + entry.getKey() + "}";
            if (result.contains(placeholder)) {
                String value = entry.getValue() == null ? "" : encode(String.valueOf(entry.getValue())).replace("+", "%20");
                result = result.replace(placeholder, value);
                if (removeInsertedParameters) {
                    iterator.remove();
                }
            }
        }
        return result;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
