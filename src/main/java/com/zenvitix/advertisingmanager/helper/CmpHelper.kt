/*
 * Stores consent-related boolean flags in the app's default SharedPreferences and reads them back,
 * with every flag defaulting to false when it has never been written. All public accessors route
 * through getFlag and setFlag, which both reopen the default preferences from the given Context,
 * so a set followed by an is-call on the same key sees the new value. Several readers also pass
 * the value to LogEventHelper.debug, which prints only when debug logging was enabled.
 * SharedPreferencesHelper uses the same default preferences file, so keys here must stay distinct
 * from its keys.
 */
package com.zenvitix.advertisingmanager.helper

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class CmpHelper {

    companion object {

        /**
         * Preference keys; renaming one makes previously stored values unreadable, because reads
         * then fall back to false.
         */
        private const val PREF_CONSENT_GIVEN = "key:consent_given"
        private const val PREF_MADVERTISE_ACTIVE = "key:madvertise_active"
        private const val PREF_CMP_GEOLOCATION_ALLOWED_FLAG = "key:cmp_geolocation_allowed_flag"
        private const val PREF_CMP_ALL_PURPOSES_ALLOWED_FLAG = "key:cmp_all_purposes_allowed_flag"
        private const val PREF_VALUABLE_ADS_ALLOWED_FLAG = "key:valuable_ads_allowed_flag"
        private const val PREF_ALL_ALLOWED_FLAG = "key:all_allowed_flag"
        private const val PREF_ALL_REFUSED_FLAG = "key:all_refused_flag"
        private const val PREF_CMP_UPDATED = "key:cmp_updated"

        /**
         * Reads the same key as setConsentGiven directly rather than through getFlag, with the
         * same false default.
         */
        fun getConsentGiven(context: Context): Boolean {
            return getSharedPreferences(context).getBoolean(PREF_CONSENT_GIVEN, false)
        }

        @JvmStatic
        fun isAllAllowed(context: Context): Boolean {
            val value = getFlag(context, PREF_ALL_ALLOWED_FLAG)
            LogEventHelper.debug(
                "AdvertisingManager -  Cmp AllAllowed",
                " AllAllowed :$value"
            )
            return value
        }

        @JvmStatic
        fun isAllRefused(context: Context): Boolean {
            val value = getFlag(context, PREF_ALL_REFUSED_FLAG)
            LogEventHelper.debug(
                "AdvertisingManager -  Cmp AllRefused",
                " AllRefused :$value"
            )
            return value
        }

        /**
         * Returns false until setCMPUpdated(context, true) has been called at least once; a later
         * call with false resets it.
         */
        fun isCMPUpdated(context: Context): Boolean {
            val value = getFlag(context, PREF_CMP_UPDATED)
            LogEventHelper.debug(
                "AdvertisingManager -  Cmp isCMPUpdated",
                " CmpUpdated :$value"
            )
            return value

        }

        @JvmStatic
        fun isGeolocationAllowed(context: Context): Boolean {
            return getFlag(context, PREF_CMP_GEOLOCATION_ALLOWED_FLAG)
        }


        fun isMadvertiseActivated(context: Context): Boolean {
            val value =  getFlag(context, PREF_MADVERTISE_ACTIVE)
            LogEventHelper.debug(
                "AdvertisingManager -  Cmp isMadvertiseActivated",
                " MadvertiseActive :$value"
            )
            return value
        }

        @JvmStatic
        fun isValuableAdsAllowed(context: Context): Boolean {
            val value = getFlag(context, PREF_VALUABLE_ADS_ALLOWED_FLAG)
            LogEventHelper.debug(
                "AdvertisingManager -  Cmp isValuableAdsAllowed",
                " ValuableAdsAllowed :$value"
            )
            return value
        }

        @JvmStatic
        fun setAllAllowed(context: Context, value: Boolean) {
            setFlag(context, PREF_ALL_ALLOWED_FLAG, value)
        }

        @JvmStatic
        fun setAllRefused(context: Context, value: Boolean) {
            return setFlag(context, PREF_ALL_REFUSED_FLAG, value)
        }

        fun setCMPUpdated(context: Context, value: Boolean) {
            return setFlag(context, PREF_CMP_UPDATED, value)
        }

        @JvmStatic
        fun setCmpGeolocationAllowed(context: Context, value: Boolean) {
            return setFlag(context, PREF_CMP_GEOLOCATION_ALLOWED_FLAG, value)
        }

        fun setConsentGiven(context: Context, given: Boolean) {
            setFlag(context, PREF_CONSENT_GIVEN, given)
        }

        fun setMadvertiseActive(context: Context, value: Boolean) {
            return setFlag(context, PREF_MADVERTISE_ACTIVE, value)
        }

        @JvmStatic
        fun setValuableAdsAllowed(context: Context, value: Boolean) {
            return setFlag(context, PREF_VALUABLE_ADS_ALLOWED_FLAG, value)
        }

        /**
         * Each call asks PreferenceManager for the default preferences; nothing is cached in this
         * class.
         */
        private fun getSharedPreferences(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        /**
         * A missing key yields false, so a flag that was never written reads the same as an
         * explicit false.
         */
        private fun getFlag(context: Context, key: String): Boolean {
            return getSharedPreferences(context).getBoolean(key, false)
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background,
         * so reads in the same process see the value immediately, but a process crash right after
         * may lose it.
         */
        private fun setFlag(context: Context, key: String, value: Boolean) {
            getSharedPreferences(context).edit().run {
                putBoolean(key, value)
                apply()
            }
        }
    }
}
