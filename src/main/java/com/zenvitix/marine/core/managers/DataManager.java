/*
 * A singleton that turns each app call into a Volley request to one of the marine web services and
 * hands the decoded answer back through the caller's callbacks. Each method builds a parameter
 * map, turns it into a URL with URLUtils and the stored application context, wraps the caller's
 * Listener and ErrorListener in Volley callbacks, and queues the request through RequestManager,
 * usually tagged with a service key. Most answers are decoded by JacksonJsonRequest from a
 * TypeReference. Those whose models carry org.codehaus annotations come back as text from a
 * StringRequest and are parsed with ParserJacksonHelper. Transport failures go to
 * onNetworkErrorResponse and unusable bodies to onDataErrorResponse, though getSpotPrevisionLive
 * maps both kinds differently.
 */
package com.zenvitix.marine.core.managers;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.type.TypeReference;
import com.zenvitix.marine.core.cache.CacheDataContainer;
import com.zenvitix.marine.androidapp.exceptions.MarineError;
import com.zenvitix.marine.core.model.alert.Alert;
import com.zenvitix.marine.core.model.bulletin.Bulletin;
import com.zenvitix.marine.core.model.bulletin.BulletinType;
import com.zenvitix.marine.core.model.bulletin.BulletinV20;
import com.zenvitix.marine.core.model.bulletin.Observation;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfo;
import com.zenvitix.marine.core.model.bulletin.SpotZoneInfoEnvelope;
import com.zenvitix.marine.core.model.live.Forecast;
import com.zenvitix.marine.core.model.live.Live;
import com.zenvitix.marine.core.model.notification.Notification;
import com.zenvitix.marine.core.model.notification.NotificationEditionResult;
import com.zenvitix.marine.core.model.referential.CoastalZone;
import com.zenvitix.marine.core.model.referential.Country;
import com.zenvitix.marine.core.model.referential.Entity;
import com.zenvitix.marine.core.model.referential.Spot;
import com.zenvitix.marine.core.model.report.MyReport;
import com.zenvitix.marine.core.model.report.MyReportEnvelope;
import com.zenvitix.marine.core.model.report.Report;
import com.zenvitix.marine.core.model.report.ReportEnvelope;
import com.zenvitix.marine.core.helpers.ParserJacksonHelper;
import com.android.volley.toolbox.StringRequest;
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult;
import com.zenvitix.marine.core.model.tide.TideResult;
import com.zenvitix.marine.core.model.video.MediaContent;
import com.zenvitix.marine.core.model.wsresults.AlertEnvelope;
import com.zenvitix.marine.core.model.wsresults.BulletinEnvelope;
import com.zenvitix.marine.core.model.wsresults.BulletinEnvelopeV20;
import com.zenvitix.marine.core.model.wsresults.CreateSpotEnvelope;
import com.zenvitix.marine.core.model.wsresults.DeleteContent;
import com.zenvitix.marine.core.model.wsresults.DeleteEnvelope;
import com.zenvitix.marine.core.model.wsresults.FavoriListContent;
import com.zenvitix.marine.core.model.wsresults.FavoriListEnvelope;
import com.zenvitix.marine.core.model.wsresults.SubscriptionContent;
import com.zenvitix.marine.core.model.wsresults.SubscriptionEnvelope;
import com.zenvitix.marine.core.model.wsresults.EntityEnvelope;
import com.zenvitix.marine.core.model.wsresults.ObjectEnvelope;
import com.zenvitix.marine.core.model.wsresults.LiveEnvelope;
import com.zenvitix.marine.core.model.wsresults.LocationsMigrationEnvelope;
import com.zenvitix.marine.core.model.wsresults.TokenMigrationResultEnvelope;
import com.zenvitix.marine.core.model.wsresults.UsersFavoritesEnvelope;
import com.zenvitix.marine.core.model.local.BookMark;
import com.zenvitix.marine.core.utils.LocationsMigrationUtils;
import com.zenvitix.marine.core.model.wsresults.LoginContent;
import com.zenvitix.marine.core.model.wsresults.NotificationEditionResultEnvelope;
import com.zenvitix.marine.core.model.wsresults.NotificationEnvelope;
import com.zenvitix.marine.core.model.wsresults.ObservationsResultEnvelope;
import com.zenvitix.marine.core.model.wsresults.PushEnvelope;
import com.zenvitix.marine.core.model.wsresults.RegisterEnvelope;
import com.zenvitix.marine.core.model.wsresults.SearchResultEnvelope;
import com.zenvitix.marine.core.model.wsresults.SpotLiveEnvelope;
import com.zenvitix.marine.core.model.wsresults.TideEnvelope;
import com.zenvitix.marine.core.model.wsresults.VideoEnvelope;
import com.zenvitix.marine.core.requests.JacksonJsonRequest;
import com.zenvitix.marine.core.utils.URLUtils;
import com.zenvitix.marine.data.database.models.EntityType;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Manage and provide all data getter 
 *
 */
public class DataManager {

    /**
     * The one shared instance. getInstance creates it on its first call; it carries no state but
     * the application context.
     */
    private static DataManager sINSTANCE;
    /**
     * Timeout used by the explicit retry policies below. With DefaultRetryPolicy(30000, 1, 1.0f),
     * Volley waits 30 s on the first try and then retries once. The timeout grows by timeout ×
     * 1.0, so the retry waits up to 60 s, and a caller may hear nothing for about 90 s before the
     * error listener runs.
     */
    public static final int DEFAULT_TIMEOUT_MS = 30000;

    /**
     * Context passed to URLUtils for every URL built here, except in sendReportToServer when that
     * method is given a context of its own. It stays null until setApplicationContext is called.
     */
    private Context mApplicationContext;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * context is not set here, so callers still need setApplicationContext before URLs are built
     * with it.
     */
    public static DataManager getInstance() {
        if (sINSTANCE == null)
            sINSTANCE = new DataManager();

        return sINSTANCE;
    }

    /**
     * Lists the entities of one type from "listeentite". The entity type's id always goes as
     * "type". A container entity narrows the request with its own id and its entity type's id. For
     * example, coastal zones of one country send type=<coastal zone type id>, idConteneur=<country
     * id> and typeConteneur=<country's type id>. The TypeReference keeps T's concrete class at
     * runtime, so Jackson can build EntityEnvelope<Country> rather than a raw map.
     */
    private <T extends Entity> void getEntityList(EntityType entityType, Entity container, TypeReference<EntityEnvelope<T>> typeReference, final Listener<List<T>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(entityType.getId()));
        // With a null container only the "type" parameter is sent.
        if (container != null) {
            params.put("idConteneur", String.valueOf(container.getId()));
            params.put("typeConteneur", String.valueOf(container.getEntityType().getId()));
        }

        String url = URLUtils.buildURL("listeentite", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<EntityEnvelope<T>> wrappedListener = response -> {

            // Only a null envelope counts as a data error. An envelope whose content is null still
            // reaches the listener as null.
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<EntityEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, typeReference);
        // Queued without a key, so this request carries no tag that cancelPendingRequests could
        // later target.
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Countries are asked for with no container, so only their type id is sent.
     */
    public void getCountryList(final Listener<List<Country>> listener, final ErrorListener errorListener) {

        getEntityList(EntityType.COUNTRY, null, new TypeReference<EntityEnvelope<Country>>() {}, listener, errorListener);
    }

    /**
     * The container (for instance a country) is forwarded as given. A null container asks for
     * coastal zones without container parameters.
     */
    public void getCoastalZoneList(Entity container, final Listener<List<CoastalZone>> listener, final ErrorListener errorListener) {

        getEntityList(EntityType.COASTAL_ZONE, container, new TypeReference<EntityEnvelope<CoastalZone>>() {}, listener, errorListener);
    }

    /**
     * Fetches a classic bulletin from "previsions". The BulletinType's toString() goes as "conf",
     * next to the entity's type and number.
     */
    private <T extends Entity> void getBulletin(BulletinType type, int entityType, long idEntite, TypeReference<BulletinEnvelope<T>> reference, final Listener<Bulletin<T>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("conf", type.toString());
        params.put("type_entite", String.valueOf(entityType));
        params.put("num_entite", String.valueOf(idEntite));

        // The key comes from the service name and the same three parameters. Two calls for the
        // same entity and conf therefore share a key, while different entities get different keys,
        // unlike fixed keys such as "previlive".
        String key = CacheDataContainer.computePrimaryKey("previsions", params);
        String url = URLUtils.buildURL("previsions", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelope<T>> wrappedListener = response -> {
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<BulletinEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);

        RequestManager.getInstance().addToRequestQueue(request, key);

        // One retry with the 30 s default timeout and backoff multiplier 1.0: up to 30 s plus 60 s
        // before an error is reported.
        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1.0f));
    }

    /**
     * Spot forecast asked for by the spot's id and type. These go as "entity_id" and "type_id",
     * not the "num_entite" and "type_entite" names used by the older services.
     */
    public void getSpotPrevision(long idSpot, int typeSpot, final com.zenvitix.marine.core.managers.DataManager.Listener<BulletinV20<Spot>> listener, final com.zenvitix.marine.core.managers.DataManager.ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("entity_id", String.valueOf(idSpot));
        params.put("type_id", String.valueOf(typeSpot));
        getSpotPrevision(params, listener, errorListener);
    }

    /**
     * Spot forecast asked for by coordinates. String.valueOf(double) writes e.g. 43.5 as "43.5"
     * and 5.0 as "5.0".
     */
    public void getSpotPrevision(double lat, double lon, final com.zenvitix.marine.core.managers.DataManager.Listener<BulletinV20<Spot>> listener, final com.zenvitix.marine.core.managers.DataManager.ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        getSpotPrevision(params, listener, errorListener);
    }

    /**
     * Shared by both overloads: one request to "previsionsSpot" with whichever identifying
     * parameters the overload chose. The key depends on those parameters, so a lookup by id and
     * one by coordinates never share a key. No retry policy is set here, so Volley's default
     * applies.
     */
    private void getSpotPrevision(HashMap<String, String> params, final Listener<BulletinV20<Spot>> listener, final ErrorListener errorListener){

        String key = CacheDataContainer.computePrimaryKey("previsionsSpot", params);
        String url = URLUtils.buildURL("previsionsSpot", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelopeV20<Spot>> wrappedListener = response -> {
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        // The anonymous subclass captures BulletinEnvelopeV20<Spot> as a full generic type, so
        // Jackson can build Spot content instead of generic maps.
        TypeReference<BulletinEnvelopeV20<Spot>> typeReference = new TypeReference<BulletinEnvelopeV20<Spot>>() {};
        JacksonJsonRequest<BulletinEnvelopeV20<Spot>> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                typeReference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Live forecast values near a point, asked for by coordinates.
     */
    public void getSpotPrevisionLive(double lat, double lon, final com.zenvitix.marine.core.managers.DataManager.Listener<List<Forecast>> listener, final com.zenvitix.marine.core.managers.DataManager.ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        getSpotPrevisionLive(params, listener, errorListener);
    }

    /**
     * Live forecast values of a spot, asked for by its id and type.
     */
    public void getSpotPrevisionLive(long idSpot, int typeSpot, final com.zenvitix.marine.core.managers.DataManager.Listener<List<Forecast>> listener, final com.zenvitix.marine.core.managers.DataManager.ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("entity_id", String.valueOf(idSpot));
        params.put("type_id", String.valueOf(typeSpot));
        getSpotPrevisionLive(params, listener, errorListener);
    }

    /**
     * The key is both the service name for the URL and the request's tag. Because it does not
     * depend on the parameters, every live-forecast request shares this one tag.
     */
    private void getSpotPrevisionLive(HashMap<String, String> params, final Listener<List<Forecast>> listener, final ErrorListener errorListener){
        String key = "previsionsSpotLive";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> {
            if(error instanceof NoConnectionError){
                // no connection: answer with an empty list instead of an error
                listener.onResponse(new ArrayList<Forecast>());
            } else {
                // Any failure other than NoConnectionError, such as a timeout or a server error,
                // reaches the caller as a data error with a fresh MarineError. The VolleyError
                // itself is not passed on, and onNetworkErrorResponse is never called by this
                // request.
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        Response.Listener<SpotLiveEnvelope> wrappedListener = response -> {
            List<Forecast> live;
            // A null envelope, content or previs part makes this chain throw NullPointerException,
            // which is turned into an empty list. Whatever getLive() itself returns, including
            // null, is passed on as it is.
            try{
                live = response.getContent().getPrevis().getLive();
            }catch(NullPointerException e){
                live = new ArrayList<Forecast>();
            }
            listener.onResponse(live);
        };

        TypeReference<SpotLiveEnvelope> typeReference = new TypeReference<SpotLiveEnvelope>() {};
        JacksonJsonRequest<SpotLiveEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                typeReference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Zone forecast from "previsionsZone", identified only by the zone number. The key comes from
     * the service name and that number, so each zone gets its own key.
     */
    private <T extends Entity> void getZonePrevision(long zoneNumber, TypeReference<BulletinEnvelopeV20<T>> reference, final Listener<BulletinV20<T>> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(zoneNumber));

        String key = CacheDataContainer.computePrimaryKey("previsionsZone", params);
        String url = URLUtils.buildURL("previsionsZone", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelopeV20<T>> wrappedListener = response -> {
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<BulletinEnvelopeV20<T>> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Model-comparison bulletin from "comparateurmodelesSpot" for a position. Its key is built
     * from the coordinates, so each point gets a distinct key.
     */
    private <T extends Entity> void getBulletinOtherApp(double lat, double lon, TypeReference<BulletinEnvelope<T>> reference, final Listener<Bulletin<T>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));

        String key = CacheDataContainer.computePrimaryKey("comparateurmodelesSpot", params);
        String url = URLUtils.buildURL("comparateurmodelesSpot", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelope<T>> wrappedListener = response -> {

            if (response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<BulletinEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);

        RequestManager.getInstance().addToRequestQueue(request, key);

        // The same single-retry policy as getBulletin: up to 30 s, then 60 s on the retry.
        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1.0f));
    }

    /**
     * The same comparison service asked for by id and type. It shares the service name with the
     * coordinate overload, but the key differs because the parameters do.
     */
    private <T extends Entity> void getBulletinOtherApp(long entityId, int entityType, TypeReference<BulletinEnvelope<T>> reference, final Listener<Bulletin<T>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("entity_id", String.valueOf(entityId));
        params.put("type_id", String.valueOf(entityType));

        String key = CacheDataContainer.computePrimaryKey("comparateurmodelesSpot", params);
        String url = URLUtils.buildURL("comparateurmodelesSpot", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelope<T>> wrappedListener = response -> {

            if (response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<BulletinEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);

        RequestManager.getInstance().addToRequestQueue(request, key);

        // One retry, 30 s and then 60 s, as in the coordinate overload.
        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1.0f));
    }

    /**
     * Model-comparison bulletin for a coastal zone from "comparateurmodelesZone", identified by
     * "num_entite" alone.
     */
    private <T extends Entity> void getBulletinOtherAppCoastalZone(long idEntite, TypeReference<BulletinEnvelope<T>> reference, final Listener<Bulletin<T>> listener, final ErrorListener errorListener){

        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(idEntite));

        String key = CacheDataContainer.computePrimaryKey("comparateurmodelesZone", params);
        String url = URLUtils.buildURL("comparateurmodelesZone", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelope<T>> wrappedListener = response -> {
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<BulletinEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);

        RequestManager.getInstance().addToRequestQueue(request, key);

        // One retry with the default timeout, as for the spot comparisons.
        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1.0f));
    }

    /**
     * The spots, alone or in groups, inside a map area (the older spot map): the area's north and south latitudes and
     * west and east longitudes go as its top-left and bottom-right corners to the spot map service. The envelope is
     * read with its own (org.codehaus) Jackson annotations; a body it can't read is a data error.
     */
    public void getSpotMapResult(double north, double west, double south, double east,
                                 final Listener<com.zenvitix.marine.core.model.map.SpotGroupResult> listener, final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("tl_lat", String.valueOf(north));
        params.put("tl_lng", String.valueOf(west));
        params.put("br_lat", String.valueOf(south));
        params.put("br_lng", String.valueOf(east));

        // A fixed key, so every map-area request, whatever its bounds, shares one tag. The four
        // corner values go through String.valueOf unchanged, so no rounding or clamping happens
        // here.
        String key = "carte-spots";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        StringRequest request = new StringRequest(Request.Method.GET, url, body -> {
            com.zenvitix.marine.core.model.wsresults.SpotGroupResultEnvelope envelope = ParserJacksonHelper.parse(
                    new org.codehaus.jackson.type.TypeReference<com.zenvitix.marine.core.model.wsresults.SpotGroupResultEnvelope>() {}, body);
            if (envelope != null && envelope.getContent() != null) {
                listener.onResponse(envelope.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        }, error -> errorListener.onNetworkErrorResponse(error));

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Fixes the generic zone forecast to CoastalZone content.
     */
    public void getZonePrevision(long zoneNumber, final Listener<BulletinV20<CoastalZone>> listener, final ErrorListener errorListener){
        getZonePrevision(zoneNumber, new TypeReference<BulletinEnvelopeV20<CoastalZone>>() {}, listener, errorListener);
    }

    /**
     * Comparison bulletin for a spot given by id and entity type, decoded with Spot content.
     */
    public void getSpotBulletinOtherApp(long entityId, int entityType, final Listener<Bulletin<Spot>> listener, final ErrorListener errorListener) {
        getBulletinOtherApp(entityId, entityType, new TypeReference<BulletinEnvelope<Spot>>() {}, listener, errorListener);
    }

    /**
     * Comparison bulletin for a point given by coordinates, decoded with Spot content.
     */
    public void getSpotBulletinOtherAppByLatLon(double lat, double lon, final Listener<Bulletin<Spot>> listener, final ErrorListener errorListener) {
        getBulletinOtherApp(lat, lon, new TypeReference<BulletinEnvelope<Spot>>() {}, listener, errorListener);
    }

    /**
     * The zone comparison is decoded with Spot as its entity type, so listeners receive a
     * Bulletin<Spot> here, not Bulletin<CoastalZone>.
     */
    public void getCoastalBulletinOtherApp(long idEntite, final Listener<Bulletin<Spot>> listener, final ErrorListener errorListener) {
        getBulletinOtherAppCoastalZone(idEntite, new TypeReference<BulletinEnvelope<Spot>>() {}, listener, errorListener);
    }

    /**
     * The calendar view of a coastal zone uses the classic "previsions" service with conf set to
     * BulletinType.Simple.
     */
    public void getCoastalBulletinCalendar(int typeEntity, long idEntite, final Listener<Bulletin<CoastalZone>> listener, final ErrorListener errorListener) {
        getBulletin(BulletinType.Simple, typeEntity, idEntite, new TypeReference<BulletinEnvelope<CoastalZone>>() {}, listener, errorListener);
    }

    /**
     * The same Simple bulletin as the coastal calendar, decoded with Spot content.
     */
    public void getSpotBulletinCalendar(int typeEntity, long idEntite, final Listener<Bulletin<Spot>> listener, final ErrorListener errorListener) {
        getBulletin(BulletinType.Simple, typeEntity, idEntite, new TypeReference<BulletinEnvelope<Spot>>() {}, listener, errorListener);
    }

    /**
     * Live data of an entity from "previlive". The fixed key is used both to cancel earlier live
     * requests and to tag the new one.
     */
    private <T extends Entity> void getLive(int typeEntite, long idEntite, TypeReference<LiveEnvelope<T>> reference, final Listener<Live<T>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("type_entite", String.valueOf(typeEntite));
        params.put("num_entite", String.valueOf(idEntite));

        String key = "previlive";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<LiveEnvelope<T>> wrappedListener = response -> {

            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        JacksonJsonRequest<LiveEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);
        // Cancelling comes before queuing. If the order were swapped, the cancel for this key
        // would also catch the request just added, and no answer would arrive.
        RequestManager.getInstance().cancelPendingRequests(key);
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Fixes the live data to Spot content.
     */
    public void getSpotLive(int typeEntite, long idEntite, final Listener<Live<Spot>> listener, final ErrorListener errorListener) {
        getLive(typeEntite, idEntite, new TypeReference<LiveEnvelope<Spot>>() {}, listener, errorListener);
    }

    /**
     * Creates, changes or deletes a push notification for one entity and device token. Which of
     * these happens depends on typeDemande, "seuil" carries the threshold, and num_service is
     * always 437. The request goes as a GET with every field in the URL.
     */
    public void sendNotificationEditionRequest(long idEntite, int seuil, String deviceToken, int typeDemande, int typeEntity, final Listener<NotificationEditionResult> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(idEntite));
        params.put("num_service", String.valueOf(437));
        params.put("seuil", String.valueOf(seuil));
        params.put("token", deviceToken);
        params.put("type_demande", String.valueOf(typeDemande));
        params.put("type_entite", String.valueOf(typeEntity));

        String key = "notifications_gestion";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<NotificationEditionResultEnvelope> wrappedListener = response -> {
            // A null envelope is a data error, but null content still reaches the listener.
            if(response != null) {
                listener.onResponse(response.getContent());
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<NotificationEditionResultEnvelope> reference = new TypeReference<NotificationEditionResultEnvelope>() {};

        JacksonJsonRequest<NotificationEditionResultEnvelope> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * The notifications registered for a device token (the push_notifications service of McmApi);
     * the list comes back under "contenu".
     */
    public void getNotificationList(String deviceToken, final Listener<List<Notification>> listener, final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", deviceToken);

        String key = "push_notifications";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<NotificationEnvelope> wrappedListener = response -> {
            // Unlike sendNotificationEditionRequest, a null content list is treated as a data
            // error here, so the listener never gets null.
            if (response != null && response.getContent() != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        TypeReference<NotificationEnvelope> reference = new TypeReference<NotificationEnvelope>() {};

        JacksonJsonRequest<NotificationEnvelope> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Current alerts from "alerte". The empty map means the URL has only what URLUtils adds
     * itself.
     */
    public void getAlertList(final Listener<List<Alert>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();

        String key = "alerte";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<AlertEnvelope> wrappedListener = response -> {

            // Only a null envelope is a data error; null content goes through to the listener.
            if(response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        TypeReference<AlertEnvelope> reference = new TypeReference<AlertEnvelope>() {};

        JacksonJsonRequest<AlertEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Observed measurements of an entity from "observations_donnees". The listener gets only the
     * observation list inside the content.
     */
    public void getObservationsList(long idEntite, int typeEntite, final Listener<List<Observation>> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(idEntite));
        params.put("type_entite", String.valueOf(typeEntite));

        String key = "observations_donnees";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<ObservationsResultEnvelope> wrappedListener = response -> {

            if(response != null && response.getContent() != null) {
                listener.onResponse(response.getContent().getObservationList());
            }
            else {
                // This path passes null rather than a MarineError, so onDataErrorResponse
                // implementations must accept a null argument.
                errorListener.onDataErrorResponse(null);
            }
        };

        TypeReference<ObservationsResultEnvelope> reference = new TypeReference<ObservationsResultEnvelope>() {};

        JacksonJsonRequest<ObservationsResultEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Video list from "videos", with no parameters of its own.
     */
    public void getVideos(final Listener<List<MediaContent>> listener, final ErrorListener errorListener){

        HashMap<String, String> params = new HashMap<>();

        String key = "videos";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);

        Response.Listener<VideoEnvelope> wrappedListener = response -> {
            // A null envelope is a data error; null content is passed on as is.
            if(response != null) {
                listener.onResponse(response.getContent());
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<VideoEnvelope> reference = new TypeReference<VideoEnvelope>() {};

        JacksonJsonRequest<VideoEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * One page of the news articles (news.NewsFragment pages through them). The key, "actualite" from the news
     * screens, names the web service and tags the request, as the key of every request here does; the page
     * number goes as the page parameter. A null response is a data error.
     */
    public void getNews(long page, final Listener<com.zenvitix.marine.core.model.news.News> listener, final ErrorListener errorListener, String key) {

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));

        // The caller's key is the service name, so the same method can page through any service
        // that answers in the News shape.
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);

        Response.Listener<com.zenvitix.marine.core.model.news.News> wrappedListener = response -> {
            if(response != null) {
                // The whole News object is passed on, not an inner content field, because the
                // TypeReference decodes the answer directly as News.
                listener.onResponse(response);
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<com.zenvitix.marine.core.model.news.News> reference = new TypeReference<com.zenvitix.marine.core.model.news.News>() {};

        JacksonJsonRequest<com.zenvitix.marine.core.model.news.News> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * The news answer that holds one article, asked by its id (the older bulletin page opens the article of a tapped
     * news item with it): the key, "actualite", names the web service as for getNews, and the article's id goes as the
     * id parameter. A null response is a data error.
     */
    public void getNewsForGivenId(long itemId, final Listener<com.zenvitix.marine.core.model.news.News> listener, final ErrorListener errorListener, String key) {

        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(itemId));

        // Only "id" is sent, so the answer is the service's News for that single item, decoded the
        // same way as a page.
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);

        Response.Listener<com.zenvitix.marine.core.model.news.News> wrappedListener = response -> {
            if(response != null) {
                listener.onResponse(response);
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        JacksonJsonRequest<com.zenvitix.marine.core.model.news.News> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                new TypeReference<com.zenvitix.marine.core.model.news.News>() {});

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Tide data of an entity from "marees". A null envelope and a null content are both data
     * errors.
     */
    public void getTide(long idEntite, int typeEntite, final Listener<TideResult> listener, final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(idEntite));
        params.put("type_entite", String.valueOf(typeEntite));

        String key = "marees";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<TideEnvelope> wrappedListener = response -> {
            if (response != null && response.getContent() != null) {
                listener.onResponse(response.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<TideEnvelope> reference = new TypeReference<TideEnvelope>() {};

        JacksonJsonRequest<TideEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Spot information for a position from "infospot". A null envelope or null content is a data
     * error.
     */
    public void getSpotInfoV20(double lat, double lon, final Listener<SpotZoneInfo> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));
        String key = "infospot";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<SpotZoneInfoEnvelope> wrappedListener = response -> {
            Log.e(">>>", " onresponse "+response);
            if (response != null && response.getContent() != null) {
                listener.onResponse(response.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<SpotZoneInfoEnvelope> reference = new TypeReference<SpotZoneInfoEnvelope>() {};

        JacksonJsonRequest<SpotZoneInfoEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * The same "infospot" service asked for by the spot's id and type. Here the id goes as "id",
     * not the "entity_id" used by the forecast services, and both overloads share the "infospot"
     * tag.
     */
    public void getSpotInfoV20(long id, int typeId, final Listener<SpotZoneInfo> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("type_id", String.valueOf(typeId));
        String key = "infospot";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<SpotZoneInfoEnvelope> wrappedListener = response -> {
            if (response != null && response.getContent() != null) {
                listener.onResponse(response.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<SpotZoneInfoEnvelope> reference = new TypeReference<SpotZoneInfoEnvelope>() {};

        JacksonJsonRequest<SpotZoneInfoEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Zone information from "infozone", keyed by "num_entite". A null envelope or content is a
     * data error.
     */
    public void getZoneInfoV20(long idZone, final Listener<SpotZoneInfo> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        params.put("num_entite", String.valueOf(idZone));
        String key = "infozone";
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<SpotZoneInfoEnvelope> wrappedListener = response -> {
            if (response != null && response.getContent() != null) {
                listener.onResponse(response.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        TypeReference<SpotZoneInfoEnvelope> reference = new TypeReference<SpotZoneInfoEnvelope>() {};

        JacksonJsonRequest<SpotZoneInfoEnvelope> request = new JacksonJsonRequest<>(
                Request.Method.GET,
                url,
                wrappedErrorListener,
                wrappedListener,
                reference);

        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Asks the server to create a spot at a position, with its name, type, description and contact
     * e-mail. The request is a POST, and its answer's content is the creation result.
     */
    public void sendSpotCreation(boolean user, String comment, String email, double lat, double lng, String spotName, int type, final Listener<CreateSpotResult> listener, final ErrorListener errorListener){
        HashMap<String, String> params = new HashMap<>();
        // The boolean becomes "1" for true and "0" for false.
        params.put("demande", user?"1":"0");
        params.put("desc", comment);
        params.put("email", email);
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lng));
        params.put("nom", spotName);
        params.put("type", String.valueOf(type));

        String key = "creationspot";
        // The URL is built with null parameters, so none of the fields appear in the address. They
        // are handed to the request in the POST constructor instead.
        String url = URLUtils.buildURL(key, null, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<CreateSpotEnvelope> wrappedListener = response -> {
            if(response != null) {
                listener.onResponse(response.getContent());
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };
        TypeReference<CreateSpotEnvelope> reference = new TypeReference<CreateSpotEnvelope>() {};

        JacksonJsonRequest<CreateSpotEnvelope> request = new JacksonJsonRequest<CreateSpotEnvelope>(
                Request.Method.POST, url, params, wrappedErrorListener, wrappedListener, reference);
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /* Search */

    private <T extends Spot> void getEntitiesFromSearch(String searchedWord, Spot.FilterLocationType filterLocalisation, ArrayList<EntityType> types, double lat, double lon, TypeReference<SearchResultEnvelope<T>> typeReference, final Listener<List<T>> listener, final ErrorListener errorListener, boolean doAddTides) {
        // Runs a spot search on "recherche". A non-empty word takes priority over coordinates. The
        // tide flag forces "maree" and replaces the type filter. The location filter adds
        // "interieur" for its two values and nothing otherwise.
        String key = "recherche";
        HashMap<String, String> params = new HashMap<>();
        // Coordinates are used only when no word is given and neither value equals -1, which this
        // code treats as "no position". For example, word "" with lat 47.2 and lon -1 sends
        // neither "rech" nor a position.
        if(searchedWord != null && !searchedWord.equals("")){
            params.put("rech", searchedWord);
        } else if (lat != -1 && lon != -1) {
            params.put("lat", ""+lat);
            params.put("lon", ""+lon);
        }
        // With doAddTides true, "maree" is set and the type list below is skipped entirely.
        if (doAddTides) {
            params.put("maree", "1");
        }
        // Lands sends "O" and Coast sends "N". Any other filter value, or null, sends no
        // "interieur" parameter.
        if(filterLocalisation  == Spot.FilterLocationType.Lands){
            params.put("interieur", "O");
        } else if(filterLocalisation  == Spot.FilterLocationType.Coast){
            params.put("interieur", "N");
        }
        // The entity type ids are joined with commas, for example ids 1 and 4 give "1,4". On this
        // path types must not be null, since the for-each loop would throw. An empty list leaves
        // the "type" parameter out.
        if (!doAddTides) {
            StringBuilder typeSB = new StringBuilder();
            int count = 0;
            for (EntityType type : types) {
                // A comma goes before every id except the first, so there is no leading or
                // trailing comma.
                if (count > 0) {
                    typeSB.append(",");
                }
                typeSB.append(type.getId());
                count++;
            }
            if (!typeSB.toString().equals("")) {
                params.put("type", typeSB.toString());
            }
        }

        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<SearchResultEnvelope<T>> wrappedListener = response -> {

            if(response != null) {
                listener.onResponse(response.getContent());
            }
            else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        };

        JacksonJsonRequest<SearchResultEnvelope<T>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, typeReference);
        // Any earlier search still pending under "recherche" is cancelled before the new one is
        // queued. A slow older search cannot answer after a newer one, and cancelSearchRequest
        // uses this same key.
        RequestManager.getInstance().cancelPendingRequests(key);

        RequestManager.getInstance().addToRequestQueue(request, key);

    }


    /**
     * Fixes the search result type to Spot.
     */
    public void getSearchEntities(String searchedWord, Spot.FilterLocationType filterLocalisation, ArrayList<EntityType> types, double lat, double lon, final Listener<List<Spot>> listener, final ErrorListener errorListener, boolean doAddTides) {
        getEntitiesFromSearch(searchedWord, filterLocalisation, types, lat, lon, new TypeReference<SearchResultEnvelope<Spot>>() {}, listener, errorListener, doAddTides);
    }

    /**
     * Cancels whatever search is pending under the "recherche" key that getEntitiesFromSearch
     * uses.
     */
    public void cancelSearchRequest() {
        RequestManager.getInstance().cancelPendingRequests("recherche");
    }

    /**
     * Login or registration against the service named by endpoint, which also tags the request. A
     * null password is left out, so only the e-mail is sent.
     */
    public void getLoginDetails(String login, String password, final Listener<LoginContent> listener, final ErrorListener errorListener, String endpoint) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", login);
        if (password != null) {
            params.put("codesecret", password);
        }

        // The URL is built without parameters because the credentials travel in the request
        // itself.
        String url = URLUtils.buildURL(endpoint, null, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        // The content is passed on without a null check on the envelope, unlike most calls here.
        Response.Listener<RegisterEnvelope> wrappedListener = response -> listener.onResponse(response.getContent());
        TypeReference<RegisterEnvelope> reference = new TypeReference<RegisterEnvelope>() {};

        // The params go in the POST body, so the code is in no address or log of the request.
        JacksonJsonRequest<RegisterEnvelope> request = new JacksonJsonRequest<>(Request.Method.POST, url, params, wrappedErrorListener, wrappedListener, reference);
        RequestManager.getInstance().addToRequestQueue(request, endpoint);
    }

    /**
     * The older account favourites (the older login screens): the favourites stored for this user on the server, in a
     * Bulletin's "favoris" with their date ("version"). The key names the web service and tags the request.
     */
    public void getFavoList(String userId, final Listener<Bulletin> listener, final ErrorListener errorListener, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        sendFavoriteRequest(key, params, listener, errorListener);
    }

    /**
     * The older account favourites: adds this place (its id and entity type) to the user's favourites on the server,
     * or removes it, as the service the key names does.
     */
    public void addOrDeleteFavorite(String userId, String entityId, String entityType, final Listener<Bulletin> listener, final ErrorListener errorListener, String key) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        params.put("num_entite", entityId);
        params.put("type_entite", entityType);
        sendFavoriteRequest(key, params, listener, errorListener);
    }

    /**
     * Shared by both older favourite calls. All parameters, the user id included, go into the GET
     * URL. The answer is decoded as a BulletinEnvelope<Spot> and handed on as a raw Bulletin. A
     * null envelope or null content is a data error.
     */
    private void sendFavoriteRequest(String key, HashMap<String, String> params, final Listener<Bulletin> listener, final ErrorListener errorListener) {
        String url = URLUtils.buildURL(key, params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<BulletinEnvelope<Spot>> wrappedListener = response -> {
            if (response != null && response.getContent() != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        TypeReference<BulletinEnvelope<Spot>> reference = new TypeReference<BulletinEnvelope<Spot>>() {};

        JacksonJsonRequest<BulletinEnvelope<Spot>> request = new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference);
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Sends the new order of the user's favourites as a PATCH to users/<id>/favorites/sort, with a
     * JSON body. For orders [3, 1, 2] the body is {"order":[3,1,2]}. The answer's content is not
     * read: any decoded answer just calls onComplete.
     */
    public void patchFavoritesSort(String id, List<Integer> orders, final OnCompleteListener listener, final ErrorListener errorListener) {

        JSONObject requestBodyObj = new JSONObject();

        try {
            requestBodyObj.put("order", new JSONArray(orders));

            final String requestBody = requestBodyObj.toString();

            // buildURLWithoutExtension is given a REST path rather than a service key, and
            // String.format puts the user id into it.
            String url = URLUtils.buildURLWithoutExtension(String.format("users/%s/favorites/sort", id), null, mApplicationContext);

            Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);

            Response.Listener<ObjectEnvelope<Object>> wrappedListener = response -> listener.onComplete();

            final TypeReference<ObjectEnvelope<Object>> reference = new TypeReference<ObjectEnvelope<Object>>() {}; // GenericEnvelope is abstract: Jackson can't build one

            JacksonJsonRequest<ObjectEnvelope<Object>> request = new JacksonJsonRequest<ObjectEnvelope<Object>>(
                    Request.Method.PATCH,
                    url,
                    wrappedErrorListener,
                    wrappedListener,
                    reference)
            {
                // Replaces the request's body with the JSON text encoded as UTF-8, so the server
                // receives exactly the {"order":[…]} object.
                @Override
                public byte[] getBody() {

                    return requestBody.getBytes(StandardCharsets.UTF_8);
                }
            };

            // Queued without a tag, so no key-based cancel reaches it.
            RequestManager.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            // If the JSON cannot be built, nothing is sent and the caller gets a data error
            // instead.
            e.printStackTrace();
            errorListener.onDataErrorResponse(new MarineError());
        }
    }

    /**
     * Stops renewal of one subscription with a PATCH to users/<id>/subscriptions/<subscriptionId>,
     * whose body is {"action":"stop_renewal"}. A decoded answer only calls onComplete.
     */
    public void patchSubscriptions(String id, String subscriptionId, final OnCompleteListener listener, final ErrorListener errorListener) {

        JSONObject requestBodyObj = new JSONObject();

        try {
            requestBodyObj.put("action", "stop_renewal");

            final String requestBody = requestBodyObj.toString();

            // An empty map rather than null is passed as parameters. Other REST calls here pass
            // null; either way no parameters are given.
            String url = URLUtils.buildURLWithoutExtension(String.format("users/%s/subscriptions/%s", id, subscriptionId), new HashMap<>(), mApplicationContext);

            Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);

            Response.Listener<PushEnvelope> wrappedListener = response -> listener.onComplete();

            final TypeReference<PushEnvelope> reference = new TypeReference<PushEnvelope>() {};

            JacksonJsonRequest<PushEnvelope> request = new JacksonJsonRequest<PushEnvelope>(
                    Request.Method.PATCH,
                    url,
                    wrappedErrorListener,
                    wrappedListener,
                    reference)
            {
                // The body is the UTF-8 bytes of the JSON object built above.
                @Override
                public byte[] getBody() {

                    return requestBody.getBytes(StandardCharsets.UTF_8);
                }
            };

            RequestManager.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSON failure sends nothing and reports a data error.
            errorListener.onDataErrorResponse(new MarineError());
        }
    }

    /**
     * The logged user's subscriptions (GET users/{id}/subscriptions); the answer's content reaches the listener, a
     * null answer is a data error.
     */
    public void getSubscriptions(String userId, final Listener<SubscriptionContent> listener, final ErrorListener errorListener) {
        // The path is filled with the user id. The request carries no tag.
        String url = URLUtils.buildURLWithoutExtension(String.format("users/%s/subscriptions", userId), new HashMap<>(), mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<SubscriptionEnvelope> wrappedListener = response -> {
            if (response != null)
                listener.onResponse(response.getContent());
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        TypeReference<SubscriptionEnvelope> reference = new TypeReference<SubscriptionEnvelope>() {};
        RequestManager.getInstance().addToRequestQueue(new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference));
    }

    /**
     * The favourites stored for this user on the server ("favoris") with their date ("version"), from the service
     * the key "favoriListe" names. Its model is read with the codehaus mapper its annotations name.
     */
    public void getFavoriListe(String userId, final Listener<FavoriListContent> listener, final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        String url = URLUtils.buildURL("favoriListe", params, mApplicationContext);

        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            FavoriListEnvelope envelope = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<FavoriListEnvelope>() {}, response);
            // Only a null envelope is a data error; a null content still reaches the listener.
            if (envelope == null) {
                errorListener.onDataErrorResponse(new MarineError());
                return;
            }
            listener.onResponse(envelope.getContent());
        }, error -> errorListener.onNetworkErrorResponse(error));
        // Tagged with the same literal used as the service name.
        RequestManager.getInstance().addToRequestQueue(request, "favoriListe");
    }

    /**
     * Deletes the user's account (DELETE users/{id}, the e-mail and password in a JSON body); the answer's
     * "contenu" (its error flag and message) reaches the listener. Its model is read with the codehaus mapper.
     */
    public void deleteUser(String userId, String email, String password, final Listener<DeleteContent> listener, final ErrorListener errorListener) {
        JSONObject requestBodyObj = new JSONObject();

        try {
            requestBodyObj.put("email", email);
            requestBodyObj.put("password", password);

            final String requestBody = requestBodyObj.toString();

            // The user id is placed in the path with no parameters; the credentials travel only in
            // the body below.
            String url = URLUtils.buildURLWithoutExtension(String.format("users/%s", userId), null, mApplicationContext);

            StringRequest request = new StringRequest(Request.Method.DELETE, url, response -> {
                DeleteEnvelope envelope = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<DeleteEnvelope>() {}, response);
                // An answer that does not parse is a data error. Otherwise the content, with its
                // error flag and message, reaches the listener, even when it reports a refusal.
                if (envelope == null) {
                    errorListener.onDataErrorResponse(new MarineError());
                    return;
                }
                listener.onResponse(envelope.getContent());
            }, error -> errorListener.onNetworkErrorResponse(error))
            {
                // Volley's StringRequest has no body of its own, so this override supplies the
                // credentials JSON as UTF-8 bytes for the DELETE.
                @Override
                public byte[] getBody() {

                    return requestBody.getBytes(StandardCharsets.UTF_8);
                }
            };

            RequestManager.getInstance().addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
            // If building the JSON fails, no request is sent and a data error is reported.
            errorListener.onDataErrorResponse(new MarineError());
        }
    }

    /**
     * The version 30 ids of the device's older bookmarks: the "{type,id}" list goes as the "locations" parameter, and
     * the answer's "new_locations" (keyed "<type>_<id>") reach the listener. A null response is a data error.
     */
    public void getLocationsMigration(List<BookMark> bookMarks, final Listener<HashMap<String, LocationsMigrationEnvelope.NewLocations>> listener, final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        // LocationsMigrationUtils turns the bookmark list into the text sent as "locations". It is
        // sent on a GET, in the URL.
        params.put("locations", LocationsMigrationUtils.INSTANCE.computeBookMarksMigration(bookMarks));
        String url = URLUtils.buildURLWithoutExtension("locations/migration", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        Response.Listener<LocationsMigrationEnvelope> wrappedListener = response -> {
            if (response != null)
                listener.onResponse(response.locations);
            else
                errorListener.onDataErrorResponse(new MarineError());
        };

        TypeReference<LocationsMigrationEnvelope> reference = new TypeReference<LocationsMigrationEnvelope>() {};
        RequestManager.getInstance().addToRequestQueue(new JacksonJsonRequest<>(Request.Method.GET, url, wrappedErrorListener, wrappedListener, reference));
    }

    /**
     * Moves the logged user's favourites to version 30 on the server (PATCH users/{id}/favorites); the answer's
     * "favoris", as bookmarks, reach the listener. Its model is read with the codehaus mapper its annotations name.
     */
    public void patchFavorites(String userId, final Listener<List<BookMark>> listener, final ErrorListener errorListener) {
        String url = URLUtils.buildURLWithoutExtension(String.format("users/%s/favorites", userId), null, mApplicationContext);

        // PATCH with no body or parameters; the user id in the path is the only input.
        StringRequest request = new StringRequest(Request.Method.PATCH, url, response -> {
            UsersFavoritesEnvelope envelope = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<UsersFavoritesEnvelope>() {}, response);
            // A null envelope or a null favourites list is a data error, so the listener always
            // receives a list.
            if (envelope == null || envelope.getContent().getFavorites() == null) {
                errorListener.onDataErrorResponse(new MarineError());
                return;
            }
            List<BookMark> bookMarks = new ArrayList<>();
            // Null entries are dropped, so [a, null, b] from the server becomes [a, b] for the
            // listener.
            for (BookMark bookMark : envelope.getContent().getFavorites()) {
                if (bookMark != null) bookMarks.add(bookMark);
            }
            listener.onResponse(bookMarks);
        }, error -> errorListener.onNetworkErrorResponse(error));
        RequestManager.getInstance().addToRequestQueue(request);
    }

    /**
     * Moves the device's push alerts to version 30 under this token (PATCH push_notifications); the answer's
     * "contenu" is not read, success only completes.
     */
    public void patchPushes(String token, final OnCompleteListener listener, final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The token goes as a URL parameter of the PATCH, not in a body.
        String url = URLUtils.buildURLWithoutExtension("push_notifications", params, mApplicationContext);

        Response.ErrorListener wrappedErrorListener = error -> errorListener.onNetworkErrorResponse(error);
        // The answer is decoded but not read; any decoded answer calls onComplete.
        Response.Listener<TokenMigrationResultEnvelope> wrappedListener = response -> listener.onComplete();

        TypeReference<TokenMigrationResultEnvelope> reference = new TypeReference<TokenMigrationResultEnvelope>() {};
        RequestManager.getInstance().addToRequestQueue(new JacksonJsonRequest<>(Request.Method.PATCH, url, wrappedErrorListener, wrappedListener, reference));
    }

    /**
     * Stores the context used for URL building by every request made after this call.
     */
    public void setApplicationContext(Context applicationContext) {
        this.mApplicationContext = applicationContext;
    }

    /**
     * One page of reports (the older report screens' "my reports" list and the live reports of a place): the key,
     * "recherchereport" from MyReportFragment, names the web service and tags the request; the logged user's token,
     * the page and the place's coordinates go as parameters. A null response is a data error.
     */
    public void getMyReport(long page, String token, final Listener<MyReport> listener, final ErrorListener errorListener, String key, double lat, double lon) {
        // A null token is left out. The coordinates are always sent, so a caller with no position
        // still sends whatever values it passes.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        if (token != null) {
            params.put("token", token);
        }
        params.put("lat", String.valueOf(lat));
        params.put("lon", String.valueOf(lon));

        String url = URLUtils.buildURL(key, params, mApplicationContext);

        // the report models carry org.codehaus annotations: read with the codehaus mapper
        StringRequest request = new StringRequest(Request.Method.GET, url, body -> {
            MyReportEnvelope response = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<MyReportEnvelope>() {}, body);
            if (response != null) {
                listener.onResponse(response.getMyReportContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        }, error -> errorListener.onNetworkErrorResponse(error));
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * The report form's weather referential (wind forces, sea heights): the key, "referentielMeteo" from
     * SendReportFragment, names the web service. The raw answer goes to the string listener (the form keeps it
     * and parses it on its next visit), its parsed content to the listener. An answer that does not parse is a
     * data error.
     */
    public void getReportWindDetails(final ResponseStringListener stringListener, final Listener<Report> listener, final ErrorListener errorListener, String key) {
        String url = URLUtils.buildURL(key, null, mApplicationContext);

        StringRequest request = new StringRequest(Request.Method.GET, url, response -> {
            ReportEnvelope envelope = null;
            // Parse exceptions are logged as warnings and leave the envelope null, so they end as
            // a data error rather than escaping the callback.
            try {
                envelope = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<ReportEnvelope>() {}, response);
            } catch (Exception e) {
                Log.w("DataManager", e);
            }
            if (envelope == null) {
                errorListener.onDataErrorResponse(new MarineError());
                return;
            }
            // The raw text goes to stringListener before the parsed content goes to the listener,
            // and only when parsing succeeded, so a kept copy is never one that failed to parse.
            stringListener.onStringResponse(response);
            listener.onResponse(envelope.getContent());
        }, error -> errorListener.onNetworkErrorResponse(error));
        RequestManager.getInstance().addToRequestQueue(request, key);
    }

    /**
     * Sends a report (SendReportFragment): the logged user, the comment, wind direction and force, sea height, the
     * position (coordinates or a picked place) and an optional photo or video, as POST parameters of the report
     * web service; unset fields are left out, the media goes Base64-encoded. The answer's content is the sent report.
     */
    public void sendReportToServer(Context context, String loggedUser, String comment, String windDirection, String windForce, String seaHeight,
                                   String lat, String lon, String entityId, String entityType, byte[] media, String mediaType,
                                   final Listener<Report> listener, final ErrorListener errorListener) {
        // putIfSet leaves out null values only; an empty string is still sent as an empty
        // parameter.
        HashMap<String, String> params = new HashMap<>();
        putIfSet(params, "token", loggedUser);
        putIfSet(params, "commentaire", comment);
        putIfSet(params, "dir_vent", windDirection);
        putIfSet(params, "force_vent", windForce);
        putIfSet(params, "hauteur_mer", seaHeight);
        putIfSet(params, "lat", lat);
        putIfSet(params, "lon", lon);
        putIfSet(params, "num_entite", entityId);
        putIfSet(params, "type_entite", entityType);
        // The media type is sent only when media bytes are present. NO_WRAP keeps the Base64 text
        // on one line: 3 bytes become 4 characters, 4 bytes become 8 with padding, and no line
        // breaks are added.
        if (media != null) {
            params.put("media", android.util.Base64.encodeToString(media, android.util.Base64.NO_WRAP));
            putIfSet(params, "type_media", mediaType);
        }

        // A context given by the caller is used for the URL in preference to the stored one; with
        // null, the stored one is used.
        String url = URLUtils.buildURL("envoireport", null, context != null ? context : mApplicationContext);

        StringRequest request = new StringRequest(Request.Method.POST, url, body -> {
            ReportEnvelope response = ParserJacksonHelper.parse(new org.codehaus.jackson.type.TypeReference<ReportEnvelope>() {}, body);
            if (response != null) {
                listener.onResponse(response.getContent());
            } else {
                errorListener.onDataErrorResponse(new MarineError());
            }
        }, error -> errorListener.onNetworkErrorResponse(error)) {
            // Volley form-encodes the map returned by getParams into the POST body, so every field
            // above travels in the body and none in the URL.
            @Override
            protected java.util.Map<String, String> getParams() {
                return params;
            }
        };
        // One retry, 30 s and then 60 s, set before queuing.
        request.setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, 1, 1.0f));
        // Tagged with the service name, which is also the literal used to build the URL.
        RequestManager.getInstance().addToRequestQueue(request, "envoireport");
    }

    /**
     * Adds the pair only when the value is non-null, so optional report fields are simply absent
     * from the request.
     */
    private static void putIfSet(HashMap<String, String> params, String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    /* Inner interfaces */

    public interface Listener<T> {
        /**
         * Receives the decoded result, on the callback Volley uses for responses.
         */
        void onResponse(T response);
    }

    
    /**
     * Two failure channels: network errors with Volley's error, and data errors for answers that
     * arrive but cannot be used. In getObservationsList the data error is called with null.
     */
    public interface ErrorListener {
        void onNetworkErrorResponse(VolleyError error);
        void onDataErrorResponse(MarineError error);
    }

    /**
     * Used by calls whose answer content is not passed on: the favourite sort, the subscription
     * change and the push migration.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

    /**
     * Receives a web service's raw answer (getReportWindDetails), as text.
     */
    public interface ResponseStringListener {
        void onStringResponse(String response);
    }
}
