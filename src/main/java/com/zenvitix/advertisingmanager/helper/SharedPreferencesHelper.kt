/*
 * Persists a single advertising id string in the app's default SharedPreferences, the same file
 * CmpHelper uses, and returns null when it has never been saved. Writes go through the androidx
 * edit extension, which applies the change asynchronously by default.
 */
package com.zenvitix.advertisingmanager.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager

class SharedPreferencesHelper {

    companion object {

        private const val SHARED_PREFS = "ADVERTISING_SHARED_PREFS"

        private const val PREF_ADVERTISING_ID_CLIENT = "key:advertising_id_client"


        private fun setString(context: Context, key: String, value: String) {
            getSharedPreferences(context)
                .edit { putString(key, value) }
        }

        /**
         * Returns null when the key is absent, and getAdvertisingIdClient passes that null
         * straight to callers.
         */
        private fun getString2(context: Context, key: String): String? {
            return getSharedPreferences(context).getString(key, null)
        }

        private fun getSharedPreferences(context: Context): SharedPreferences {

            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        @JvmStatic
        fun getAdvertisingIdClient(context: Context): String? {
            return getString2(context, PREF_ADVERTISING_ID_CLIENT)
        }

        fun saveAdvertisingIdClient(context: Context, advertisingIdClient: String) {
            setString(context, PREF_ADVERTISING_ID_CLIENT, advertisingIdClient)
        }
    }
}
