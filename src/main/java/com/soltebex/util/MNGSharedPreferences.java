/*
 * Wraps one private SharedPreferences file that holds SDK settings, consent and user flags, queued
 * tracking events and requests with their send intervals, and per-placement capping values. Every
 * instance opens the file by the same name, so instances created at different times or from
 * different contexts read and write the same data. String values are written through a_2.p, and
 * booleans and longs through an editor with apply(). The two user-flag setters instead use
 * commit() and return whether the write succeeded. Capping keys are built by appending the
 * placement name to a fixed prefix.
 */
package com.soltebex.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.play_billing.a_2;

public class MNGSharedPreferences implements EventSwitchMap {

    public static final String TAG = MNGSharedPreferences.class.getSimpleName();
    private SharedPreferences mSharedPreferences;
    /**
     * Every instance opens this file name, so changing it leaves all previously stored values
     * behind in the old file.
     */
    public static final String MNG_FILE_NAME_FLAG = "mng_ads_file";
    public static final String MNG_GDPR_UID_FLAG = "BlueStackConsent_UserId_Flag";


    private final String MNG_Dispatcher_FLAG = "mng_dispatcher";
    private final String MNG_Expires_Date_FLAG = "mng_expire_date";
    private final String MNG_APP_ID_FLAG = "mng_app_id";
    private final String MNG_TRACKING_REQUESTS_FLAG = "mng_tracking_requests";
    private final String MNG_TRACKING_EVENTS_FLAG = "mng_tracking_events";
    private final String MNG_EVENT_INTERVAL_FLAG = "mng_event_interval";
    private final String MNG_REQUEST_INTERVAL_FLAG = "mng_request_interval";
    private final String MNG_DEBUG_MODE_FLAG = "mng_debug_mode";
    /**
     * These two are prefixes, not full keys. The placement name is appended with no separator, so
     * placement "home" is stored under this prefix immediately followed by "home".
     */
    private final String MNG_CURRENT_CAPPING_KEY = "madvertise_current_capping";
    private final String MNG_CURRENT_CAPPING_LAST_KEY = "madvertise_current_capping_last";
    private final String MNG_IN_ALL_FLAG = "mng_in_all_flag";
    private final String MNG_SDK_VERSION = "mng_sdk_version";
    private final String IS_USER_OPT_OUT = "is_user_opt_out";
    private final String IS_AGE_RESTRICTED_USER = "is_age_restricted_user";


    public MNGSharedPreferences(Context context) {
        mSharedPreferences = context.getSharedPreferences(MNG_FILE_NAME_FLAG, Context.MODE_PRIVATE);
    }

    public static MNGSharedPreferences newInstance(Context context) {
        return new MNGSharedPreferences(context);
    }

    /**
     * Removes every key in the file, including the tracking queues, intervals and flags. apply()
     * returns before the change reaches disk.
     */
    public void clearAll() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public String getAppId() {
        return mSharedPreferences.getString(MNG_APP_ID_FLAG, null);
    }

    @Override
    public String getCurrentCapping(String placement) {
        // A null placement makes concat throw NullPointerException.
        String key = MNG_CURRENT_CAPPING_KEY.concat(placement);
        return mSharedPreferences.getString(key, null);
    }

    @Override
    public String getCurrentCappingLast(String placement) {
        String key = MNG_CURRENT_CAPPING_LAST_KEY.concat(placement);
        MNGDebugLog.d(MNGSharedPreferences.TAG, "getCurrentCapping - " + key);
        return mSharedPreferences.getString(key, null);
    }

    public boolean getDebugMode() {
        return mSharedPreferences.getBoolean(MNG_DEBUG_MODE_FLAG, false);
    }

    public String getDispatcher() {
        return mSharedPreferences.getString(MNG_Dispatcher_FLAG, null);
    }

    public String getExpiresDate() {
        return mSharedPreferences.getString(MNG_Expires_Date_FLAG, null);
    }

    public String getGDPRUid() {
        return mSharedPreferences.getString(MNG_GDPR_UID_FLAG, null);
    }

    /**
     * Placement data uses the caller's key exactly as given, with no prefix, so it shares one key
     * space with every other entry in this file.
     */
    public String getPlacement(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public String getSDKVersion() {
        return mSharedPreferences.getString(MNG_SDK_VERSION, null);
    }

    /**
     * Defaults to an empty string rather than null. The tracking tasks test it with isEmpty() to
     * decide whether to start a new array or extend the stored one.
     */
    public String getTrackingEvents() {
        return mSharedPreferences.getString(MNG_TRACKING_EVENTS_FLAG, "");
    }

    /**
     * An unset interval reads as -1, which the tasks treat as send-at-once mode. 0 turns tracking
     * off.
     */
    public long getTrackingEventsInterval() {
        return mSharedPreferences.getLong(MNG_EVENT_INTERVAL_FLAG, -1);
    }

    public String getTrackingRequests() {
        return mSharedPreferences.getString(MNG_TRACKING_REQUESTS_FLAG, "");
    }

    public Long getTrackingRequestsInterval() {
        // Uses the same -1 default as the events interval.
        return mSharedPreferences.getLong(MNG_REQUEST_INTERVAL_FLAG, -1);
    }

    public boolean isAgeRestrictedUser() {
        return mSharedPreferences.getBoolean(IS_AGE_RESTRICTED_USER, false);
    }

    public boolean isInAll() {
        return mSharedPreferences.getBoolean(MNG_IN_ALL_FLAG, false);
    }

    public boolean isUserOptOut() {
        return mSharedPreferences.getBoolean(IS_USER_OPT_OUT, false);
    }

    /**
     * Removes only the exact key given. The capping entries for a placement live under prefixed
     * keys and remain.
     */
    public void removePlacement(String key) {
        mSharedPreferences.edit().remove(key).apply();
    }

    public void setAppId(String appId) {
        a_2.p(this.mSharedPreferences, MNG_APP_ID_FLAG, appId);
    }

    @Override
    public void setCurrentCapping(String placement, String capping) {
        String key = MNG_CURRENT_CAPPING_KEY.concat(placement);
        a_2.p(this.mSharedPreferences, key, capping);
    }

    @Override
    public void setCurrentCappingLast(String placement, String cappingLast) {
        String key = MNG_CURRENT_CAPPING_LAST_KEY.concat(placement);
        a_2.p(this.mSharedPreferences, key, cappingLast);
    }

    public void setDebugMode(boolean isActive) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(MNG_DEBUG_MODE_FLAG, isActive);
        editor.apply();
    }

    public void setDispatcher(String dispatcher) {
        a_2.p(this.mSharedPreferences, MNG_Dispatcher_FLAG, dispatcher);
    }

    public void setExpiresDate(String expires_date) {
        a_2.p(this.mSharedPreferences, MNG_Expires_Date_FLAG, expires_date);
    }

    public void setGDPRUid(String guid) {
        a_2.p(this.mSharedPreferences, MNG_GDPR_UID_FLAG, guid);
    }

    public void setInAll(boolean active) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(MNG_IN_ALL_FLAG, active);
        editor.apply();
    }

    /**
     * commit() writes synchronously and returns false if the write failed, so the caller learns
     * whether the flag was saved.
     */
    public boolean setIsAgeRestrictedUser(boolean isAateRestrictedUser) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_AGE_RESTRICTED_USER, isAateRestrictedUser);
        return editor.commit();
    }

    public boolean setIsUserOptOut(boolean isUserOptOut) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_USER_OPT_OUT, isUserOptOut);
        return editor.commit();
    }

    public void setPlacement(String key, String placementInfo) {
        a_2.p(this.mSharedPreferences, key, placementInfo);
    }

    public void setSDKVersion(String version) {
        a_2.p(this.mSharedPreferences, MNG_SDK_VERSION, version);
    }

    /**
     * The whole events array is stored as one JSON string and replaced on each write, never
     * merged.
     */
    public void setTrackingEvents(String jsonEvent) {
        com.google.android.gms.internal.play_billing.a_2.p(this.mSharedPreferences, MNG_TRACKING_EVENTS_FLAG, jsonEvent);
    }

    /**
     * apply() updates the in-memory copy at once, so a task that reads the interval right after
     * this call sees the new value before the disk write finishes.
     */
    public void setTrackingEventsInterval(long eventsInterval) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(MNG_EVENT_INTERVAL_FLAG, eventsInterval);
        editor.apply();
    }

    public void setTrackingRequests(String jsonRequests) {
        com.google.android.gms.internal.play_billing.a_2.p(this.mSharedPreferences, MNG_TRACKING_REQUESTS_FLAG, jsonRequests);
    }

    public void setTrackingRequestsInterval(long requestInterval) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putLong(MNG_REQUEST_INTERVAL_FLAG, requestInterval);
        editor.apply();
    }
}
