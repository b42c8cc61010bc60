/*
 * Describes one webservice call: endpoint URL, parameters, headers, priority, and the caller,
 * parser, result and initializer classes that handle it. A Request is built by its Builder, whose
 * @JsonProperty setters let Jackson fill it straight from JSON. callWebService passes copies of
 * the parameters and headers to the shared caller, and parseResponse or parseErrorResponse decode
 * the Response body with the shared parser. Equality, hash code and toString all use one key,
 * computed once at construction from the caller, HTTP method, URL and sorted parameters. A request
 * can also hold a listener, its last response and extra objects for parsers.
 */
package com.solsafen.bkdroid.webservices.request;

import android.view.View;

import com.solsafen.bkdroid.network.AbstractHttp;
import com.solsafen.bkdroid.network.Http;
import com.solsafen.bkdroid.response.Response;
import com.solsafen.bkdroid.tasks.Prioritizable;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.StreamUtils;
import com.solsafen.bkdroid.util.StringUtils;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.caller.WebServiceCaller;
import com.solsafen.bkdroid.webservices.caller.WebServiceCallerImpl;
import com.solsafen.bkdroid.webservices.caller.WebServiceCallers;
import com.solsafen.bkdroid.webservices.parser.InitializableParser;
import com.solsafen.bkdroid.webservices.parser.Parser;
import com.solsafen.bkdroid.webservices.parser.ParserJackson;
import com.solsafen.bkdroid.webservices.parser.Parsers;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Represent a request to a webservice server.
 */
public class Request implements Prioritizable {

    private static final String TAG = Request.class.getSimpleName();

    /**
     * The request state enumeration.
     */
    public enum State {
        PENDING, STARTED, COMPLETED, CANCELLED, FAILED
    }

    private final String mPath; // can be relative or absolute
    private String mBaseUrl;
    private final String mMethodName;
    private final Map<String, Object> mParameters;
    private final Map<String, String> mHeaders;
    private final int mPriority;

    private final Class<? extends Parser<?>> mParserClass;
    private final Class<?> mInitializerClass;
    private final Class<?> mErrorInitializerClass;
    private final Class<? extends WebServiceCaller> mCallerClass;

    private final String mHTTPMethod;
    private Class<? extends AbstractHttp> mHttpEngineClass = Http.class;

    private final Class<?> mResultClass;
    private final Class<?> mErrorResultClass;
    private final String mKey;

    private Response mLastResponse;

    private HashMap<String, Object> mExtraObjects;

    private RequestSpecificListener mListener;
    private WeakReference<RequestSpecificListener> mWeakReferenceListener;

    private boolean mNeedCallAllListener = true;
    private boolean mLogAsError = false;

    private Request(Builder builder) {
        mPath = builder.mPath;

        if (mPath != null && (mPath.startsWith("http://") || mPath.startsWith("https://"))) {
            mBaseUrl = mPath;
        } else {
            mBaseUrl = new StringBuilder(builder.mBaseUrl).append(builder.mPath).toString();
        }
        mMethodName = builder.mMethodName;
        mParameters = builder.mParameters;
        mHeaders = builder.mHeaders;
        if (builder.getHttpEngineClassName() != null) {
            mHttpEngineClass = builder.getHttpEngineClassName();
        }

        Class<? extends WebServiceCaller> callerClass = builder.mCallerClass;
        mHTTPMethod = builder.mHTTPMethod;
        // An HTTP method with no caller class selects WebServiceCallerImpl. A caller class given
        // explicitly is kept even when a method is set.
        if (callerClass == null && mHTTPMethod != null) {
            mCallerClass = WebServiceCallerImpl.class;
        } else {
            mCallerClass = callerClass;
        }
        // Without a parser class, responses are parsed with ParserJackson.
        if (builder.mParserClass == null) {
            mParserClass = (Class) ParserJackson.class;
        } else {
            mParserClass = builder.mParserClass;
        }
        mResultClass = builder.mResultClass;
        mErrorResultClass = builder.mErrorResultClass;
        mPriority = builder.mPriority;
        mInitializerClass = builder.mInitializerClass;
        mErrorInitializerClass = builder.mErrorInitializerClass;

        // Must run last, because the key reads mCallerClass, mHTTPMethod, mBaseUrl and mParameters
        // assigned above.
        mKey = computeKey();
    }

    private String computeKey() {
        final StringBuilder keySb = new StringBuilder();

        Class<? extends WebServiceCaller> callerClass = mCallerClass;
        // The default caller is shown by its HTTP method, any other by its class simple name.
        // Example: WebServiceCallerImpl with GET gives "(Method GET) : " followed by the URL built
        // from the base URL and parameters.
        if (callerClass != WebServiceCallerImpl.class) {
            keySb.append(callerClass.getSimpleName());
        } else if (mHTTPMethod != null) {
            keySb.append("(Method ");
            keySb.append(mHTTPMethod);
            keySb.append(")");
        }

        // A TreeMap orders the parameters by name, so the same parameters put in any order give
        // the same key.
        TreeMap<String, Object> parms = (mParameters != null) ? new TreeMap<>(mParameters) : null;

        keySb.append(" : ");
        keySb.append(StringUtils.buildUrl(mBaseUrl, parms));

        return keySb.toString();
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getMethodName() {
        return mMethodName;
    }

    public String getHTTPMethod() {
        return mHTTPMethod;
    }

    public Map<String, Object> getParameters() {
        // Make a proper copy instead of copying only the reference
        if (mParameters != null) {
            // Callers get a fresh map, so changing it leaves the request's own parameters as they
            // were. With no parameters, an empty map is returned instead of null.
            return new HashMap<String, Object>(mParameters);
        } else {
            return new HashMap<String, Object>();
        }
    }

    public Map<String, String> getHeaders() {
        // Make a proper copy instead of copying only the reference
        return new HashMap<String, String>(mHeaders);
    }

    public WebServiceCaller getCaller() {
        // Callers and parsers come from shared instances keyed by class, so no state may be kept
        // in them per request.
        return WebServiceCallers.getSharedWebServiceCaller(mCallerClass, mHTTPMethod);
    }

    public Parser<?> getParser() {
        return Parsers.getSharedParser(mParserClass);
    }

    public Class<?> getInitializerClass() {
        return mInitializerClass;
    }

    public Class<?> getErrorInitializerClass() {
        return mErrorInitializerClass;
    }

    public Class<?> getResultClass() {
        return mResultClass;
    }

    public Class<?> getErrorResultClass() {
        return mErrorResultClass;
    }

    public String getKey() {
        return mKey;
    }

    public Response getLastResponse() {
        return mLastResponse;
    }

    public void setLastResponse(Response previousResponse) {
        mLastResponse = previousResponse;
    }

    public void setBaseUrl(String baseUrl) {
        // Uses the same joining rule as the constructor, and an absolute path still overrides the
        // argument.
        if (mPath != null && (mPath.startsWith("http://") || mPath.startsWith("https://"))) {
            mBaseUrl = mPath;
        } else {
            mBaseUrl = new StringBuilder(baseUrl).append(this.mPath).toString();
        }
    }

    public void addHeaders(Map<String, String> headers) {
        if (mHeaders != null) {
            mHeaders.putAll(headers);
        }
    }

    public boolean isLogAsError() {
        return mLogAsError;
    }

    public void setLogAsError(boolean logAsError) {
        mLogAsError = logAsError;
    }

    /**
     * Add an object to the object list. You can use this list to transmit data to the parsers if needed.
     * 
     * @param key the object's key.
     * @param object the EXTRA object.
     */
    public void addExtraObject(String key, Object object) {
        // The map is created on first use.
        if (mExtraObjects == null) {
            mExtraObjects = new HashMap<>();
        }
        mExtraObjects.put(key, object);
    }

    /**
     * Get an object in the object list.
     * 
     * @param key the object's key.
     * @return the object or null if not present in object list.
     */
    public Object getExtraObject(String key) {
        // Before any extra object is added the map is null, and the failed lookup then yields null
        // like a missing key.
        try {
            return mExtraObjects.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls Web service.
     * 
     * @return the response from the Web service.
     * @throws IOException if the call fails.
     */
    Response callWebService() throws IOException {
        // Sends this request's URL, copies of its parameters and headers, and its HTTP engine
        // class (Http unless the builder named another) to the shared caller.
        return getCaller().callWebService(getBaseUrl(), this.getParameters(), this.getHeaders(), mHttpEngineClass);
    }

    <TResult> TResult parseErrorResponse(Response response) throws IOException, ParsingException {
        return parse(response, getErrorResultClass(), getErrorInitializerClass());
    }

    <TResult> TResult parseResponse(Response response) throws IOException, ParsingException {

        return parse(response, getResultClass(), getInitializerClass());

    }

    @SuppressWarnings("unchecked")
    private <TResult> TResult parse(Response response, Class<?> resultClass, Class<?> initializerClass)
            throws IOException, ParsingException {
        TResult result = null;

        // The same parser parses both successful and error bodies; only the result and initializer
        // classes differ.
        Parser parser = getParser();

        // Set initializer if needed.
        if (parser instanceof InitializableParser<?>) {
            // An initializable parser with no initializer class gives null before the response
            // body is read at all.
            if (initializerClass != null) {
                Class<TResult> typedInitializerClass = (Class<TResult>) initializerClass;

                ((InitializableParser<TResult>) parser).setInitializer(typedInitializerClass);
            } else {
                return null;
            }
        }

        // A response with no bytes gives a null string, and the method then returns null without
        // logging or parsing.
        String strResult = (response.getBytesResponse() != null) ? StreamUtils.inputStreamToString(new BufferedInputStream(
                new ByteArrayInputStream(response.getBytesResponse()), 8192)) : null;

        if (strResult != null) {
            // The body is logged in full, at error level when logAsError is set and at debug level
            // otherwise.
            if (mLogAsError) {
                BkLog.e2(TAG, String.format("strResult (%s) : ", this.getMethodName()), strResult);
            } else {
                BkLog.d2(TAG, String.format("strResult (%s) : ", this.getMethodName()), strResult);
            }

            // Call parse method
            if (resultClass == null) {
                // With a body but no result class, only a warning is logged and null is returned.
                BkLog.w(TAG, "Request return a value but no result class was define. "
                        + "We cannot provide a result object.");
            } else {
                result = (TResult) parser.parse(resultClass, strResult);
            }

        }

        return result;
    }

    /**
     * Set a listener specific to this request, e.g. a callback method within an activity.
     * 
     * @param listener the listener to call back.
     */
    public void setRequestSpecificListener(RequestSpecificListener listener) {
        // if listener is a view, use a weak reference to avoid memory leaks
        if (listener instanceof View.OnCreateContextMenuListener) {
            mListener = null;
            mWeakReferenceListener = new WeakReference<>(listener);
        } else {
            mListener = listener;
            mWeakReferenceListener = null;
        }

    }

    public RequestSpecificListener getRequestSpecificListener() {
        // prefer the strong reference, otherwise fall back to the weak one
        return mListener != null ? mListener : (mWeakReferenceListener != null) ? mWeakReferenceListener.get() : null;
    }

    /**
     * @return true if the invocation listener is to be called before the standard error/timeout handler. return false if the
     *         invocation handler (non standard) takes care of the error/timeout case
     */
    public boolean isNeedCallAllListener() {
        // Defaults to true.
        return mNeedCallAllListener;
    }

    /**
     * Define if the invocation listener is to be called before the standard error/timeout handler. Set parameter to true if
     * both listeners should be called. Set parameter to false if the invocation handler (non standard) takes care of the
     * error/timeout case.
     * 
     * @param needCallAllListener whether all listeners should be called.
     */
    public void setNeedCallAllListener(boolean needCallAllListener) {
        mNeedCallAllListener = needCallAllListener;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof Request)) {
            return false;
        }

        Request r = (Request) o;
        // Two requests are equal when caller, HTTP method, URL and parameters match, even if
        // headers, priority or result classes differ.
        return (mKey.equals(r.mKey));
    }

    @Override
    public int hashCode() {
        return mKey.hashCode();
    }

    @Override
    public String toString() {
        return mKey;
    }

    public static final class Builder {
        private String mBaseUrl;
        /**
         * Empty by default, so a builder with no path gives a URL equal to its base URL.
         */
        private String mPath = ""; // can be relative or absolute
        /**
         * Null method names given to the constructor keep this default. setMethodName has no such
         * check.
         */
        private String mMethodName = "unknown";
        private String mHTTPMethod;
        private Class<? extends AbstractHttp> mHttpEngine;
        private Map<String, Object> mParameters = new HashMap<>();
        private Map<String, String> mHeaders = new HashMap<>();
        private Class<? extends WebServiceCaller> mCallerClass;
        private Class<? extends Parser<?>> mParserClass;
        private Class<?> mResultClass;
        private Class<?> mErrorResultClass;
        /**
         * Requests that set no priority get Integer.MAX_VALUE.
         */
        private int mPriority = Integer.MAX_VALUE;
        private Class<?> mInitializerClass;
        private Class<?> mErrorInitializerClass;

        public Builder() {
        }

        public Builder(String baseUrl, String methodName, Class<? extends WebServiceCaller> callerClass,
                Class<? extends Parser<?>> parserClass, Class<?> resultClass) {

            mBaseUrl = baseUrl;
            if (methodName != null) {
                mMethodName = methodName;
            }
            mCallerClass = callerClass;
            mParserClass = parserClass;
            mResultClass = resultClass;
        }

        public Builder(String baseUrl, Class<? extends WebServiceCaller> callerClass,
                Class<? extends Parser<?>> parserClass, Class<?> resultClass) {
            this(baseUrl, null, callerClass, parserClass, resultClass);
        }

        public Request create() {
            return new Request(this);
        }

        public Builder setParameters(Map<String, Object> parameters) {
            mParameters = parameters;
            return this;
        }

        public Builder setMethodName(String methodName) {
            mMethodName = methodName;
            return this;
        }

        @JsonProperty("headers")
        public Builder setHeaders(Map<String, String> headers) {
            mHeaders = headers;
            return this;
        }

        @JsonProperty("priority")
        public Builder setPriority(int priority) {
            mPriority = priority;
            return this;
        }

        @JsonProperty("path")
        public Builder setPath(String path) {
            mPath = path;
            return this;
        }

        @JsonProperty("method")
        public Builder setHTTPMethod(String method) {
            mHTTPMethod = method;
            return this;
        }

        public String getBaseUrl() {
            return mBaseUrl;
        }

        public Class<? extends AbstractHttp> getHttpEngineClassName() {
            return mHttpEngine;
        }

        @JsonProperty("baseUrl")
        public void setBaseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        @JsonProperty("callerClassName")
        public void setCallerClassByName(String callerClassName) throws ClassNotFoundException {
            // Class-name setters resolve the class through Class.forName when the JSON is read, so
            // an unknown name throws ClassNotFoundException at that point.
            mCallerClass = (Class<? extends WebServiceCaller>) Class.forName(callerClassName);
        }

        @JsonProperty("parserClassName")
        public void setParserClassByName(String parserClassName) throws ClassNotFoundException {
            mParserClass = (Class<? extends Parser<?>>) Class.forName(parserClassName);
        }

        @JsonProperty("resultClassName")
        public void setResultClassByName(String resultClassName) throws ClassNotFoundException {
            mResultClass = Class.forName(resultClassName);
        }

        @JsonProperty("errorResultClassName")
        public void setErrorResultClassByName(String errorResultClassName) throws ClassNotFoundException {
            mErrorResultClass = Class.forName(errorResultClassName);
        }

        @JsonProperty("initializerClassName")
        public void setInitializerClassByName(String initializerClassName) throws ClassNotFoundException {
            mInitializerClass = Class.forName(initializerClassName);
        }

        @JsonProperty("errorInitializerClassName")
        public void setErrorInitializerClassByName(String errorInitializerClassName) throws ClassNotFoundException {
            mErrorInitializerClass = Class.forName(errorInitializerClassName);
        }

        @JsonProperty("httpEngineClassName")
        public void setHttpEngineClassByName(String httpEngineClassName) throws ClassNotFoundException {
            mHttpEngine = (Class<? extends AbstractHttp>) Class.forName(httpEngineClassName);
        }
    }
}
