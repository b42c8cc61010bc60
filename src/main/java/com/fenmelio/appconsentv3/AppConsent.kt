package com.fenmelio.appconsentv3

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import androidx.preference.PreferenceManager
import com.fenmelio.appconsentv3.ui.listener.OnPresentNoticeListener
import com.fenmelio.appconsentv3.ui.ui.notice.NoticeActivity
import com.fenmelio.appconsentv3.ui.model.ACConfiguration
import com.fenmelio.appconsentv3.ui.model.ACConsentableType
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The user's consent for one app key, as the IAB TCF keys in the default shared preferences hold it
 * (IABTCF_PurposeConsents / IABTCF_VendorConsents: one '0'/'1' per id, id 1 first).
 *
 * checkForUpdate asks the consent server ([serverUrl]) for the notice's current version and compares it with the
 * version the stored consent was given for. tryToDisplayNotice opens the v3 notice screen (NoticeActivity), whose
 * answer saveChoice stores; noticeEnded then tells the listeners.
 */
class AppConsent internal constructor(
    context: Context,
    val appKey: String,
    val configuration: ACConfiguration,
    private val serverUrl: String
) {
    private val appContext: Context = context.applicationContext ?: context
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var onPresentNoticeListener: OnPresentNoticeListener? = null
    /** The listener set when each notice not yet answered was opened: the managers share this instance. */
    private val noticeListeners = LinkedHashSet<OnPresentNoticeListener>()

    fun setOnPresentNoticeListener(listener: OnPresentNoticeListener?) {
        onPresentNoticeListener = listener
    }

    /** Whether a consent is stored. */
    fun consentGiven(): Boolean = !preferences.getString(KEY_TC_STRING, null).isNullOrEmpty()

    /**
     * Shows the notice when forced or when no consent is stored; returns whether the notice had to be shown. The
     * notice screen's answer reaches the listener through noticeEnded.
     */
    fun tryToDisplayNotice(force: Boolean): Boolean {
        if (!force && consentGiven() && !preferences.getBoolean(KEY_UPDATE_NEEDED, false)) {
            return false
        }
        onPresentNoticeListener?.let { noticeListeners.add(it) }
        appContext.startActivity(NoticeActivity.getStartIntent(appContext))
        return true
    }

    /**
     * Stores the notice's answer: every purpose and every vendor allowed or refused, for the notice version the
     * server holds now.
     */
    fun saveChoice(allowed: Boolean) {
        val bit = if (allowed) "1" else "0"
        preferences.edit()
            .putString(KEY_TC_STRING, "$appKey:${System.currentTimeMillis()}:$allowed")
            .putString(KEY_PURPOSE_CONSENTS, bit.repeat(PURPOSE_COUNT))
            .putString(KEY_VENDOR_CONSENTS, bit.repeat(VENDOR_COUNT))
            .putBoolean(KEY_UPDATE_NEEDED, false)
            .apply()
        // The answer holds for the notice version shown; without the server it is asked again at the next check.
        executor.execute {
            runCatching { fetchNoticeVersion() }.onSuccess { preferences.edit().putLong(KEY_NOTICE_VERSION, it).apply() }
        }
    }

    /**
     * The notice screen closed: with an answer stored ([error] null), or without one. The listener set now hears it,
     * and so does each one that was set when a notice still open was opened.
     */
    fun noticeEnded(error: Throwable?) {
        val listeners = noticeListeners + listOfNotNull(onPresentNoticeListener)
        noticeListeners.clear()
        for (listener in listeners) if (error == null) listener.presentConsentGiven() else listener.presentConsentError(error)
    }

    fun consentableAllowed(id: Int, type: ACConsentableType): Boolean = when (type) {
        ACConsentableType.PURPOSE -> isSet(preferences.getString(KEY_PURPOSE_CONSENTS, null), id)
    }

    fun vendorAllowed(id: Int): Boolean = isSet(preferences.getString(KEY_VENDOR_CONSENTS, null), id)

    fun isUserAcceptAll(): Boolean = allEqual(preferences.getString(KEY_PURPOSE_CONSENTS, null), '1') &&
        allEqual(preferences.getString(KEY_VENDOR_CONSENTS, null), '1')

    /** Stacks group purposes: all of them are refused when every purpose is. */
    fun isAllStacksDisallowed(): Boolean = allEqual(preferences.getString(KEY_PURPOSE_CONSENTS, null), '0')

    fun isAllVendorsDisallowed(): Boolean = allEqual(preferences.getString(KEY_VENDOR_CONSENTS, null), '0')

    /**
     * Asks the consent server for the notice version of this app key; onResult gets whether it differs from the
     * version the stored consent was given for (always true without a stored consent). Network or server failures
     * go to onError. Both run on the main thread.
     */
    fun checkForUpdate(onResult: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        executor.execute {
            try {
                val version = fetchNoticeVersion()
                val updated = !consentGiven() || preferences.getLong(KEY_NOTICE_VERSION, -1L) != version
                preferences.edit().putBoolean(KEY_UPDATE_NEEDED, updated).apply()
                mainHandler.post { onResult(updated) }
            } catch (e: Exception) {
                mainHandler.post { onError(e) }
            }
        }
    }

    /** The notice version the consent server holds for this app key. */
    private fun fetchNoticeVersion(): Long {
        val connection = URL(serverUrl + "notice/" + appKey).openConnection() as HttpURLConnection
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        try {
            val code = connection.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("Consent server answered $code")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return JSONObject(body).getLong("version")
        } finally {
            connection.disconnect()
        }
    }

    /** Forgets the stored consent. */
    fun clearConsent() {
        preferences.edit()
            .remove(KEY_TC_STRING)
            .remove(KEY_PURPOSE_CONSENTS)
            .remove(KEY_VENDOR_CONSENTS)
            .remove(KEY_NOTICE_VERSION)
            .remove(KEY_UPDATE_NEEDED)
            .apply()
    }

    override fun toString(): String = "AppConsent(appKey=$appKey, consentGiven=${consentGiven()})"

    private fun isSet(bits: String?, id: Int): Boolean = bits != null && id >= 1 && id <= bits.length && bits[id - 1] == '1'

    private fun allEqual(bits: String?, value: Char): Boolean = !bits.isNullOrEmpty() && bits.all { it == value }

    private companion object {
        const val KEY_TC_STRING = "IABTCF_TCString"
        const val KEY_PURPOSE_CONSENTS = "IABTCF_PurposeConsents"
        const val KEY_VENDOR_CONSENTS = "IABTCF_VendorConsents"
        const val KEY_NOTICE_VERSION = "appconsent_notice_version"
        const val KEY_UPDATE_NEEDED = "appconsent_update_needed"
        const val TIMEOUT_MS = 5000
        /** The IAB TCF v2 purposes (1 to 10) and the vendor ids the notice's answer covers. */
        const val PURPOSE_COUNT = 10
        const val VENDOR_COUNT = 1000
        val executor = Executors.newSingleThreadExecutor()
    }
}
