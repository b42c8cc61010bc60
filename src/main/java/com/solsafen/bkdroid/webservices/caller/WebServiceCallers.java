package com.solsafen.bkdroid.webservices.caller;

import java.util.HashMap;
import java.util.Map;

/**
 * Manager for web service callers. You can create a {@link WebServiceCaller} by calling
 * {@link #getSharedWebServiceCaller(Class)} method. Thus, there will be only one instance per specific class.
 */
public class WebServiceCallers {

    /** Logging-issues tag. */
    private static final String TAG = "WebServiceCallers";

    /**
     * Keyed by class name followed by the method name exactly as given, so "get" and "GET" produce
     * two separate instances even though both resolve to GET.
     */
    private static Map<String, WebServiceCaller> sharedCallers = new HashMap<String, WebServiceCaller>(2);
    /** Static header shared for all HTTP client call method. */
    private static Map<String, String> sharedHeaders = null;

    /**
     * Utility class.
     */
    private WebServiceCallers() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("This is an utility class that should not be instantiated.");
    }

    /**
     * Get a shared instance for the specified implementation class.
     * 
     * @param pWebServiceCallerClazz
     *            The class implementation of an {@link WebServiceCaller}.
     * @return The shared instance.
     */
    public static WebServiceCaller getSharedWebServiceCaller(Class<? extends WebServiceCaller> pWebServiceCallerClazz) {
        return getSharedWebServiceCaller(pWebServiceCallerClazz, null);
    }

    /**
     * Get a shared instance for the specified implementation class and HTTP method name.
     * 
     * @param pWebServiceCallerClazz
     *            The class implementation of an {@link WebServiceCaller}.
     * @param pWebServiceCallerMethodName
     *            First lower or uppercase parameter seems to be GET, POST, DELETE or PUT.
     * @return The shared instance.
     */
    public static WebServiceCaller getSharedWebServiceCaller(Class<? extends WebServiceCaller> pWebServiceCallerClazz, String pWebServiceCallerMethodName) {
        // For example, WebServiceCallerImpl with "post" gives the key
        // "com.solsafen.bkdroid.webservices.caller.WebServiceCallerImplpost". Without a method
        // name the key is the bare class name.
        StringBuilder keyClass = new StringBuilder(pWebServiceCallerClazz.getName());
        if (pWebServiceCallerMethodName != null) {
            keyClass.append(pWebServiceCallerMethodName);
        }
        WebServiceCaller webServiceCaller = null;
        if (sharedCallers.containsKey(keyClass.toString())) {
            webServiceCaller = sharedCallers.get(keyClass.toString());
        } else {
            try {
                // Needs an accessible no-arg constructor. Reflection failures are rethrown
                // unchecked with the key in the message.
                webServiceCaller = pWebServiceCallerClazz.newInstance();
                // The method name is applied only to WebServiceCallerImpl. For any other class it
                // only changes the cache key, which gives a separate instance.
                if (webServiceCaller instanceof WebServiceCallerImpl && pWebServiceCallerMethodName != null) {
                    WebServiceCallerImpl webServiceCallerImpl = (WebServiceCallerImpl) webServiceCaller;
                    webServiceCallerImpl.setWebServiceCallerMethod(pWebServiceCallerMethodName);
                }
                // The instance is cached and returned to every caller using this key, so any state
                // it holds is shared between them.
                sharedCallers.put(keyClass.toString(), webServiceCaller);
            } catch (InstantiationException e) {
                throw new RuntimeException("Unable to create instance of " + keyClass, e);
            } catch (IllegalAccessException e) {
                throw new RuntimeException("Unable to create instance of " + keyClass, e);
            }
        }
        return webServiceCaller;
    }

    /**
     * Define a map of static header. It is useful for some case like Authorization Basic.
     * 
     * @param pSharedHeaderMap
     *            Map of header key/value.
     */
    public static void setSharedHeaders(Map<String, String> pSharedHeaderMap) {
        // Stores the map itself, not a copy, so later changes to it affect every request. Passing
        // null turns shared headers off.
        sharedHeaders = pSharedHeaderMap;
    }

    /**
     * Get the shared header. Can return null.
     * @return The shared heaers : can be null.
     */
    public static Map<String, String> getSharedHeaders() {
        return sharedHeaders;
    }

    /**
     * Add an entry to the shared header. The header is created if not existing.
     *
     * @param pSharedHeaderMap
     *            Map of header key/value.
     */
    public static void addToSharedHeaders(Map<String, String> pSharedHeaderMap) {
        if (sharedHeaders == null) {
            sharedHeaders = new HashMap<String, String>();
        }
        // If a map was given to setSharedHeaders, the new entries are written into that map.
        sharedHeaders.putAll(pSharedHeaderMap);
    }

    /**
     * Remove a shared header from the list of shared headers for future request.
     * @param pSharedHeaderKey The shared header key to remove.
     */
    public static void removeFromSharedHeaders(String pSharedHeaderKey) {
        if (sharedHeaders != null) {
            sharedHeaders.remove(pSharedHeaderKey);
        }
    }

    /**
     * Add the shared headers to a copy of the provided headers and return the result. If no headers are provided, a new map is created.
     * The original shared headers object is not modified.
     *
     * @param pHeaders
     *            headers map to complete with the shared headers.
     * @return The provided headers completed with the shared ones. If the shared config contains the same key as the provided headers, then the shared value overrides the provided one.
     */
    public static Map<String, String> addSharedHeaders(Map<String, String> pHeaders) {
        // create all headers
        Map<String, String> sh = (pHeaders == null) ? new HashMap<String, String>() : new HashMap<String, String>(pHeaders);
        // add them all
        if (sharedHeaders != null && sharedHeaders.size()>0) {
            // Shared headers are added last, so they win on a duplicate key. For example, if both
            // maps have "Accept", the shared value is sent.
            sh.putAll(sharedHeaders);
        }
        return sh;
    }
}
