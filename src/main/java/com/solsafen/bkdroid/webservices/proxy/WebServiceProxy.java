/*
 * Loads business objects of one type for a URL and parameter set through a chain of three steps: a
 * cache of parsed objects, a cache of raw responses, and a web service call, with a Mode choosing
 * which steps run. retrieveBusinessObject does the work synchronously. asyncRetrieveBusinessObject
 * first tries a cache-only lookup on the calling thread; on a miss with a connection available, it
 * hands the caller's mode to an AsyncTaskWebServiceProxy that calls retrieveBusinessObject in the
 * background. One task is tracked at a time, and each async call cancels the previous one. Both
 * caches come from the application per request and share the key from computeKey.
 */
package com.solsafen.bkdroid.webservices.proxy;

import android.os.AsyncTask;
import android.util.Log;

import com.solsafen.bkdroid.cache.Cache;
import com.solsafen.bkdroid.core.BaseApplication;
import com.solsafen.bkdroid.core.weak.AsyncTaskWeak;
import com.solsafen.bkdroid.network.Http;
import com.solsafen.bkdroid.util.BkLog;
import com.solsafen.bkdroid.util.NetworkUtils;
import com.solsafen.bkdroid.util.StreamUtils;
import com.solsafen.bkdroid.util.StringUtils;
import com.solsafen.bkdroid.webservices.ParsingException;
import com.solsafen.bkdroid.webservices.UnableToRetrieveDataException;
import com.solsafen.bkdroid.webservices.caller.WebServiceCaller;
import com.solsafen.bkdroid.webservices.parser.Parser;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.RejectedExecutionException;

public class WebServiceProxy<TBusinessObject> {
	
    private static final String TAG = "WebServiceProxy";

    /**
     * Each value selects which phases retrieveBusinessObject runs: object cache, response cache
     * and network call. For example, BYPASS_BUSINESS_OBJECT_CACHE reads the response cache and
     * then the network, while RETRIEVE_FROM_ANY_CACHE reads both caches but never the network, so
     * a miss returns null.
     */
    public static enum Mode {
        DEFAULT,
        BYPASS_BUSINESS_OBJECT_CACHE,
        BYPASS_NETWORK_CACHE,
        BYPASS_ALL_CACHES,
        RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY,
        RETRIEVE_FROM_NETWORK_CACHE_ONLY,
        /**
         * Retrieves the response from the network cache, even if it is outdated.
         */
        RETRIEVE_FROM_NETWORK_CACHE_ONLY_ALTHOUGH_TOO_OLD,
        RETRIEVE_FROM_ANY_CACHE,
    };

    public static final boolean DEFAULT_RETRIEVE_FROM_CACHE_IN_BG = false;

    private BaseApplication mApplication;
    private String mConfigCacheKey;
    private WebServiceCaller mWebServiceCaller;
    private Parser<TBusinessObject> mParser;
    private Class<TBusinessObject> mBusinessObjectClass;
    /**
     * Set to true when the latest network call threw IOException and reset just before each call;
     * lookups that never reach the network leave it unchanged.
     */
    private boolean mConnectionErrorOccurred;

    /**
     * Task created by the latest asyncRetrieveBusinessObject that needed the network; null when
     * the latest call created none.
     */
    private AsyncTaskWebServiceProxy<WebServiceProxyListener<TBusinessObject>, TBusinessObject> mCurrentTask = null;

    public WebServiceProxy(BaseApplication application, String configCacheKey, WebServiceCaller webServiceCaller, Parser<TBusinessObject> parser, Class<TBusinessObject> businessObjectClass) {
        mApplication = application;
        mConfigCacheKey = configCacheKey;
        mWebServiceCaller = webServiceCaller;
        mParser = parser;
        mBusinessObjectClass = businessObjectClass;
        mConnectionErrorOccurred = false;
    }

    public void asyncRetrieveBusinessObject(String url, WebServiceProxyListener<TBusinessObject> listener) {
        asyncRetrieveBusinessObject(url, null, Mode.DEFAULT, listener, DEFAULT_RETRIEVE_FROM_CACHE_IN_BG);
    }

    public void asyncRetrieveBusinessObject(String url, Map<String, Object> parameters, WebServiceProxyListener<TBusinessObject> listener) {
        asyncRetrieveBusinessObject(url, parameters, Mode.DEFAULT, listener, DEFAULT_RETRIEVE_FROM_CACHE_IN_BG);
    }

    public void asyncRetrieveBusinessObject(String url, Map<String, Object> parameters, WebServiceProxyListener<TBusinessObject> listener, boolean tryInCache) {
        asyncRetrieveBusinessObject(url, parameters, Mode.DEFAULT, listener, tryInCache);
    }

    public void asyncRetrieveBusinessObject(String url, Map<String, Object> parameters, Mode mode, WebServiceProxyListener<TBusinessObject> listener, boolean tryInCache) {
        // Cancels any earlier task first; clearing the field means a request answered from cache
        // or reported as an error leaves no task for isCurrentTaskRunning or cancelCurrentTask to
        // see.
        cancelCurrentTask();
        mCurrentTask = null;

        Object result = null;

        boolean tryInCache_ = !tryInCache;
        // mode_ is the cache-only counterpart of the caller's mode, so the lookup on the calling
        // thread never reaches the network. DEFAULT maps to RETRIEVE_FROM_ANY_CACHE, and
        // BYPASS_NETWORK_CACHE maps to the object cache alone.
        Mode mode_ = Mode.RETRIEVE_FROM_ANY_CACHE;

        switch (mode) {
        case DEFAULT:
        case RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY:
        case RETRIEVE_FROM_NETWORK_CACHE_ONLY:
        case RETRIEVE_FROM_ANY_CACHE:
            break;

        case BYPASS_BUSINESS_OBJECT_CACHE:
            mode_ = Mode.RETRIEVE_FROM_NETWORK_CACHE_ONLY;
            break;

        case BYPASS_NETWORK_CACHE:
            mode_ = Mode.RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY;
            break;

        case RETRIEVE_FROM_NETWORK_CACHE_ONLY_ALTHOUGH_TOO_OLD:
            mode_ = Mode.RETRIEVE_FROM_NETWORK_CACHE_ONLY_ALTHOUGH_TOO_OLD;
            break;

        // Falls through to default; the mode_ assigned there is unused because tryInCache_ is now
        // false and no lookup runs.
        case BYPASS_ALL_CACHES:
            tryInCache_ = false;

        default:
            mode_ = Mode.RETRIEVE_FROM_ANY_CACHE;
            break;
        }

        if (tryInCache_) {
            try {
                result = retrieveBusinessObject(url, parameters, mode_);
            } catch (UnableToRetrieveDataException e) {
                // Cache-only modes leave allowNetworkAccess false, and retrieveBusinessObject
                // throws UnableToRetrieveDataException only when network access is allowed, so
                // this branch is not expected.
                throw new RuntimeException("UnableToRetrieveDataException in asyncRetrieveBusinessObject. This exception should never occur with any of the mode RETRIEVE_FROM_XXX modes");
            } catch (ParsingException e) {
                // A cached response that fails to parse is reported to the listener on the calling
                // thread, and no background task is started.
                if(listener != null){
                    listener.onError(AsyncTaskWeak.Error.PARSING_ERROR, null);
                }
                return;
            }
        }

        // A cache hit is delivered on the calling thread. On a miss, the background task gets the
        // caller's original mode, so in DEFAULT it checks both caches again before calling the
        // network.
        if (result != null) {
            if (listener != null) {
                listener.onCompleted((TBusinessObject) result);
            }
        }
        else if(NetworkUtils.isNetworkConnectionAvailable(this.mApplication)){
        	AsyncTaskWebServiceProxy<WebServiceProxyListener<TBusinessObject>, TBusinessObject> task = new AsyncTaskWebServiceProxy<WebServiceProxyListener<TBusinessObject>, TBusinessObject>(listener, this, url, parameters, mode);
        	this.mCurrentTask = task;
        	try{
        		task.execute((Void) null);
        	}
        	catch(RejectedExecutionException e){
        		// AsyncTask.execute throws RejectedExecutionException when its executor refuses
        		// the task; the listener then gets Error.OTHER instead of a result.
        		Log.w(TAG, e);
        		if(listener != null){
        			listener.onError(AsyncTaskWeak.Error.OTHER, "RejectedExecutionException");
        		}
        	}
        }
        else{
        	// With no connection and nothing found in cache, no task is created and
        	// CONNECTION_ERROR is reported on the calling thread.
        	if(listener != null){
        		listener.onError(AsyncTaskWeak.Error.CONNECTION_ERROR, null);
        	}
        }
    }

    /**
     * True only while the tracked task exists, has status PENDING or RUNNING, and has not been
     * cancelled. cancel(true) can leave the status RUNNING until the task ends, hence the separate
     * isCancelled check.
     */
    public boolean isCurrentTaskRunning() {
        boolean isRunning = (mCurrentTask != null);
        isRunning = isRunning &&
                    ((mCurrentTask.getStatus() == AsyncTask.Status.PENDING) ||
                     (mCurrentTask.getStatus() == AsyncTask.Status.RUNNING));
        isRunning = isRunning && !mCurrentTask.isCancelled();

        return isRunning;
    }

    public void cancelCurrentTask() {
        if (mCurrentTask != null) {
            mCurrentTask.cancel(true);
        }
    }

    public TBusinessObject retrieveBusinessObject(String url) throws UnableToRetrieveDataException, ParsingException {
        return retrieveBusinessObject(url, null, Mode.DEFAULT);
    }

    public TBusinessObject retrieveBusinessObject(String url, Map<String, Object> parameters) throws UnableToRetrieveDataException, ParsingException  {
        return retrieveBusinessObject(url, parameters, Mode.DEFAULT);
    }

    /**
     * Runs up to three phases in order, each only when the previous one found nothing: object
     * cache, response cache, network. It returns null when every allowed phase misses and network
     * access is off. It throws UnableToRetrieveDataException when the network was allowed but gave
     * no response, and ParsingException when a response cannot be parsed.
     */
    public TBusinessObject retrieveBusinessObject(String url, Map<String, Object> parameters, Mode mode) throws UnableToRetrieveDataException, ParsingException {
        Object result = null;

        /* phases within the request handling */
        boolean tryInObjectCache = false;
        boolean tryInNetworkCache = false;
        boolean allowOutdatedResult = false;
        boolean allowNetworkAccess = false;

        switch (mode) {
        case DEFAULT:
            tryInObjectCache = true;
            tryInNetworkCache = true;
            allowNetworkAccess = true;
            break;

        case RETRIEVE_FROM_ANY_CACHE:
            tryInObjectCache = true;
            tryInNetworkCache = true;
            break;

        case RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY:
            tryInObjectCache = true;
            break;

        case RETRIEVE_FROM_NETWORK_CACHE_ONLY:
            tryInNetworkCache = true;
            break;

        case BYPASS_BUSINESS_OBJECT_CACHE:
            tryInNetworkCache = true;
            allowNetworkAccess = true;
            break;

        case BYPASS_NETWORK_CACHE:
            tryInObjectCache = true;
            allowNetworkAccess = true;
            break;

        case BYPASS_ALL_CACHES:
            allowNetworkAccess = true;
            break;

        case RETRIEVE_FROM_NETWORK_CACHE_ONLY_ALTHOUGH_TOO_OLD:
            tryInNetworkCache = true;
            allowOutdatedResult = true;
            break;
        }

        // Both caches are obtained from the application on each call, chosen by url, parameters
        // and mConfigCacheKey, and both are read and written under the same key.
        Cache cacheObjects = mApplication.getBusinessObjectCache(url, parameters, mConfigCacheKey);
        Cache cacheNetwork = mApplication.getNetworkResponseCache(url, parameters, mConfigCacheKey);
        String key = computeKey(url, parameters);
        
        BkLog.d(TAG, String.format("retriveBusinessObject called\n" +
        		"    > Computed key: %s\n" +
        		"    > Mode: %s", key, mode));

        if (tryInObjectCache) {
            result = cacheObjects.get(key);
        }

        if (result == null) {
            String response = null;

            if (tryInNetworkCache) {
                // allowOutdatedResult is true only for
                // RETRIEVE_FROM_NETWORK_CACHE_ONLY_ALTHOUGH_TOO_OLD, which lets an expired entry
                // be returned.
                response = (String)cacheNetwork.get(key, allowOutdatedResult);
            }

            if ((response == null) && allowNetworkAccess) {
                try{
	                // Reset before every call so that connectionErrorOccurred reflects only this
	                // attempt.
	                mConnectionErrorOccurred = false;  	
					byte[] bytes = mWebServiceCaller.callWebService(url, parameters, null, Http.class).getBytesResponse();
	                // The raw bytes are cached before they are converted to a string or parsed.
	                cacheNetwork.put(key, bytes);
	                
 					InputStream is = new ByteArrayInputStream(bytes);
					is = new BufferedInputStream(is,  8192);//use a buffer
					// The in-memory bytes are read back through a buffered stream of 8192 bytes
					// into the string that the parser takes.
					response = StreamUtils.inputStreamToString(is);
                
                } catch(IOException e){
                	// The IOException is not rethrown here: response stays null, and the check
                	// below turns it into UnableToRetrieveDataException.
                	mConnectionErrorOccurred = true;
                } 
            }
 
            
            // With network access off, a miss is not an error: result stays null and null is
            // returned.
            if (response == null) {
                if(allowNetworkAccess) {
                    throw new UnableToRetrieveDataException();
                }
            }

            else {
                try {
                    result = mParser.parse(mBusinessObjectClass, response);
                } catch (ParsingException e) {
                    // In modes that read the response cache, the entry under key is erased before
                    // rethrowing, including bytes just stored by the network call above.
                    // BYPASS_NETWORK_CACHE and BYPASS_ALL_CACHES skip this step.
                    if (tryInNetworkCache) {
                        // drop the cached response that could not be parsed
                        cacheNetwork.eraseEntryInDiskCache(key);
                    }

                    throw e;
                }

                // Only parsed results reach the object cache, so a later object-cache lookup with
                // the same key returns the result without parsing.
                cacheObjects.put(key, result);
            }
        }

        return (TBusinessObject)result;
    }
    
    /**
     * Reflects the most recent network attempt by this proxy, whether from a direct call or a
     * background task. It is false after a successful call and unchanged by cache-only lookups.
     */
    public boolean connectionErrorOccurred(){
    	return mConnectionErrorOccurred;
    }

    public TBusinessObject getBusinessObjectFromCache(String url) {
        return getBusinessObjectFromCache(url, null);
    }

    /**
     * Uses the object cache alone. With no network access and no response phase, neither checked
     * exception can be thrown, so a miss simply returns null.
     */
    public TBusinessObject getBusinessObjectFromCache(String url, Map<String, Object> parameters) {
        try {
            return retrieveBusinessObject(url, parameters, Mode.RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY);
        } catch (UnableToRetrieveDataException e) {
            Log.e("WebServiceProxy", "This exception should never occur with the mode RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY", e);
        } catch (ParsingException e) {
            Log.e("WebServiceProxy", "This exception should never occur with the mode RETRIEVE_FROM_BUSINESS_OBJECT_CACHE_ONLY", e);
        }

        return null;
    }

    /**
     * Parameters are copied into a TreeMap so buildUrl receives them in sorted key order; for
     * example, {b=2, a=1} and {a=1, b=2} produce the same key. A null map stays null.
     */
    protected String computeKey(String url, Map<String, Object> parameters) {
        return StringUtils.buildUrl(url, parameters != null ? new TreeMap<String, Object>(parameters) : null);
    }
}
