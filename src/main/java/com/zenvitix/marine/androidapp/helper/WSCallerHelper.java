package com.zenvitix.marine.androidapp.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.solsafen.bkdroid.webservices.request.Request;
import com.solsafen.bkdroid.webservices.request.RequestError;
import com.solsafen.bkdroid.webservices.request.RequestListener;
import com.solsafen.bkdroid.webservices.request.RequestManager;
import com.zenvitix.marine.androidapp.R;
import com.zenvitix.marine.androidapp.model.local.Notification;
import com.zenvitix.marine.androidapp.model.ws.Alerte;
import com.zenvitix.marine.androidapp.model.ws.Avis;
import com.zenvitix.marine.androidapp.model.ws.ChangeVersion;
import com.zenvitix.marine.androidapp.model.ws.ControleNotification;
import com.zenvitix.marine.androidapp.model.ws.Observations;
import com.zenvitix.marine.androidapp.model.ws.PointObservation;
import com.zenvitix.marine.androidapp.model.ws.Video;
import com.zenvitix.marine.androidapp.model.ws.envelope.AvisZoneCotiereEnvelope;
import com.zenvitix.marine.androidapp.model.ws.envelope.InfosGeographique;
import com.zenvitix.marine.androidapp.model.ws.envelope.ObservationsEnvelope;
import com.zenvitix.marine.androidapp.model.ws.envelope.PrevisionsEnvelope;
import com.zenvitix.marine.androidapp.util.LanguageUtil;
import com.zenvitix.marine.androidapp.util.ObservationUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.SerializationConfig;

/**
 * Helper for executing web services call
 */
public class WSCallerHelper implements RequestListener {

 /**
  * The tag for log
  */
 private static final String TAG = "WSCallerHelper";
 /**
  * 15 * 60 * 1000 = 900,000 ms.
  */
 public static final long DEFAULT_INTERVAL_TIME_WS = 15 * 60 * 1000;// 15 minutes
 /**
  * 20 * 60 * 1000 = 1,200,000 ms.
  */
 private static final long DEFAULT_INTERVAL_TIME_AD_SCREEN = (long) (20 * 60 * 1000);// 20 minutes

 /**
  * 1000 * 3600 * 24 = 86,400,000 ms (one day), which fits in an int.
  */
 public static final int DEFAULT_CACHE_EXPIRED_TIME_MS = 1000 * 3600 * 24;
 private ObjectMapper mObjectMapper;

 /**
  * Singleton
  *
  * @return
  */
 public static WSCallerHelper getInstance() {
  return WSCallerHelperHolder.INSTANCE;
 }

 /**
  * Holder class for Singleton Thread safe and lazy load
  */
 private static class WSCallerHelperHolder {
  private static final WSCallerHelper INSTANCE = new WSCallerHelper();
 }

 /**
  * The application context
  */
 private Context mApplicationContext;
 private Set<WSCallerHelperListener> mListeners;
 private Request mRequestInfoGeo;
 private Request mRequestAlert;
 private Request mRequestObservation;
 private Request mRequestPrevisions;
 private Request mRequestVideo;
 private Request mRequestSearch;
 private Request mRequestPub;
 private Request mRequestChangeVersion;
 private Request mRequestControlNotification;
 private Request mRequestPointObservation;
 private Request mRequestAvisZoneCotieres;

 /**
  * Private constructor for singleton
  */
 private WSCallerHelper() {
  // A copy-on-write set lets listeners add or remove themselves from inside a callback without
  // breaking the loop in handleRequestFinish. Adding the same listener twice keeps one entry.
  mListeners = new CopyOnWriteArraySet<WSCallerHelperListener>();
  // The singleton listens to every request the RequestManager runs, including requests it did not
  // create. Each callback must therefore match the request against its own fields first.
  RequestManager.getInstance().addRequestListener(this);
 }

 @Override
 public Object clone()
  throws CloneNotSupportedException {
  // Cloning would create a second instance of the singleton.
  throw new CloneNotSupportedException();
 }

 /**
  * The Application Context : Must be set
  *
  * @param applicationContext
  */
 public void setApplicationContext(Context applicationContext) {
  // Most methods read resources and preferences through this context, so it must be set before any
  // call is made.
  mApplicationContext = applicationContext;
 }

 /**
  * Add a listener
  *
  * @param listener
  */
 public void addListener(WSCallerHelperListener listener) {
  mListeners.add(listener);
 }

 /**
  * Remove a listener
  *
  * @param listener
  */
 public void removeListener(WSCallerHelperListener listener) {
  mListeners.remove(listener);
 }

 /**
  * Is the request is globaly managed by this caller
  *
  * @param request
  * @return
  */
 private boolean isRequestFromThisCaller(Request request) {
  return request != null && (request.equals(mRequestInfoGeo) || request.equals(mRequestAlert) || request.equals(mRequestPointObservation) || request.equals(mRequestVideo) || request.equals(
   mRequestObservation) || request.equals(mRequestPrevisions) || request.equals(mRequestControlNotification)
    || request.equals(mRequestAvisZoneCotieres) || request.equals(mRequestPub) || request.equals(mRequestSearch) || request.equals(mRequestChangeVersion));
 }

 public boolean isRequestRunning() {
  return isRequestRunning(mRequestInfoGeo) || isRequestRunning(mRequestAlert) || isRequestRunning(mRequestPointObservation) || isRequestRunning(mRequestVideo) || isRequestRunning(
   mRequestObservation) || isRequestRunning(mRequestPrevisions) || isRequestRunning(mRequestControlNotification) || isRequestRunning(mRequestAvisZoneCotieres)
    || isRequestRunning(mRequestPub) || isRequestRunning(mRequestSearch) || isRequestRunning(mRequestChangeVersion);
 }

 @Override
 public void onCompleted(Request request, Object result) {
  if (request.equals(mRequestInfoGeo)) {
   SharedPreferences sp = mApplicationContext.getSharedPreferences(mApplicationContext.getString(R.string.prefsLCMMKey), Context.MODE_PRIVATE);
   Editor edit = sp.edit();
   if (result instanceof InfosGeographique) {
    int newInfoGeoTs = ((InfosGeographique) result).getTs();
    // The request built in getRequestWSInfoGeoIfNeeded always carries "ts" as an Integer, so this
    // compares like with like. A zero or unchanged server ts leaves the stored value alone; a new
    // one is staged on the same editor.
    if (newInfoGeoTs != 0 && !request.getParameters().get("ts").equals(newInfoGeoTs)) {
     edit.putInt(mApplicationContext.getString(R.string.prefWSInfoGeoTs), newInfoGeoTs);
    }
   }
   // This commit also writes the ts staged above, so the ts and the call time reach the
   // preferences together.
   saveWSReceptionTime(edit, R.string.prefWSLastCallInfoGeo, true);
  } else if (request.equals(mRequestPrevisions)) {
   // Forecast results are stored by a background task, and listeners are told only from its
   // onPostExecute, so they never see a result before it is saved. The early return keeps
   // handleRequestFinish from running twice.
   new RequestPrevisionCompletedTask().execute(new RequestResult(request, result));
   return;
  } else if (request.equals(mRequestAvisZoneCotieres)) {
   saveWSReceptionTime(mApplicationContext.getString(R.string.prefWSLastCallAvisZoneCotiereId, request.getParameters().get("num_entite").toString()));
   // The per-zone reception time is written before the envelope is saved in the background.
   // Returning here leaves the single listener notification to the task.
   new RequestAvisZoneCotiereCompletedTask().execute(new RequestResult(request, result));
   return;
  } else if (request.equals(mRequestObservation)) {
   new RequestObservationCompletedTask().execute(new RequestResult(request, result));
   return;
  } else if (request.equals(mRequestAlert)) {
   saveWSReceptionTime(R.string.prefWSLastCallAlerte);
  } else if (request.equals(mRequestPointObservation)) {
   saveWSReceptionTime(R.string.prefWSLastCallPointObservation);
  } else if (request.equals(mRequestVideo)) {
   saveWSReceptionTime(R.string.prefWSLastCallVideo);
  } else if (request.equals(mRequestPub)) {
   // Only the first page (num_page 0) counts as the after-splash ad call. Other pages skip the
   // expiry check in callWSPub and must not push its timer forward.
   Object numPageObj = mRequestPub.getParameters().get("num_page");
   //if not a pub fill, no need to modify last call WS time.
   if (numPageObj instanceof Integer && ((Integer) numPageObj).intValue() == 0) {
    saveWSReceptionTime(R.string.prefWSLastCallPubAfterSplashScreen);
   }
  }
  //Manage version check
  else if (request.equals(mRequestChangeVersion)) {
   //Here we handled the data send by the server change version
   if (result instanceof ChangeVersion) {
    ChangeVersion nextVersion = (ChangeVersion) result;
    boolean isNewVersionAvailable = nextVersion.getIsNewVersionAvailable();
    String newVersionUrl = nextVersion.getNewVersionUrl();
    String newVersionDescription = nextVersion.getNewVersionDescription();
    //If a version has been found we store the datas
    if (isNewVersionAvailable && newVersionUrl != null) {
     // Once this flag is true, getWSChangeVersion stops building requests. This class only ever
     // writes it as true.
     saveNewVersionDataInPreference(true, newVersionUrl, newVersionDescription);
    }
   }
  } else if (!isRequestFromThisCaller(request)) {
   return;
  }
  handleRequestFinish(request, result);
 }

 @Override
 public void onFailed(Request request, RequestError error) {
  // Failures only reach listeners, with the RequestError passed as the result. No reception time
  // is saved, so the call stays expired and is retried on the next check.
  if (isRequestFromThisCaller(request)) {
   handleRequestFinish(request, error);
  }
 }

 /**
  * Handle the finish of a request to call listeners
  *
  * @param request
  * @param object
  */
 private void handleRequestFinish(Request request, Object object) {
  // A null object notifies nobody, whatever the request. A null request with a result only
  // triggers onFinishAllRequest.
  if (object != null && mListeners != null && mListeners.size() > 0) {
   boolean callOnFinish = request != null;
   // The running count is taken once, before the loop, and covers every request in the manager,
   // not only those of this class. Every listener then gets onFinishAllRequest when none is
   // running.
   boolean callOnFinishAllRequest = RequestManager.getInstance().getRunningRequests().size() == 0;
   for (WSCallerHelperListener listener : mListeners) {
    if (callOnFinish) {
     listener.onFinish(request, object);
    }
    if (callOnFinishAllRequest) {
     listener.onFinishAllRequest();
    }
   }
  }
 }

 private void saveWSReceptionTime(int prefKeyWSLastCall) {
  saveWSReceptionTime(getSharedPreferences().edit(), prefKeyWSLastCall, true);
 }

 private void saveWSReceptionTime(String keyWSLastCall) {
  saveWSReceptionTime(getSharedPreferences().edit(), keyWSLastCall, true);
 }

 /**
  * With commit false, the write stays pending in the caller's editor until the caller commits.
  */
 private void saveWSReceptionTime(Editor edit, int prefKeyWSLastCall, boolean commit) {
  saveWSReceptionTime(edit, mApplicationContext.getString(prefKeyWSLastCall), commit);
 }

 private void saveWSReceptionTime(Editor edit, String keyWSLastCall, boolean commit) {
  saveWSReceptionTime(edit, keyWSLastCall, System.currentTimeMillis(), commit);
 }

 private void saveWSReceptionTime(Editor edit, int prefKeyWSLastCall, long time, boolean commit) {
  saveWSReceptionTime(edit, mApplicationContext.getString(prefKeyWSLastCall), time, commit);
 }

 private void saveWSReceptionTime(Editor edit, String keyWSLastCall, long time, boolean commit) {
  edit.putLong(keyWSLastCall, time);
  if (commit) {
   edit.commit();
  }
 }

 public SharedPreferences getSharedPreferences(){
  return mApplicationContext.getSharedPreferences(mApplicationContext.getString(R.string.prefsLCMMKey), Context.MODE_PRIVATE);
 }
 public void callWSNeededAtStartup() {
  SharedPreferences sp = getSharedPreferences();
  String language = LanguageUtil.getLanguage(false);
  callWSNeededWhenBackFromBackground(sp, language);
 }

 /**
  * Call WS needed when back from background.
  * But the real call to the WS is done depending on the previous call (which must go back before the default live)
  */
 public void callWSNeededWhenBackFromBackground() {
  callWSNeededWhenBackFromBackground(getSharedPreferences(), LanguageUtil.getLanguage());
 }

 /**
  * Call WS needed when back from background.
  * But the real call to the WS is done depending on the previous call (which must go back before the default live)
  */
 private void callWSNeededWhenBackFromBackground(SharedPreferences sp, String language) {
  //We request data for updating the app
  callWSNeeded(sp, language);
  //execute request if the app data are not up to date
  addRequestToExecuteQueue(getWSChangeVersion(sp, language));
  HashMap<String, Object> parameters = new HashMap<String, Object>();
  parameters.put("lang", language);
  addRequestToExecuteQueue(getRequestWSInfoGeoIfNeeded(sp, parameters));
  addRequestToExecuteQueue(getRequestWSControleNotification(sp, language));
  addRequestToExecuteQueue(getWSChangeVersion(sp, language));
 }

 /**
  * Call WS needed.
  * But the real call to the WS is done depending on the previous call (which must go back before the default lifetime)
  */
 public void callWSNeeded() {
  callWSNeeded(getSharedPreferences(), LanguageUtil.getLanguage());
 }

 /**
  * Call WS needed.
  * But the real call to the WS is done depending on the previous call (which must go back before the default lifetime)
  */
 private void callWSNeeded(SharedPreferences sp, String language) {
  // Comparing against a stored language of null makes the first run behave like a language change.
  // The cached tables are emptied, and alert and point requests are forced without looking at
  // their times.
  boolean isFirstCallInDB = false;
  //If language has changed, Request should be forced.
  if (!language.equals(sp.getString(mApplicationContext.getString(R.string.prefWSLastLang), null))) {
   isFirstCallInDB = true;
   DatabaseHelper.deleteAll(Alerte.class);
   DatabaseHelper.deleteAll(Observations.class);
   DatabaseHelper.deleteAll(PointObservation.class);
   DatabaseHelper.deleteAll(Video.class);
   DatabaseHelper.deleteAll(Avis.class);
   ObservationUtil.getInstance().resetForLanguage();
   Editor edit = sp.edit();
   edit.putString(mApplicationContext.getString(R.string.prefWSLastLang), language);
   // The times are staged with commit false so the language and the three zeroed times are written
   // in one commit. A time of 0 makes each service read as expired.
   saveWSReceptionTime(edit, R.string.prefWSLastCallAlerte, 0, false);
   saveWSReceptionTime(edit, R.string.prefWSLastCallPointObservation, 0, false);
   saveWSReceptionTime(edit, R.string.prefWSLastCallVideo, 0, false);
   edit.commit();
  }
  HashMap<String, Object> parameters = new HashMap<String, Object>();
  parameters.put("lang", language);
  addRequestToExecuteQueue(getRequestWSAlertIfNeeded(sp, parameters, isFirstCallInDB));
  addRequestToExecuteQueue(getRequestWSPointObservationIfNeeded(sp, parameters, isFirstCallInDB));
  handleRequestFinish(null, null);
 }

 /**
  * Add a request to the queue of request to execute. If the request is null nothing is made
  *
  * @param request
  */
 public boolean addRequestToExecuteQueue(Request request) {
  // Returns false for a null request; otherwise it returns whatever the RequestManager reports.
  return request != null ? RequestManager.getInstance().executeRequest(request) : false;
 }

 /**
  * If the WS is expired (default max interval time between 2 calls)
  *
  * @param prefKeyWSLastCall
  * @return
  */
 private boolean isWSExpired(SharedPreferences sp, int prefKeyWSLastCall) {
  return isWSExpired(sp, prefKeyWSLastCall, DEFAULT_INTERVAL_TIME_WS);
 }

 /**
  * If the WS is expired with the max interval time given in parameter
  *
  * @param prefKeyWSLastCall
  * @param maxTimeInterval max interval in ms
  * @return
  */
 public boolean isWSExpired(int prefKeyWSLastCall, long maxTimeInterval) {
  return isWSExpired(getSharedPreferences(), prefKeyWSLastCall, (long) maxTimeInterval);
 }

 public boolean isWSExpired(String prefWSLastCall) {
  return isWSExpired(getSharedPreferences(), prefWSLastCall, DEFAULT_INTERVAL_TIME_WS);
 }

 /**
  * If the WS is expired with the max interval time given in parameter
  *
  * @param prefKeyWSLastCall
  * @return
  */
 private boolean isWSExpired(SharedPreferences sp, int prefKeyWSLastCall, long maxTimeDiff) {
  return isWSExpired(sp, mApplicationContext.getString(prefKeyWSLastCall), maxTimeDiff);
 }

 private boolean isWSExpired(SharedPreferences sp, String prefWSLastCall, long maxTimeDiff) {
  // A missing key reads as 0, so a service never called counts as expired. A negative diff means
  // the clock went back, which also counts as expired. Example: last call at 10:00 and now 10:20
  // gives a diff of 1,200,000 ms, which is over 900,000, so the call is expired.
  long lastCallAlerteWS = sp.getLong(prefWSLastCall, 0);
  long diff = System.currentTimeMillis() - lastCallAlerteWS;
  return diff < 0 || diff > maxTimeDiff;
 }

 /**
  * We check if the same request is running
  *
  * @param request the previous request of the same type
  * @param params  parameters to check if the request is the same as a previous call
  * @return true if the request is running
  */
 private boolean isTheSameRequestRunning(Request request, Map<String, Object> params) {
  // Only the keys in params are compared; extra keys on the running request are ignored. A key
  // missing from the running request throws a NullPointerException, which is caught and reported
  // as "not the same", so a new request is built. Values compare with equals, so an Integer 15
  // never matches a Long 15.
  boolean currentRequestRunning = isRequestRunning(request);

  try {
   if (currentRequestRunning) {
    Map<String, Object> previousParams = request.getParameters();

    Iterator<?> it = params.entrySet().iterator();
    boolean sameParametersRequest = true;
    while (it.hasNext() && sameParametersRequest) {
     Map.Entry pairs = (Map.Entry) it.next();
     sameParametersRequest &= previousParams.get(pairs.getKey()).equals(pairs.getValue());
    }

    return sameParametersRequest;
   }
  } catch (NullPointerException exp) {
   return false;
  }

  return false;
 }

 /**
  * Check if the requets is running or not
  *
  * @param request
  * @return true if the request is running, false otherwise
  */
 private boolean isRequestRunning(Request request) {
  return request != null &&
   RequestManager.getInstance().isRunning(request);
 }

 /**
  * @return the mObjectMapper
  */
 private ObjectMapper getObjectMapper() {
  // The mapper is created lazily on first use. With getter, is-getter and field auto-detection
  // turned off, Jackson serializes only explicitly annotated properties.
  if (mObjectMapper == null) {
   mObjectMapper = new ObjectMapper();
   mObjectMapper.configure(SerializationConfig.Feature.AUTO_DETECT_GETTERS, false);
   mObjectMapper.configure(SerializationConfig.Feature.AUTO_DETECT_FIELDS, false);
   mObjectMapper.configure(SerializationConfig.Feature.AUTO_DETECT_IS_GETTERS, false);
  }
  return mObjectMapper;
 }

 /**
  * Return the request if expired
  *
  * @param parameters
  * @return the request or null if the request isn't be to execute
  */
 private Request getRequestWSInfoGeoIfNeeded(SharedPreferences sp, HashMap<String, Object> parameters) {
  if (isWSExpired(sp, R.string.prefWSLastCallInfoGeo)) {
   // The caller's map is copied so "ts" does not leak into the alert and point requests that share
   // it.
   HashMap<String, Object> params = new HashMap<String, Object>(parameters);
   // A ts never received from the server is sent as 0.
   params.put("ts", sp.getInt(mApplicationContext.getString(R.string.prefWSInfoGeoTs), 0));
   //Test the request
   if (!isTheSameRequestRunning(mRequestInfoGeo, params)) {
    mRequestInfoGeo = RequestManager.getInstance().createRequest("infos_geographique", params);
    return mRequestInfoGeo;
   }
  }
  return null;
 }

 /**
  * If request is Running
  */
 public boolean isRequestInfoGeoRunning() {
  return isRequestRunning(mRequestInfoGeo);
 }

 /**
  * Return the request if expired
  *
  * @param parameters
  * @return the request or null if the request isn't be to execute
  */
 private Request getRequestWSAlertIfNeeded(SharedPreferences sp, HashMap<String, Object> parameters, boolean isFirstCallInDB) {
  if ((isFirstCallInDB || isWSExpired(sp, R.string.prefWSLastCallAlerte)) && !isTheSameRequestRunning(mRequestAlert, parameters)) {
   mRequestAlert = RequestManager.getInstance().createRequest("alerte", parameters);
   return mRequestAlert;
  }
  return null;
 }

 /**
  * If request is Running
  */
 public boolean isRequestAlertRunning() {
  return isRequestRunning(mRequestAlert);
 }

 /**
  * Return the request if expired
  *
  * @param parameters
  * @return the request or null if the request isn't be to execute
  */
 private Request getRequestWSPointObservationIfNeeded(SharedPreferences sp, HashMap<String, Object> parameters, boolean isFirstCallInDB) {
  if ((isFirstCallInDB || isWSExpired(sp, R.string.prefWSLastCallPointObservation)) && !isTheSameRequestRunning(mRequestPointObservation, parameters)) {
   mRequestPointObservation = RequestManager.getInstance().createRequest("points_observations", parameters);
   return mRequestPointObservation;
  }
  return null;
 }

 /**
  * If request is Running
  */
 public boolean isRequestPointObservationRunning() {
  return isRequestRunning(mRequestPointObservation);
 }

 /**
  * Call the ws video only if the same request is not running
  */
 public void callWSVideo() {
  HashMap<String, Object> parameters = new HashMap<String, Object>();
  parameters.put("lang", LanguageUtil.getLanguage());

  // We don't call the WS if the request is already running
  if (!isTheSameRequestRunning(mRequestVideo, parameters)) {
   mRequestVideo = RequestManager.getInstance().createRequest("video", parameters);
   WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestVideo);
  }
 }

 /**
  * Obtain the Video Request that has been done
  *
  * @return the request
  */
 public Request getRequestVideo() {
  return mRequestVideo;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestVideoRunning() {
  return isRequestRunning(mRequestVideo);
 }

 /**
  * Return the request of Control de Notification
  *
  * @param sp
  * @return
  */
 private Request getRequestWSControleNotification(SharedPreferences sp, final String language) {
  HashMap<String, Object> parameters = new HashMap<String, Object>();
  String prefWSControlNotificationFirstCall = mApplicationContext.getString(R.string.prefWSControlNotifFirstCall);
  boolean isFirstCallSinceLongTime = sp.getBoolean(prefWSControlNotificationFirstCall, true);
  List<Notification> notificationList = DatabaseHelper.getList(Notification.class);
  // The request goes out when notifications exist, or while the first-call flag is still unset; an
  // absent flag reads as true.
  if ((notificationList != null && notificationList.size() > 0) || isFirstCallSinceLongTime) {
   // Create synchro json and add in parameters
   try {
    // If serialization fails, the exception is only logged and the request is still built without
    // json_synchro.
    parameters.put("json_synchro", URLEncoder.encode(getObjectMapper().writeValueAsString(new ControleNotification(language, sp.getString(mApplicationContext.getString(R.string.prefsLCMMUDID), ""),
      sp.getString(mApplicationContext.getString(R.string.prefsLCMMEmail), ""), sp.getString(mApplicationContext.getString(R.string.prefsLCMMTokenNotification), ""),
      notificationList))));
   } catch (JsonGenerationException e) {
    Log.w(TAG, e);
   } catch (JsonMappingException e) {
    Log.w(TAG, e);
   } catch (IOException e) {
    Log.w(TAG, e);
   }
   // We don't call the WS if the request is already running
   if (!isTheSameRequestRunning(mRequestControlNotification, parameters)) {
    // Prevent from doing at least one call (and take ts into account!) even if there is not notifications in Database
    sp.edit().putBoolean(prefWSControlNotificationFirstCall, false).commit();
    mRequestControlNotification = RequestManager.getInstance().createRequest("controle_notification", parameters);
    return mRequestControlNotification;
   }
  }
  return null;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestControleNotificationRunning() {
  return isRequestRunning(mRequestControlNotification);
 }

 /**
  * Return the request of notification
  *
  * @param notification
  * @return
  */
 public Request getRequestWSNotification(Notification notification, int demande) {
  Request request = null;
  try {
   HashMap<String, Object> parameters = new HashMap<String, Object>();
   parameters.put("lang", LanguageUtil.getLanguage());
   // Any null on this path, such as missing zones on the notification, is caught and the method
   // returns null.
   parameters.put("num_entite", notification.getZonesCotieres().getId());
   parameters.put("type_entite", 15); // Avis de zone cotiere
   parameters.put("seuil", notification.getTriggerLevel());
   parameters.put("envoi_mail", notification.getEmailState());
   parameters.put("envoi_push", notification.getRemoteNotificationState());
   SharedPreferences sp = getSharedPreferences();
   parameters.put("email", sp.getString(mApplicationContext.getString(R.string.prefsLCMMEmail), ""));
   parameters.put("udid", sp.getString(mApplicationContext.getString(R.string.prefsLCMMUDID), ""));
   parameters.put("token", sp.getString(mApplicationContext.getString(R.string.prefsLCMMTokenNotification), ""));
   parameters.put("demande", demande);
   request = RequestManager.getInstance().createRequest("notification_alerte", parameters);
  } catch (NullPointerException npe) {
  }
  return request;
 }

 /**
  * We call the web service to know if the application is up to date.
  *
  * @param preferences
  * @param language
  * @return
  */
 public Request getWSChangeVersion(SharedPreferences preferences, String language) {
  //We create new request only if no new version has been found
  if (!preferences.getBoolean("newVersionAvailable", false)) {
   //We retrieve the version name
   String versionName = null;
   try {
    // Without a version name, no change-version request is built.
    versionName = mApplicationContext.getPackageManager().getPackageInfo(mApplicationContext.getPackageName(), 0).versionName;
   } catch (PackageManager.NameNotFoundException e) {
    Log.w(TAG, e);
   }
   //if name is found
   if (versionName != null) {
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("lang", language);
    parameters.put("v", versionName);
    if (!isTheSameRequestRunning(mRequestChangeVersion, parameters)) {
     mRequestChangeVersion = RequestManager.getInstance().createRequest("change_version_application", parameters);
     WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestChangeVersion);
     return mRequestChangeVersion;
    }
   }
  }
  return null;
 }

 /**
  * Obtain the Change version Request that has been done
  *
  * @return the request
  */
 public Request getRequestChangeVersionRunning() {
  return mRequestChangeVersion;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestChangeVersionRunning() {
  return isRequestRunning(mRequestChangeVersion);
 }

 /**
  * Allow us to store new version data if they are needed
  *
  * @param availability   New version availability
  * @param description    The new version description
  * @param newVersionPath The new version link to download
  */
 private void saveNewVersionDataInPreference(boolean availability, String newVersionPath, String description) {
  //We get the preferences
  SharedPreferences pref = getSharedPreferences();
  //Then we store the information
  Editor editor = pref.edit();
  editor.putBoolean("newVersionAvailable", availability);
  editor.putString("newVersionDescription", description);
  editor.putString("newVersionUrl", newVersionPath);
  editor.commit();
 }

 /**
  * This request will call all the observations entity
  */
 public void callWSObservation(String id) {
  if (id != null) {
   HashMap<String, Object> parameters = new HashMap<String, Object>();
   parameters.put("lang", LanguageUtil.getLanguage());
   parameters.put("num_entite", id);
   parameters.put("type_entite", 40);
   if (!isTheSameRequestRunning(mRequestObservation, parameters)) {
    // Only one observation request runs at a time. A request with different parameters replaces
    // the running one, so listeners get only the latest result.
    if (mRequestObservation != null) {
     RequestManager.getInstance().cancelRequest(mRequestObservation, true);
    }
    mRequestObservation = RequestManager.getInstance().createRequest("observations", parameters);
    WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestObservation);
   }
  }
 }

 /**
  * Obtain the Observation Request that has been done
  *
  * @return the request
  */
 public Request getRequestObservationRunning() {
  return mRequestObservation;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestObservationRunning() {
  return isRequestRunning(mRequestObservation);
 }


 /**
  * This request will call all the previsions entity
  */
 public void callWSPrevision(String id, int typeEntity) {
  if (id != null) {
   HashMap<String, Object> parameters = new HashMap<String, Object>();
   parameters.put("lang", LanguageUtil.getLanguage());
   parameters.put("num_entite", id);
   parameters.put("type_entite", typeEntity);
   if (!isTheSameRequestRunning(mRequestPrevisions, parameters)) {
    if (mRequestPrevisions != null) {
     RequestManager.getInstance().cancelRequest(mRequestPrevisions, true);
    }
    mRequestPrevisions = RequestManager.getInstance().createRequest("previsions", parameters);
    WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestPrevisions);
   }
  }
 }

 /**
  * Obtain the Prevision Request that has been done
  *
  * @return the request
  */
 public Request getRequestPrevisionRunning() {
  return mRequestPrevisions;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestPrevisionRunning() {
  return isRequestRunning(mRequestPrevisions);
 }

 /**
  * This request will call all pub entity
  */
 public void callWSPub(int typeEntity, int numPage, String numEntity, boolean isFirstTime) {
  SharedPreferences sp = getSharedPreferences();
  // A launch count that was never stored is sent as 0.
  long nbLaunch = sp.getLong("numberOfLaunch", 0);
  String versionName = null;
  try {
   versionName = mApplicationContext.getPackageManager().getPackageInfo(mApplicationContext.getPackageName(), 0).versionName;
  } catch (PackageManager.NameNotFoundException e) {
   Log.w(TAG, e);
  }
  // Later pages always go out. The first page goes out on the first time or when 20 minutes have
  // passed since the last first-page reception.
  if (isFirstTime || numPage != 0 || isWSExpired(sp, R.string.prefWSLastCallPubAfterSplashScreen, (long) (DEFAULT_INTERVAL_TIME_AD_SCREEN))) {
   final HashMap<String, Object> parameters = new HashMap<String, Object>();
   parameters.put("appv", versionName);
   parameters.put("lang", LanguageUtil.getLanguage());
   parameters.put("num_page", numPage);
   parameters.put("lancements", nbLaunch);
   if (typeEntity > 0) {
    parameters.put("type_entite", typeEntity);
   }
   if (numEntity != null && !"".equalsIgnoreCase(numEntity)) {
    parameters.put("num_entite", numEntity);
   }
   if (!isTheSameRequestRunning(mRequestPub, parameters)) {
    if (mRequestPub != null) {
     RequestManager.getInstance().cancelRequest(mRequestPub, true);
    }
    mRequestPub = RequestManager.getInstance().createRequest("pub", parameters);
    WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestPub);
   }
  }
 }

 /**
  * Obtain the Pub Request that has been done
  *
  * @return the request
  */
 public Request getRequestPubRunning() {
  return mRequestPub;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestPubRunning() {
  return isRequestRunning(mRequestPub);
 }

 /**
  * This request will call all the search entity
  */
 public void callWSSearch(String name, int typeEntity) {
  callWSSearch(name, 0, 0, typeEntity);
 }

 /**
  * This request will call all the search entity
  */
 public void callWSSearch(double latitude, double longitude, int typeEntity) {
  callWSSearch(null, latitude, longitude, typeEntity);
 }

 /**
  * This request will call all the search entity
  */
 public void callWSSearch(String name, double latitude, double longitude, int typeEntity) {
  HashMap<String, Object> parameters = new HashMap<String, Object>();
  parameters.put("lang", LanguageUtil.getLanguage());
  // A 0 latitude or longitude counts as "no position", so both must be non-zero to be sent. The
  // name-only overload relies on this by passing 0, 0.
  if (latitude != 0 && longitude != 0) {
   parameters.put("lat", latitude);
   parameters.put("lon", longitude);
  }
  if (name != null) {
   parameters.put("rech", name);
  }
  if (typeEntity != 0) {
   parameters.put("type_entite", typeEntity);
  }
  if (!isTheSameRequestRunning(mRequestSearch, parameters)) {
   if (mRequestSearch != null) {
    RequestManager.getInstance().cancelRequest(mRequestSearch, true);
   }
   mRequestSearch = RequestManager.getInstance().createRequest("recherche_entite", parameters);
   WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestSearch);
  }
 }

 /**
  * Obtain the Search Request that has been done
  *
  * @return the request
  */
 public Request getRequestSearchRunning() {
  return mRequestSearch;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestSearchRunning() {
  return isRequestRunning(mRequestSearch);
 }

 /**
  * This request will call all the avis_zone_cotiere
  */
 public void callWSAvisZoneCotiere(String zcId) {
  if (zcId != null) {
   // The key is built from the same format string as in onCompleted, so each zone keeps its own 15
   // minute timer.
   if (isWSExpired(mApplicationContext.getString(R.string.prefWSLastCallAvisZoneCotiereId, zcId))) {
    HashMap<String, Object> parameters = new HashMap<String, Object>();
    parameters.put("lang", LanguageUtil.getLanguage());
    parameters.put("num_entite", zcId);
    parameters.put("type_entite", 15);
    if (!isTheSameRequestRunning(mRequestAvisZoneCotieres, parameters)) {
     mRequestAvisZoneCotieres = RequestManager.getInstance().createRequest("avis_zone_cotiere", parameters);
     WSCallerHelper.getInstance().addRequestToExecuteQueue(mRequestAvisZoneCotieres);
    }
   }
  }
 }

 /**
  * Obtain the Avis zone cotiere  Request that has been done
  *
  * @return the request
  */
 public Request getRequestAvisZoneCotiereRunning() {
  return mRequestAvisZoneCotieres;
 }

 /**
  * Check if the request is running
  *
  * @return boolean to know if a request is running or not
  */
 public boolean isRequestAvisZoneCotiereRunning() {
  return isRequestRunning(mRequestAvisZoneCotieres);
 }

 /**
  * Listener interface for retrieve a callback on the WSCallerHelper
  */
 public interface WSCallerHelperListener {

  /**
   * When a request is finish
   *
   * @param request
   * @param result
   */
  void onFinish(Request request, Object result);

  /**
   * When all request is finish
   */
  void onFinishAllRequest();
 }

 /**
  * Request result contains the request and the result of the request. To avoid to mix/modify some informations to callback listeners
  */
 private static class RequestResult {

  /**
   * Bundles the request with its result so both travel together from doInBackground to
   * onPostExecute.
   */
  private Request mRequest;
  private Object mResult;

  public RequestResult(Request request, Object result) {
   mRequest = request;
   mResult = result;
  }

  /**
   * @return the request
   */
  public Request getRequest() {
   return mRequest;
  }

  /**
   * @return the result
   */
  public Object getResult() {
   return mResult;
  }
 }

 /**
  * doInBackground runs off the main thread, and onPostExecute runs on it, so listeners are called
  * on the main thread. Exactly one RequestResult must be passed to each task.
  */
 private class RequestCompletedTask extends AsyncTask<RequestResult, Integer, RequestResult> {

  @Override
  protected RequestResult doInBackground(RequestResult... params) {
   //Handle only one request in the Task at once
   if (params.length != 1) {
    throw new RuntimeException("You can handle only one request by task");
   }
   return params[0];
  }

  @Override
  protected void onPostExecute(RequestResult result) {
   handleRequestFinish(result.getRequest(), result.getResult());
  }
 }

 private class RequestObservationCompletedTask extends RequestCompletedTask {

  @Override
  protected RequestResult doInBackground(RequestResult... params) {
   RequestResult requestResult = super.doInBackground(params);
   Request request = requestResult.getRequest();
   Object result = requestResult.getResult();
   if (result instanceof ObservationsEnvelope) {
    // These casts match the types put in by callWSObservation: a String id and an Integer type. A
    // result that is not an envelope, such as an error, is forwarded without being saved.
    String numEntite = (String) request.getParameters().get("num_entite");
    int typeEntite = (Integer) request.getParameters().get("type_entite");
    ((ObservationsEnvelope) result).save(numEntite, typeEntite);
   }
   return requestResult;
  }
 }
 private class RequestAvisZoneCotiereCompletedTask extends RequestCompletedTask {

  @Override
  protected RequestResult doInBackground(RequestResult... params) {
   RequestResult requestResult = super.doInBackground(params);
   Request request = requestResult.getRequest();
   Object result = requestResult.getResult();
   if (result instanceof AvisZoneCotiereEnvelope) {
    // callWSAvisZoneCotiere puts num_entite as a String and type_entite as an Integer, matching
    // these casts.
    String numEntite = (String) request.getParameters().get("num_entite");
    int typeEntite = (Integer) request.getParameters().get("type_entite");
    ((AvisZoneCotiereEnvelope) result).save(numEntite, typeEntite);
   }
   return requestResult;
  }
 }
 private class RequestPrevisionCompletedTask extends RequestCompletedTask {

  @Override
  protected RequestResult doInBackground(RequestResult... params) {
   RequestResult requestResult = super.doInBackground(params);
   Request request = requestResult.getRequest();
   Object result = requestResult.getResult();
   if (result instanceof PrevisionsEnvelope) {
    // callWSPrevision puts num_entite as a String and type_entite as an Integer, matching these
    // casts.
    String numEntite = (String) request.getParameters().get("num_entite");
    int typeEntite = (Integer) request.getParameters().get("type_entite");
    ((PrevisionsEnvelope) result).save(numEntite, typeEntite);
   }
   return requestResult;
  }
 }
}
