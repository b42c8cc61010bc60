/*
 * Keeps the app's key-value settings in one private SharedPreferences file named by
 * METEO_MARINE_PREFERENCE, behind a lazily created singleton. getInstance binds the file to the
 * application context on first use. Callers then read and write either through generic typed
 * methods that take any key, or through named accessors tied to the private keys below. The
 * generic setters and clear methods share one long-lived Editor and commit() synchronously, while
 * the named setters open a fresh Editor and apply() asynchronously. Every accessor assumes
 * setContext has already run, since sharedPref and prefEditor stay null until then.
 */
package com.zenvitix.marine.androidapp.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

@Deprecated
public class AppPreferences {

    private static final String TAG = AppPreferences.class.getName();

    /**
     * Only the named flag accessors in this class use these keys, though the generic methods reach
     * the same entries if given the same string.
     */
    private static final String PREF_ADVERTISINGMANAGER_TEST_MODE_FLAG = "pref_advertisingmanager_test_mode_flag";
    private static final String PREF_ADVERTISINGMANAGER_TEST_FLAG = "pref_advertisingmanager_test_flag";
    private static final String PREF_FLAVOR_FLAG = "pref_flavor_flag";
    private static final String PREF_CACHE_FLAG = "pref_cache_flag";
    private static final String PREF_HTTPS_FLAG = "pref_https_flag";
    private static final String PREF_AD_CONSENT_FLAG = "key:ad_consent_flag";
    private static final String PREF_ADS_TEST_FLAG = "pref_ads_test_flag";
    private static final String PREF_VIP_TEST_FLAG = "pref_vip_test_flag";
    private static final String PREF_COUNT_LAUNCH_APP = "key:count_launch_app";
    private static final String PREF_USER_SUBSCRIPTIONS = "key:user_subscriptions";

    /**
     * Public keys for the generic key-based methods; clearCurrentOffset removes
     * BULLETIN_CURRENT_OFFSET, and METEO_MARINE_PREFERENCE is the file name, not a key.
     */
    public static final String BULLETIN_CURRENT_OFFSET = "bulletin_current_offset";
    public static final String BULLETIN_STATE = "bulletin_state";
    public static final String BULLETIN_BADGE_CHECK = "bulletinBadgeCheck";
    public static final String ADVERTISING_ID = "advertising_id";
    public static final String METEO_MARINE_PREFERENCE = "MeteoMarinePreference";

    /**
     * Both stay null until setContext. prefEditor is reused, so any put made through it, including
     * through getEditor, stays pending until the next commit on it.
     */
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor prefEditor;
    private static AppPreferences instance;

    private AppPreferences() {
    }

    /**
     * The first call creates the instance and binds it to MeteoMarineApplication.getInstance();
     * later calls return that same instance, so the file is opened once.
     */
    public static AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
            instance.setContext(MeteoMarineApplication.getInstance());
        }
        return instance;
    }

    /**
     * Opens the file in MODE_PRIVATE only while sharedPref is null; a second call, with any
     * context, returns early and keeps the first binding.
     */
    public void setContext(Context context) {
        if (sharedPref != null) {
            return;
        }
        sharedPref = context.getSharedPreferences(METEO_MARINE_PREFERENCE, Context.MODE_PRIVATE);
        prefEditor = sharedPref.edit();
    }

    /**
     * Writes through the shared editor, and commit() blocks until the value is on disk; any other
     * change pending on that editor is written with it.
     */
    public void setIntSharedPreferences(String key, int value) {
        prefEditor.putInt(key, value);
        prefEditor.commit();
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public int getIntSharedPreferences(String key, int defaultValue) {
        return sharedPref.getInt(key, defaultValue);
    }

    public void setStringSharedPreferences(String key, String value) {
        prefEditor.putString(key, value);
        prefEditor.commit();
    }

    /**
     * Returns an empty string when the key is absent, whereas getFlavorFlag and getAdsTestFlag
     * return null.
     */
    public String getStringSharedPreferences(String key) {
        return sharedPref.getString(key, "");
    }

    public void setBooleanSharedpreferences(String key, boolean value) {
        prefEditor.putBoolean(key, value);
        prefEditor.commit();
    }

    public boolean getBooleanSharedPreferences(String key, boolean defaultValue) {
        return sharedPref.getBoolean(key, defaultValue);
    }

    public void setLongSharedPreferences(String key, long value) {
        prefEditor.putLong(key, value);
        prefEditor.commit();
    }

    /**
     * Returns 0 when the key is absent.
     */
    public long getLongSharedPreferences(String key) {
        return sharedPref.getLong(key, 0);
    }

    /**
     * Removes every key in the file, flags and subscriptions included. It does nothing before
     * setContext, and any exception is logged rather than thrown.
     */
    public void clearPreferences() {
        try {
            if (prefEditor != null) {
                prefEditor.clear().commit();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Drops only BULLETIN_CURRENT_OFFSET and commits at once; errors are logged, as in
     * clearPreferences.
     */
    public void clearCurrentOffset() {
        try {
            if (prefEditor != null) {
                prefEditor.remove(BULLETIN_CURRENT_OFFSET);
                prefEditor.commit();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Forgets the report form's cached weather referential ("reportWindDirection"), so the form asks the web
     * service again on its next visit.
     */
    public void clearWindDirectionDetails() {
        try {
            if (prefEditor != null) {
                prefEditor.remove("reportWindDirection");
                prefEditor.commit();
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Null when never set.
     */
    public String getFlavorFlag() {
        return sharedPref.getString(PREF_FLAVOR_FLAG, null);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background; the fresh
     * editor leaves prefEditor's pending changes untouched.
     */
    public void setFlavorFlag(String value) {
        sharedPref.edit().putString(PREF_FLAVOR_FLAG, value).apply();
    }

    public boolean getCacheFlag() {
        return sharedPref.getBoolean(PREF_CACHE_FLAG, false);
    }

    public void setCacheFlag(boolean value) {
        sharedPref.edit().putBoolean(PREF_CACHE_FLAG, value).apply();
    }

    public boolean getHttpsFlag() {
        return sharedPref.getBoolean(PREF_HTTPS_FLAG, false);
    }

    public void setHttpsFlag(boolean value) {
        sharedPref.edit().putBoolean(PREF_HTTPS_FLAG, value).apply();
    }

    public boolean getAdvertisingManagerTestModeFlag() {
        return sharedPref.getBoolean(PREF_ADVERTISINGMANAGER_TEST_MODE_FLAG, false);
    }

    public void setAdvertisingManagerTestModeFlag(boolean value) {
        sharedPref.edit().putBoolean(PREF_ADVERTISINGMANAGER_TEST_MODE_FLAG, value).apply();
    }

    public void setAdvertisingManagerTestFlag(boolean value) {
        sharedPref.edit().putBoolean(PREF_ADVERTISINGMANAGER_TEST_FLAG, value).apply();
    }

    public boolean getAdvertisingManagerTestFlag(Context context) {
        return sharedPref.getBoolean(PREF_ADVERTISINGMANAGER_TEST_FLAG, false);
    }

    /**
     * True only for a stored 1; an unset flag reads -1, so consent counts as off until it is set.
     */
    public boolean isAdConsentActivated(Context context) {
        return this.getAdConsentFlag() == 1;
    }

    /**
     * The Integer is unboxed for putInt, so value must not be null.
     */
    public void setAdConsentFlag(Context context, Integer value) {
        sharedPref.edit().putInt(PREF_AD_CONSENT_FLAG, value).apply();
    }

    public Integer getAdConsentFlag() {
        return sharedPref.getInt(PREF_AD_CONSENT_FLAG, -1);
    }

    public String getAdsTestFlag() {
        return sharedPref.getString(PREF_ADS_TEST_FLAG, null);
    }

    public void setAdsTestFlag(String value) {
        sharedPref.edit().putString(PREF_ADS_TEST_FLAG, value).apply();
    }

    public boolean getVipTestFlag() {
        return sharedPref.getBoolean(PREF_VIP_TEST_FLAG, false);
    }

    public void setVipTestFlag(boolean value) {
        sharedPref.edit().putBoolean(PREF_VIP_TEST_FLAG, value).apply();
    }

    /**
     * Reads 0 until setCountLaunchApp stores a value.
     */
    public int getCountLaunchApp(Context context) {
        return sharedPref.getInt(PREF_COUNT_LAUNCH_APP, 0);
    }

    public void setCountLaunchApp(Context context, int value) {
        sharedPref.edit().putInt(PREF_COUNT_LAUNCH_APP, value).apply();
    }

    /**
     * The logged user's active subscriptions, kept as a JSON array; null removes them.
     */
    public void setUserSubscriptions(java.util.List<com.zenvitix.marine.core.model.wsresults.Subscription> subscriptions) {
        // Gson writes an empty list as [], which is stored, not removed.
        sharedPref.edit().putString(PREF_USER_SUBSCRIPTIONS, subscriptions == null ? null : new com.google.gson.Gson().toJson(subscriptions)).apply();
    }

    /**
     * Returns the underlying preferences, which are null until setContext.
     */
    public SharedPreferences get() {
        return sharedPref;
    }

    /**
     * Returns the shared editor; puts made on it are saved by the next commit from any generic
     * setter or clear method.
     */
    public SharedPreferences.Editor getEditor() {
        return prefEditor;
    }
}
