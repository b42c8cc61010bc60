/*
 * Fetches the ads configuration from the webservice asynchronously and hands the outcome to an
 * OnRequestCallback. processQuery builds the Retrofit call from the AdsParams, logs its URL and
 * enqueues it. A 200 answer with a body is saved under the request key and then returned, while
 * other HTTP codes become CallbackError failures. Network failures, and the no-result case handled
 * by postNoResult, fall back to the bundled DATA JSON when loadDefaultData is true and fail
 * otherwise. postCache returns an already cached object unchanged, and each branch ends with one
 * call to onResult or onFailed.
 */
package network.request;

import Interface.OnRequestCallback;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import helper.LogEventHelper;

import java.io.IOException;
import java.net.SocketTimeoutException;

import model.entity.CallbackError;

import network.params.AdsParams;
import network.result.AdsResult;
import network.service.ApiServiceImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsRequest extends AbstractRestRequest<AdsParams> {
    /**
     * Upper bound on the launch count sent to the server: processQuery clamps with Math.min, so 25
     * launches are sent as 10 while 3 stays 3.
     */
    private final static int MAX_LAUNCH_VALUE = 10;

    /**
     * Default JSON result, used when loadDefaultData is set and the webservice gives no usable answer.
     */
    private static String DATA =  "{\"dateGene\":\"2023-03-01 10:17:22\",\"timeLifeValid\":86400,\"timeNoRecheck\":900,\"err\":false,\"serv\":\"front01.example\",\"contenu\":{\"ads\":[{\"space\":1,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000001\",\"timer\":20,\"loadingTimeout\":2,\"app_nexus_tags\":{\"lang\":\"-fr-\",\"appv\":\"050300\"}}}]},{\"space\":2,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000002\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"appv\":\"050300\"}}}]},{\"space\":9,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000003\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"appv\":\"050300\"}}}]},{\"space\":3,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000002\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"type\":\"-\\u003C\\u003Etype\\u003C\\u003E-\",\"cont\":\"-\\u003C\\u003Econt\\u003C\\u003E-\",\"pays\":\"-\\u003C\\u003Epays\\u003C\\u003E-\",\"rgn\":\"-\\u003C\\u003Ergn\\u003C\\u003E-\",\"dpt\":\"-\\u003C\\u003Edpt\\u003C\\u003E-\",\"entite\":\"-\\u003C\\u003Eentite\\u003C\\u003E-\",\"appv\":\"050300\"}}}]},{\"space\":10,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000003\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"type\":\"-\\u003C\\u003Etype\\u003C\\u003E-\",\"cont\":\"-\\u003C\\u003Econt\\u003C\\u003E-\",\"pays\":\"-\\u003C\\u003Epays\\u003C\\u003E-\",\"rgn\":\"-\\u003C\\u003Ergn\\u003C\\u003E-\",\"dpt\":\"-\\u003C\\u003Edpt\\u003C\\u003E-\",\"entite\":\"-\\u003C\\u003Eentite\\u003C\\u003E-\",\"appv\":\"050300\"}}}]},{\"space\":5,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000002\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"appv\":\"050300\"}}}]},{\"space\":12,\"agencies\":[{\"agency\":\"AppNexus\",\"active\":true,\"info\":{\"app_nexus_placement_id\":\"00000003\",\"app_nexus_tags\":{\"lang\":\"-fr-\",\"appv\":\"050300\"}}}]}]}}";

    public AdsRequest(Context context, boolean loadDefaultData, AdsParams params, ApiServiceImpl apiService) {
        super(context, loadDefaultData, params, apiService);
    }

    @Override
    protected void processQuery(final String request, final OnRequestCallback callback) {
        // Only the launch count is capped before it becomes a query argument; the other params are
        // passed as given.
        Call<AdsResult> addQuery = apiService.getAdsQuery().getAds(params.getAppVersion(), params.getConsent(), Math.min(params.getLaunches(), MAX_LAUNCH_VALUE),  params.getIsVip(), params.getTest());
        Log.d("debuglog", "addQuery: "+addQuery.request().url());

        // Both logs tag the URL with the inherited requestId, so a request can be matched with its
        // later outcome in the logs.
        LogEventHelper.sendCrashLog("RequestId :"+requestId+" Url : "+addQuery.request().url().toString());
        LogEventHelper.warning("LCMDATAMANAGER", "--- RequestId :"+requestId+" Url : "+addQuery.request().url().toString());

        // enqueue returns at once and the answer arrives later on a Retrofit callback, so
        // processQuery returns before any result exists and the caller only learns the outcome
        // through callback.
        addQuery.enqueue(new Callback<AdsResult>() {
            @Override
            public void onResponse(Call<AdsResult> call, Response<AdsResult> response) {
                LogEventHelper.debug("LCMDATAMANAGER", "--- onResponse : AdsRequest --");

                if (response != null) {
                    // Only 200 counts as success; other 2xx codes such as 204 fall into the final
                    // else and are reported as WebService errors.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            LogEventHelper.debug("LCMDATAMANAGER", "--- AdsRequest : convert response.body() to AdsResult is OK --> saveResult");
                            LogServerRequest(response.body());
                            // saveResult runs with the request string before the caller is
                            // notified, so whatever it stores is in place when onResult fires.
                            saveResult(response.body(), request);

                            callback.onResult(response.body());
                        } else {
                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : response.body() is null");
                            callback.onFailed(new CallbackError(CallbackError.CodeError.Null, "AdsRequest : response.body() is null"));
                        }

                    } else if (response.code() == 500) {
                        // A 500 answer is parsed as an AdsResult only so LogServerRequest can
                        // record it, and the caller gets a WebService failure either way; HTTP
                        // error codes never fall back to the default DATA.
                        try {
                            AdsResult result = (AdsResult) apiService.getConverter(AdsResult.class).convert(response.errorBody());
                            LogServerRequest(result);

                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : err: 500 - ");
                            callback.onFailed(new CallbackError(CallbackError.CodeError.WebService, "AdsRequest : err: 500 "));

                        } catch (IOException e) {
                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : err: 500 - impossible to convert in AdsResult");

                            // If the error body cannot be converted, the failure code is User with
                            // an empty message, unlike the WebService code of the parsed case.
                            callback.onFailed(new CallbackError(CallbackError.CodeError.User, ""));
                        }
                    } else {
                        LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : err: "+response.code()+" - the return http is in error "+response.code());

                        callback.onFailed(new CallbackError(CallbackError.CodeError.WebService, "AdsRequest : err: "+response.code()+" - the return http is in error "+response.code()));
                    }
                } else {
                    LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : response is null");
                    callback.onFailed(new CallbackError(CallbackError.CodeError.Null, "AdsRequest : response is null"));
                }
            }

            @Override
            public void onFailure(Call<AdsResult> call, Throwable t) {
                // onFailure covers transport problems such as timeouts or a missing connection,
                // not HTTP status codes; a fresh Gson parses DATA on demand.
                Gson gson = new Gson();
                LogEventHelper.error("LCMDATAMANAGER", "--- onFailure : AdsRequest --");

                // A timeout and any other throwable take the same fallback when loadDefaultData is
                // true; when it is false they differ in log text and failure code, TimeOut versus
                // System.
                if (t instanceof SocketTimeoutException) {
                    if (loadDefaultData) {
                        try {
                            AdsResult result = gson.fromJson(DATA, AdsResult.class);

                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Get default DATA after timeout");
                            callback.onResult(result);
                        } catch (JsonSyntaxException e) {
                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Error get default DATA after timeout");
                            callback.onFailed(new CallbackError(CallbackError.CodeError.System, "AdsRequest : Error get default DATA after timeout"));
                        }
                    } else {
                        LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Socket time out.");
                        callback.onFailed(new CallbackError(CallbackError.CodeError.TimeOut, "AdsRequest : Socket time out."));
                    }
                } else {
                    if (loadDefaultData) {
                        try {
                            AdsResult result = gson.fromJson(DATA, AdsResult.class);

                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Get default DATA after webservice error");
                            callback.onResult(result);
                        } catch (JsonSyntaxException e) {
                            LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Error get default DATA after error");
                            callback.onFailed(new CallbackError(CallbackError.CodeError.System, "AdsRequest : Error get default DATA after webservice error"));
                        }
                    } else {
                        LogEventHelper.error("LCMDATAMANAGER", "--- Error for AdsRequest" + t.getMessage());
                        callback.onFailed(new CallbackError(CallbackError.CodeError.System, "AdsRequest : System error for Webservice"));
                    }
                }
            }
        });
    }

    /**
     * Receives an already stored result and passes it through without any type check or refresh.
     */
    @Override
    protected void postCache(Object resultCache, OnRequestCallback callback) {
        LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : postCache.");
        callback.onResult(resultCache);
    }

    /**
     * Handles the case where no result is available; with loadDefaultData the bundled DATA is
     * returned as if the webservice had answered.
     */
    @Override
    protected void postNoResult(OnRequestCallback callback) {
        Gson gson = new Gson();

        if (loadDefaultData) {
            try {
                AdsResult result = gson.fromJson(DATA, AdsResult.class);

                LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Get default DATA after postNoResult");
                callback.onResult(result);
            } catch (JsonSyntaxException e) {
                LogEventHelper.error("LCMDATAMANAGER", "--- AdsRequest : Error for Get default DATA after postNoResult");

                // A DATA parse failure here reports NoResult, whereas the same failure in
                // onFailure reports System.
                callback.onFailed(new CallbackError(CallbackError.CodeError.NoResult, "AdsRequest : Error for Get default DATA after postNoResult"));
            }
        } else {
            LogEventHelper.error("LCMDATAMANAGER", "--- Ads : postNoResult.");
            callback.onFailed(new CallbackError(CallbackError.CodeError.NoResult, "No result for Webservice in AdsRequest"));
        }
    }
}
