/*
 * Stores and reads consent-related flags in the app's default SharedPreferences through static
 * helpers, so every caller with a Context sees the same values. Each read falls back to a fixed
 * default when a key is absent, and each write is committed synchronously. It also exposes the IAB
 * TCF consent strings kept in the same preferences.
 */
package com.zenvitix.marine.androidapp.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * Classe qui permet de rentre persistentes les valeurs d'acceptation des pubs
 * que nous envoient la pop de Consent Management Platform.
 */
public class CmpHelper {
    public static final String PREF_GOOGLE_CMP_FLAG = "key:google_cmp_flag";
    public static final String PREF_GOOGLE_NPA_ALLOWED_FLAG = "key:google_npa_allowed_flag";
    public static final String PREF_CMP_GEOLOCATION_ALLOWED_FLAG = "key:cmp_geolocation_allowed_flag";
    public static int DESACTIVE_GOOGLE_CMP = 0;

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing key reads as false, so an unset consent flag behaves as not allowed.
     */
    public static boolean getBoolean(Context context, String key) {
        return getSharedPreferences(context).getBoolean(key, false);
    }

    /**
     * Returns -1 for a missing key, letting callers tell an unset value from a stored 0.
     */
    public static int getInt(Context context, String key) {
        return getSharedPreferences(context).getInt(key, -1);
    }


    public static String getString(Context context, String key) {
        // Returns an empty string when the key is absent.
        return getSharedPreferences(context).getString(key, "");
    }


    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        // commit writes synchronously and blocks the calling thread until done, returning whether
        // the write succeeded.
        editor.commit();
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static String getConsentString(Context context) {
        // Reads the TC string under its standard IAB TCF key; empty when no consent has been
        // stored.
        return getString(context, "IABTCF_TCString");
    }

    public static String getPurposeConsents(Context context) {
        return getString(context, "IABTCF_PurposeConsents");
    }

    /**
     * @param context Context
     * @param b boolean
     */
    public static void setCmpGeolocationAllowed(Context context, boolean b){
        saveBoolean(context, PREF_CMP_GEOLOCATION_ALLOWED_FLAG, b);
    }
    public static boolean getCmpGeolocationAllowed(Context context){
        return getBoolean(context, PREF_CMP_GEOLOCATION_ALLOWED_FLAG);
    }
    public static boolean isGeolocationAllowed(Context context) {
        // Same stored flag as getCmpGeolocationAllowed, with the same false default.
        Boolean b = getBoolean(context, PREF_CMP_GEOLOCATION_ALLOWED_FLAG);
        return b;
    }

    //Indique si GoogleCMP est autorisé à afficher une popup
    public static void setGoogleNpaAllowed(Context context, boolean b){
        saveBoolean(context, PREF_GOOGLE_NPA_ALLOWED_FLAG, b);
    }
    public static boolean getGoogleNpaAllowed(Context context){
        return getBoolean(context, PREF_GOOGLE_NPA_ALLOWED_FLAG);
    }
    public static boolean isGoogleCmpAllowed(Context context) {
        // Reads the same NPA flag that setGoogleNpaAllowed writes, defaulting to false, and logs
        // it at debug level.
        Boolean b =  getBoolean(context, PREF_GOOGLE_NPA_ALLOWED_FLAG);
        Log.d("Cmp isGoogleCmpAllowed", " GoogleNpaAllowed :" + b);
        return b;
    }

}
