/*
 * Base for REST requests that serve a response from a local cache when it is still fresh and from
 * the web service otherwise. getRequest posts its work to the main thread, builds a cache id from
 * the request name and the params hash, reads the cache unless the service disables it, and then
 * picks one of four paths based on connectivity and freshness. Subclasses supply postCache,
 * postNoResult and processQuery. saveResult and saveArrayResult store results under the same cache
 * id, so lookup and save must keep building it the same way.
 */
package network.request;

import Interface.OnRequestCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import helper.CacheHelper;
import helper.LogEventHelper;
import helper.RequestIdHelper;
import helper.SerializeHelper;
import helper.Tools;

import java.io.IOException;
import java.text.ParseException;

import model.cache.DataCache;

import network.params.Params;
import network.result.LCMArrayResult;
import network.result.LCMObjectResult;
import network.result.LCMResult;
import network.service.ApiServiceImpl;

public abstract class AbstractRestRequest<P extends Params> {

    /**
     * Left empty only if the second constructor receives an empty id; the other two constructors
     * take an id from RequestIdHelper.
     */
    protected String requestId = "";
    protected P params;
    protected Context context;
    /**
     * Set to true only through the third constructor.
     */
    protected boolean loadDefaultData = false;

    // PARAMS SERVICE
    public ApiServiceImpl apiService;

    // CACHE
    private DataCache cache;

    // CONSTRUCTOR

    /**
     * Constructeur sans requestId
     */
    public AbstractRestRequest(Context context, P params, ApiServiceImpl apiService) {
        this.context = context;
        this.params = params;
        this.requestId = RequestIdHelper.getRequestId();
        this.apiService = apiService;
    }


    /**
     * Constructeur avec requestId en paramètre
     */
    public AbstractRestRequest(Context context, String requestId, P params, ApiServiceImpl apiService) {
        this.context = context;
        this.requestId = requestId;
        this.params = params;
        this.apiService = apiService;
    }


    /**
     * Constructeur loadDefaultData
     */
    public AbstractRestRequest(Context context, boolean loadDefaultData, P params, ApiServiceImpl apiService) {
        this.context = context;
        this.params = params;
        this.requestId = RequestIdHelper.getRequestId();
        this.loadDefaultData = loadDefaultData;
        this.apiService = apiService;
    }


    /**
     * Start request
     */
    public void getRequest(final Context context, final OnRequestCallback calBack, final String request) {

        // The Runnable runs on the main thread 50 ms later, so getRequest returns before any cache
        // or network work starts.
        Handler getRequestHandler = new Handler(Looper.getMainLooper());

        getRequestHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogEventHelper.sendCrashLog("---------------------------------------------------------------------");

                long startTime = System.currentTimeMillis();
                // The id is the request name, an underscore and params.getHash(); saveResult and
                // saveArrayResult build it the same way, so a saved entry is found here only while
                // both formulas agree.
                final String cacheId = request + "_" + params.getHash();

                LogEventHelper.warning("LCMDATAMANAGER", "--- LAUNCH " + request + " REQUEST --- ");
                LogEventHelper.warning("LCMDATAMANAGER", "--- PARAMS : " + params.toString());

                // Lecture Cache
                if (apiService.disableCache) {
                    // With the cache off, cache is null, so the code below goes to the web service
                    // when connected and to postNoResult when offline.
                    LogEventHelper.warning("LCMDATAMANAGER", "--- Cache désactivé");
                    cache = null;
                } else {
                    cache = CacheHelper.getDataCache(context, cacheId);
                }

                // Connectivity decides between the two online paths and the two offline paths.
                if (Tools.isNetworkConnected(context)) {

                    // 1: Cache
                    if (cache != null && (startTime <= cache.timeNoRecheck)) {
                        // An entry is fresh while startTime is at most timeNoRecheck, both in
                        // milliseconds; for example startTime 1000 with timeNoRecheck 1500 uses
                        // the cache, and 1600 with 1500 goes to the web. The value getCache
                        // returns is ignored here, because when deserialization fails while
                        // connected it starts processQuery itself.
                        LogEventHelper.warning("LCMDATAMANAGER", "--- Get cache with cacheId : " + cacheId + " in " + (System.currentTimeMillis() - startTime) + " ms");
                        getCache(request, cache.dataBlob, calBack);

                        LogEventHelper.sendCrashLog("GetRequest : from cache is connected");
                        LogEventHelper.sendCrashLog("Parameters : - params: " + params.toString());

                    } else {    // 2: WEBSERVICES
                        LogEventHelper.sendCrashLog("GetRequest : from WS");
                        // startTime is reset so the log below times only the deletion.
                        startTime = System.currentTimeMillis();
                        // The stale entry is removed before processQuery runs.
                        deleteCache(cacheId);
                        LogEventHelper.warning("LCMDATAMANAGER", "--- Delete cache with cacheId : " + cacheId + " in " + (System.currentTimeMillis() - startTime) + " ms");
                        LogEventHelper.warning("LCMDATAMANAGER", "--- Cache delete, launch web request");
                        processQuery(request, calBack);
                    }
                } else {
                    // 3: Cache with no connection
                    if (cache != null && (startTime <= cache.timeNoRecheck)) {
                        // Offline, the same freshness test applies, so an expired entry is not
                        // served even when nothing else is available.
                        LogEventHelper.sendCrashLog("GetRequest : from cache with no connexion");
                        LogEventHelper.sendCrashLog("Parameters : - params: " + params.toString());
                        // false comes back only when the stored string can't be deserialized and
                        // the device is still offline, so the caller still gets a response.
                        if (!getCache(request, cache.dataBlob, calBack)) // Si le contenu du cache n'est pas valide.
                            postNoResult(calBack);

                    } else {    // 4: No data Aviable
                        // Offline with no fresh entry, the only answer left is postNoResult.
                        LogEventHelper.sendCrashLog("GetRequest : no result no connexion");
                        LogEventHelper.sendCrashLog("Parameters : - params: " + params.toString());
                        postNoResult(calBack);
                    }
                }

                LogEventHelper.sendCrashLog("---------------------------------------------------------------------");
                LogEventHelper.sendCrashLog("   ");
            }
        }, 50);

    }

    /**
     * Saves a single-object result on the main thread under the same id getRequest looks up. A
     * failed save is only logged, so the caller is never told about it.
     */
    protected void saveResult(final LCMObjectResult<?> object, final String request) {
        Handler saveResultHandler = new Handler(Looper.getMainLooper());
        final String cacheId = request + "_" + params.getHash();

        saveResultHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    LogEventHelper.warning("LCMDATAMANAGER", "--- Save cache with cacheId : " + cacheId + " in " + (System.currentTimeMillis() - startTime) + " ms");
                    LogEventHelper.warning("LCMDATAMANAGER", "");
                    CacheHelper.saveDataCache(object, cacheId);
                } catch (IOException | ParseException e ) {
                    LogEventHelper.error("LCMDATAMANAGER", "--- Error on deserialize object" + e);
                }
            }
        });
    }


    /**
     * Array version of saveResult, with the same cache id and the same error handling.
     */
    protected void saveArrayResult(final LCMArrayResult<?> object, final String request) {
        Handler saveResultHandler = new Handler(Looper.getMainLooper());
        final String cacheId = request + "_" + params.getHash();

        saveResultHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    long startTime = System.currentTimeMillis();
                    LogEventHelper.warning("LCMDATAMANAGER", "--- Save cache with cacheId : " + cacheId + " in " + (System.currentTimeMillis() - startTime) + " ms");
                    CacheHelper.saveDataCache(object, cacheId);
                } catch (IOException | ParseException e) {
                    LogEventHelper.error("LCMDATAMANAGER", "--- Error on deserialize object" + e);
                }
            }
        });
    }


    /**
     * Méthode appelé pour récupérer le cache.
     *
     */
    protected boolean getCache(final String request, final String cache, final OnRequestCallback callBack) {
        // Returns true when cached data reached postCache or a web request was started, and
        // returns false otherwise.
        try {

            // If the stored string cannot be deserialized, the request falls through to
            // processQuery below when connected, and returns false otherwise.
            Object data = SerializeHelper.fromString(cache);

            LogEventHelper.warning("LCMDATAMANAGER", "--- Serialize " + request + " data from cache : " + data);
            // The deserialized value is passed as a plain Object; the subclass must cast it to the
            // type it stored.
            postCache(data, callBack);

            return true;
        } catch (IOException e) {
            LogEventHelper.error("LCMDATAMANAGER", "--- Error on deserialize object" + e);
        } catch (ClassNotFoundException e) {
            LogEventHelper.error("LCMDATAMANAGER", "--- Error on deserialize object" + e);
        }

        LogEventHelper.error("LCMDATAMANAGER", "--- Can't serialize " + request + " data from cache, launch web request");
        // Connectivity is checked again here instead of being passed in from getRequest.
        if (Tools.isNetworkConnected(context)) {
            processQuery(request, callBack);
            return true;
        }
        return false;
    }


    /**
     * Méthode appelé pour supprimer le cache.
     */
    protected void deleteCache(String params) {
        // A null id is ignored, so CacheHelper.deleteCache is never called with null.
        if (params != null) {
            CacheHelper.deleteCache(params);
        }
    }


    /**
     * Methode d'enregistrement des log.
     */
    protected void LogServerRequest(LCMResult result) {
    }


    /**
     * Delivers an object read from the cache to the callback.
     */
    protected abstract void postCache(Object object, OnRequestCallback callBack);

    /**
     * Called when neither a fresh cache entry nor a usable network path is available.
     */
    protected abstract void postNoResult(OnRequestCallback callBack);

    /**
     * Starts the web request; it runs when the entry is missing or stale while connected, and when
     * a cached string fails to deserialize while connected.
     */
    protected abstract void processQuery(final String request, final OnRequestCallback callBack);
}
