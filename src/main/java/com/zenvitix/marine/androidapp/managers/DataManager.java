/*
 * Builds the app's web-service requests and passes the older bulletin screen's loads on to core's
 * DataManager. Each fetch method fills a string parameter map and builds the URL from a service
 * name, those parameters and the shared context. It then creates a JsonRequest that pairs a
 * Jackson TypeReference for the expected envelope with an ErrorListenerAdapter and a response
 * listener, both given the FailureCallback, and adds it to the RequestQueueManager singleton. The
 * load methods instead adapt the two callbacks to core's listener types through core() and
 * coreErrors.
 */
package com.zenvitix.marine.androidapp.managers;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zenvitix.marine.androidapp.data.model.referential.CoastalZone;
import com.zenvitix.marine.androidapp.data.model.referential.Country;
import com.zenvitix.marine.androidapp.data.model.referential.Entity;
import com.zenvitix.marine.androidapp.data.model.referential.Spot;
import com.zenvitix.marine.androidapp.data.model.wsresults.BulletinEnvelopeV20;
import com.zenvitix.marine.androidapp.data.model.wsresults.CreateSpotEnvelope;
import com.zenvitix.marine.androidapp.data.model.wsresults.EntityEnvelope;
import com.zenvitix.marine.androidapp.data.model.wsresults.ObservationsResultEnvelope;
import com.zenvitix.marine.androidapp.data.model.wsresults.TideEnvelope;
import com.zenvitix.marine.data.database.model.EntityType;

import app.dispatch2.ActivityResultHandler;

import java.util.HashMap;

import app.ui.ErrorListenerAdapter;

import com.solsafen.bkdroid.util.StringUtils;

import request.JsonRequest;

import com.android.volley.DefaultRetryPolicy;

import com.zenvitix.marine.core.utils.URLUtils;

public final class DataManager
{
    /**
     * Read by every URL build and copied into core's DataManager; nothing in this class assigns
     * it.
     */
    public Context context;
    public static DataManager instance;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public final void fetchSpotForecasts(long idMn, int typeCn, SuccessCallback onSuccess, FailureCallback onFailure) {
        // The anonymous TypeReference subclass keeps the generic BulletinEnvelopeV20<Spot> type at
        // runtime, which Jackson needs to parse the nested Spot content despite type erasure.
        TypeReference<BulletinEnvelopeV20<Spot>> bulletinSpotEnvRef = new TypeReference<BulletinEnvelopeV20<Spot>>() {
        };
        HashMap<String, String> params = new HashMap<String, String>();
        // For example, idMn 42 and typeCn 3 give entity_id "42" and type_id "3".
        params.put("entity_id", String.valueOf(idMn));
        params.put("type_id", String.valueOf(typeCn));

        // The tag comes from the same service name and parameters as the URL, so requests for one
        // spot and type share a tag while different spots get different ones.
        final String tag = StringUtils.buildUrl("previsionsSpot", params);

        // Response kind 1 marks a spot forecast for BulletinResponseListener.
        JsonRequest<BulletinEnvelopeV20<Spot>> jsObjRequest = new JsonRequest<BulletinEnvelopeV20<Spot>>(URLUtils.buildURL("previsionsSpot", params, context), new ErrorListenerAdapter(onFailure),
                new BulletinResponseListener(onSuccess, onFailure, 1), bulletinSpotEnvRef);

        RequestQueueManager.getInstance().addToRequestQueue(jsObjRequest, tag);
    }


    public final void fetchBrineVo(Entity entity, SuccessCallback onSuccess, FailureCallback onFailure) {
        // Lists the coastal zones inside the given entity, which fetchEntities sends as the
        // container id and container type.
        TypeReference<EntityEnvelope<CoastalZone>> entityCZEnvRef = new TypeReference<EntityEnvelope<CoastalZone>>() {
        };
        fetchEntities(EntityType.COASTAL_ZONE, entity, entityCZEnvRef, onSuccess, onFailure);
    }

    public final void fetchCountries(SuccessCallback onSuccess, FailureCallback onFailure) {
        TypeReference<EntityEnvelope<Country>> entityCountryEnvRef = new TypeReference<EntityEnvelope<Country>>() {
        };
        // Passing no container leaves out the container parameters, so only the type parameter is
        // sent.
        fetchEntities(EntityType.COUNTRY, null, entityCountryEnvRef, onSuccess, onFailure);
    }

    /**
     * entityEnvRef is raw, so the caller's TypeReference decides which EntityEnvelope content type
     * Jackson builds.
     */
    public final void fetchEntities(EntityType type, Entity entity, TypeReference entityEnvRef, SuccessCallback onSuccess, FailureCallback onFailure) {
        HashMap<String, String> params = new HashMap<String, String>();
        // type must not be null because getId() is called on it directly, as
        // entity.getEntityType() is when a container is given.
        params.put("type", String.valueOf(type.getId()));
        if (entity != null) {
            params.put("idConteneur", String.valueOf(entity.getId()));
            params.put("typeConteneur", String.valueOf(entity.getEntityType().getId()));
        }

        // Response kind 1 sends the parsed answer through EnvelopeResponseListener's
        // EntityEnvelope branch, which passes the content list to onSuccess.
        JsonRequest<EntityEnvelope> jsObjRequest = new JsonRequest<EntityEnvelope>(URLUtils.buildURL("listeentite", params, context), new ErrorListenerAdapter(onFailure),
                new EnvelopeResponseListener(onSuccess, onFailure, 1), entityEnvRef);

        RequestQueueManager requestQueueManager = RequestQueueManager.getInstance();
        // Volley's DefaultRetryPolicy uses a 20000 ms first timeout and Volley's default retry
        // count, and each retry grows the timeout by twice itself, so 20000 ms becomes 60000 ms on
        // the first retry.
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 2.0f));
        // No tag is given here, unlike the forecast, tide, observation and spot creation requests.
        requestQueueManager.addToRequestQueue(jsObjRequest, null);
    }

    public final void fetchZoneForecasts(long idMn, SuccessCallback onSuccess, FailureCallback onFailure) {
        TypeReference<BulletinEnvelopeV20<CoastalZone>> bulletinCZEnvRef = new TypeReference<BulletinEnvelopeV20<CoastalZone>>() {
        };

        HashMap<String, String> params = new HashMap<String, String>();
        // The zone forecast sends its id as num_entite, where the spot forecast uses entity_id.
        params.put("num_entite", String.valueOf(idMn));

        final String tag = StringUtils.buildUrl("previsionsZone", params);

        // Response kind 0 marks a zone forecast; BulletinResponseListener still hands the bulletin
        // to onSuccess.
        JsonRequest<BulletinEnvelopeV20<CoastalZone>> jsObjRequest = new JsonRequest<BulletinEnvelopeV20<CoastalZone>>(URLUtils.buildURL("previsionsZone", params, context),
                new ErrorListenerAdapter(onFailure), new BulletinResponseListener(onSuccess, onFailure, 0), bulletinCZEnvRef);

        RequestQueueManager.getInstance().addToRequestQueue(jsObjRequest, tag);
    }

    public final void fetchTides(long entityNumber, int entityTypeCode, SuccessCallback onSuccess, FailureCallback onFailure) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("num_entite", String.valueOf(entityNumber));
        params.put("type_entite", String.valueOf(entityTypeCode));

        // Tide answers go to an ActivityResultHandler built with 18 and both callbacks, not to an
        // envelope listener.
        JsonRequest<TideEnvelope> request = new JsonRequest<TideEnvelope>(URLUtils.buildURL("marees", params, context),
                new ErrorListenerAdapter(onFailure), new ActivityResultHandler(18, onSuccess, onFailure),
                new TypeReference<TideEnvelope>(){}
        );
        // The tag is fixed, so every tide request shares it whatever entity it asks for.
        RequestQueueManager.getInstance().addToRequestQueue(request, "marees");
    }

    public final void fetchObservations(long entityNumber, int entityTypeCode, SuccessCallback onSuccess, FailureCallback onFailure) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("num_entite", String.valueOf(entityNumber));
        params.put("type_entite", String.valueOf(entityTypeCode));

        JsonRequest<ObservationsResultEnvelope> request = new JsonRequest<ObservationsResultEnvelope>(URLUtils.buildURL("observations_donnees", params, context),
                new ErrorListenerAdapter(onFailure), new ActivityResultHandler(17, onSuccess, onFailure),
                new TypeReference<ObservationsResultEnvelope>(){}
        );
        // As with tides, one fixed tag covers every observation request.
        RequestQueueManager.getInstance().addToRequestQueue(request, "observations_donnees");
    }

    public final void createSpot(boolean isForDailyTests, String desc, String email, double latitude, double longitude, String nameSpot, int typeSpot, SuccessCallback onSuccess, FailureCallback onFailure) {
        HashMap<String, String> params = new HashMap<>();

        // The boolean is sent as "1" for true and "0" for false.
        params.put("demande", isForDailyTests ? "1" : "0");
        params.put("desc", desc);
        params.put("email", email);
        params.put("lat", String.valueOf(latitude));
        params.put("lon", String.valueOf(longitude));
        params.put("nom", nameSpot);
        params.put("type", String.valueOf(typeSpot));

        // The URL is built without parameters and the map goes to the JsonRequest constructor
        // instead; response kind 0 makes EnvelopeResponseListener read a CreateSpotEnvelope and
        // pass its CreateSpotResult on.
        JsonRequest<CreateSpotEnvelope> request = new JsonRequest<>(URLUtils.buildURL("creationspot", null, context), params,
                new ErrorListenerAdapter(onFailure), new EnvelopeResponseListener(onSuccess, onFailure, 0),
                new TypeReference<CreateSpotEnvelope>(){}
        );
        RequestQueueManager.getInstance().addToRequestQueue(request, "creationspot");
    }

    // The older bulletin screen's requests (BulletinNewActivity): core's DataManager asks the web service and parses
    // its answers (core's bulletin and referential models, which the bulletin's descriptions and fragments read); the
    // answer goes to onSuccess, a network error to onError, an empty or unreadable answer to onEmptyResult.

    public final void loadSpot(long id, int typeId, SuccessCallback onSuccess, FailureCallback onFailure) {
        // The method reference adapts the SuccessCallback to core's success listener, and
        // coreErrors does the same for the FailureCallback.
        core().getSpotPrevision(id, typeId, onSuccess::onSuccess, coreErrors(onFailure));
    }

    /** A spot's bulletin by its coordinates: params holds "lat" and "lon". */
    public final void loadSpotByParams(HashMap<String, String> params, SuccessCallback onSuccess, FailureCallback onFailure) {
        // A missing key makes parseDouble throw NullPointerException and a non-numeric value
        // throws NumberFormatException, both before any request is made.
        core().getSpotPrevision(Double.parseDouble(params.get("lat")), Double.parseDouble(params.get("lon")),
                onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadCoastalZone(long id, SuccessCallback onSuccess, FailureCallback onFailure) {
        core().getZonePrevision(id, onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadSpotInfo(long id, int typeId, SuccessCallback onSuccess, FailureCallback onFailure) {
        // Takes the same id and type pair as loadSpot but calls core's getSpotInfoV20 instead.
        core().getSpotInfoV20(id, typeId, onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadSpotInfoByLocation(double lat, double lon, SuccessCallback onSuccess, FailureCallback onFailure) {
        // Location form of loadSpotInfo; unlike loadSpotByParams it takes the coordinates as
        // doubles, so nothing is parsed.
        core().getSpotInfoV20(lat, lon, onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadCoastalZoneInfo(long id, SuccessCallback onSuccess, FailureCallback onFailure) {
        core().getZoneInfoV20(id, onSuccess::onSuccess, coreErrors(onFailure));
    }

    /** The comparator's bulletin (the other forecast models) of a spot. */
    public final void loadBulletin(long id, int typeId, SuccessCallback onSuccess, FailureCallback onFailure) {
        core().getSpotBulletinOtherApp(id, typeId, onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadBulletinByLocation(double lat, double lon, SuccessCallback onSuccess, FailureCallback onFailure) {
        core().getSpotBulletinOtherAppByLatLon(lat, lon, onSuccess::onSuccess, coreErrors(onFailure));
    }

    public final void loadCoastalZoneBulletin(long id, SuccessCallback onSuccess, FailureCallback onFailure) {
        core().getCoastalBulletinOtherApp(id, onSuccess::onSuccess, coreErrors(onFailure));
    }

    /** Core's DataManager, building its URLs with this manager's context (the application's). */
    private com.zenvitix.marine.core.managers.DataManager core() {
        com.zenvitix.marine.core.managers.DataManager core = com.zenvitix.marine.core.managers.DataManager.getInstance();
        // A null context is not passed on, so core keeps whatever context it already holds.
        if (context != null) {
            core.setApplicationContext(context);
        }
        return core;
    }

    /**
     * Maps core's two error kinds onto the FailureCallback; the returned listener calls onFailure
     * directly, so it needs a non-null one.
     */
    private static com.zenvitix.marine.core.managers.DataManager.ErrorListener coreErrors(final FailureCallback onFailure) {
        return new com.zenvitix.marine.core.managers.DataManager.ErrorListener() {
            @Override
            public void onNetworkErrorResponse(com.android.volley.VolleyError error) {
                onFailure.onError(error);
            }

            @Override
            public void onDataErrorResponse(com.zenvitix.marine.androidapp.exceptions.MarineError error) {
                // FailureCallback has no method taking a MarineError, so a data error is reported
                // as an empty result and the error object goes no further.
                onFailure.onEmptyResult();
            }
        };
    }
}
