/*
 * Keeps the user's answers as a consent State held by the StateDao, and the flags around them in
 * preferences. dispatch reduces an action against the temporary state and only emits the result.
 * setReducer merges a new vendor list with the saved statuses and keeps it as the temporary state,
 * and createStore then writes the temporary state. The IAB getters read the saved state only, so
 * answers not yet stored do not show in them.
 */
package com.fenmelio.appconsent.core.provider

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import android.util.Base64
import com.fenmelio.appconsent.core.dao.StateDao
import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.reducer.ConsentsReducer
import com.fenmelio.appconsent.core.model.reducer.State
import com.fenmelio.appconsent.core.model.reducer.action.AcceptAll
import com.fenmelio.appconsent.core.model.reducer.action.AllowAll
import com.fenmelio.appconsent.core.model.reducer.action.RefuseAll
import com.fenmelio.appconsent.core.model.reducer.action.SetConsentable
import com.fenmelio.appconsent.core.model.reducer.action.SetStack
import com.fenmelio.appconsent.core.model.reducer.action.SetVendor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import java.util.Locale

/**
 * The user's consents: applies the reducer actions to the consent [State], answers the IAB strings
 * (one '0'/'1' per id, id 1 first) and keeps the flags around saving (expiration, sync, update,
 * GDPR, external ids) in [preferences].
 */
class ConsentProvider(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val stateDao: StateDao
) {
    /** The state [action] (AcceptAll, RefuseAll, AllowAll, SetConsentable, SetStack, SetVendor) turns the temporary state into. */
    fun dispatch(action: Any): Flow<State> = flow { emit(reduce(stateDao.getTemporaryState(), action)) }

    /**
     * Pure: builds new lists with copy and leaves the input untouched. AllowAll keeps the excluded
     * consentables as they are but allows every stack and vendor. Any other action type throws
     * IllegalArgumentException, which reaches the collector of the dispatch flow.
     */
    private fun reduce(state: State, action: Any): State {
        val c = state.consents
        val consents = when (action) {
            is AcceptAll -> setAll(c, ConsentStatus.ALLOWED.value)
            is RefuseAll -> setAll(c, ConsentStatus.DISALLOWED.value)
            is AllowAll -> ConsentsReducer(
                c.consentables.map { if (it.id in action.excludedIds) it else it.copy(status = 1, legintStatus = 1) },
                c.stacks.map { it.copy(status = 1, legintStatus = 1) },
                c.vendors.map { it.copy(status = 1, legintStatus = 1) }
            )
            is SetConsentable -> c.copy(consentables = c.consentables.map {
                // Only the consentable with the given id changes, and only the field that legInt
                // picks; an unknown id leaves the list as it was.
                if (it.id != action.consentableId) it
                else if (action.legInt) it.copy(legintStatus = action.status.value) else it.copy(status = action.status.value)
            })
            is SetStack -> {
                // The stack is looked up first to learn which consentables it groups; for an
                // unknown stack id the list is empty and nothing changes.
                val stack = c.stacks.firstOrNull { it.id == action.stackId }
                val ids = stack?.consentables.orEmpty()
                c.copy(
                    stacks = c.stacks.map {
                        if (it.id != action.stackId) it
                        else if (action.legInt) it.copy(legintStatus = action.status.value) else it.copy(status = action.status.value)
                    },
                    consentables = c.consentables.map {
                        // Every consentable the stack groups takes the stack's new status. With
                        // stack 5 grouping [1, 3], SetStack(status = ALLOWED, stackId = 5) sets
                        // stack 5 and consentables 1 and 3 to 1, and leaves consentable 2 alone.
                        if (it.id !in ids) it
                        else if (action.legInt) it.copy(legintStatus = action.status.value) else it.copy(status = action.status.value)
                    }
                )
            }
            is SetVendor -> c.copy(vendors = c.vendors.map {
                if (it.id != action.vendorId) it
                else if (action.legInt) it.copy(legintStatus = action.status.value) else it.copy(status = action.status.value)
            })
            else -> throw IllegalArgumentException("Unknown consent action $action")
        }
        return state.copy(consents = consents)
    }

    /**
     * Sets the consent and legitimate-interest statuses alike on every consentable, stack and
     * vendor.
     */
    private fun setAll(c: ConsentsReducer, value: Int) = ConsentsReducer(
        c.consentables.map { it.copy(status = value, legintStatus = value) },
        c.stacks.map { it.copy(status = value, legintStatus = value) },
        c.vendors.map { it.copy(status = value, legintStatus = value) }
    )

    /** Keeps [reducer] (a fresh vendor list) as the temporary state, with the statuses the user gave before. */
    fun setReducer(reducer: State): Flow<State> = flow {
        // Before any save, the new vendor list is used as it came. Otherwise each new entry takes
        // both statuses from the saved entry with the same id. An entry new to the list keeps its
        // incoming status, and a saved entry no longer listed is dropped.
        val stored = stateDao.getState()
        val merged = if (stored == null) reducer else {
            val old = stored.consents
            reducer.copy(
                consentString = stored.consentString,
                consents = ConsentsReducer(
                    reducer.consents.consentables.map { n ->
                        old.consentables.firstOrNull { it.id == n.id }?.let { n.copy(status = it.status, legintStatus = it.legintStatus) } ?: n
                    },
                    reducer.consents.stacks.map { n ->
                        old.stacks.firstOrNull { it.id == n.id }?.let { n.copy(status = it.status, legintStatus = it.legintStatus) } ?: n
                    },
                    reducer.consents.vendors.map { n ->
                        old.vendors.firstOrNull { it.id == n.id }?.let { n.copy(status = it.status, legintStatus = it.legintStatus) } ?: n
                    }
                )
            )
        }
        // Only the temporary state is set here; nothing reaches preferences until createStore.
        stateDao.saveTemporaryState(merged)
        emit(merged)
    }

    /**
     * Keeps the location and time to live of [state] (built by [State.Builder]) in the saved state of the app [appKey]
     * (the store keeps the one app's state), its consents unchanged; before any save, in the temporary state.
     */
    fun insertOrUpdateState(appKey: String, state: State) {
        // With nothing saved yet, only the temporary state gets the location. Otherwise
        // StateDao.save also makes the written state the temporary one, so answers held only in
        // the temporary state give way to the saved ones.
        val stored = stateDao.getState()
        if (stored == null) {
            stateDao.saveTemporaryState(stateDao.getTemporaryState().copy(location = state.location, ttl = state.ttl))
        } else {
            stateDao.save(stored.copy(location = state.location, ttl = state.ttl))
        }
    }

    /** Stores the temporary state; emits whether it was written. */
    fun createStore(): Flow<Boolean> = flow { emit(stateDao.save(stateDao.getTemporaryState())) }

    /** Forgets the answers: every status back to pending, no consent string, no expiration. */
    fun clearConsents() {
        // With nothing saved, an empty state is saved with everything pending.
        val state = stateDao.getState() ?: State()
        stateDao.save(state.copy(consents = setAll(state.consents, ConsentStatus.PENDING.value), consentString = null))
        // Without the expirations both expiration getters return 0.
        preferences.edit().remove(KEY_NOTICE_EXPIRATION).remove(KEY_GEOLOCATION_EXPIRATION).apply()
    }

    fun getConsentString(): String? = stateDao.getState()?.consentString

    /**
     * Purposes are type 0; an entry without an IAB id is placed by its own id.
     */
    fun getPurposeConsents(): String? = stateDao.getState()?.let { s -> bits(s.consents.consentables.filter { it.type == TYPE_PURPOSE }.map { (it.iabId ?: it.id) to it.status }) }

    fun getPurposeLegitimateInterests(): String? = stateDao.getState()?.let { s -> bits(s.consents.consentables.filter { it.type == TYPE_PURPOSE }.map { (it.iabId ?: it.id) to it.legintStatus }) }

    fun getSpecialFeatureOptIns(): String? = stateDao.getState()?.let { s -> bits(s.consents.consentables.filter { it.type == TYPE_SPECIAL_FEATURE }.map { (it.iabId ?: it.id) to it.status }) }

    fun getVendorConsents(): String? = stateDao.getState()?.let { s -> bits(s.consents.vendors.map { (it.iabId ?: it.id) to it.status }) }

    fun getVendorLegitimateInterests(): String? = stateDao.getState()?.let { s -> bits(s.consents.vendors.map { (it.iabId ?: it.id) to it.legintStatus }) }

    /**
     * The string is as long as the largest id. Position id - 1 is '1' only for status ALLOWED (1),
     * ids below 1 are skipped, and an empty list gives "". With id 1 allowed, id 2 refused and id
     * 3 allowed, the result is "101".
     */
    private fun bits(statuses: List<Pair<Int, Int>>): String {
        val max = statuses.maxOfOrNull { it.first } ?: 0
        val chars = CharArray(max.coerceAtLeast(0)) { '0' }
        statuses.forEach { (id, status) -> if (id >= 1 && status == ConsentStatus.ALLOWED.value) chars[id - 1] = '1' }
        return String(chars)
    }

    /** Consent string of [state]: its IAB strings, Base64 (URL-safe) encoded with the time they were built. */
    fun buildConsentString(state: State): String {
        // Reads the given state, not the saved one. The text is the build time in ms, then the
        // five bit strings in the getters' order, joined by '.'. A kind with no entries leaves an
        // empty field between two dots.
        val c = state.consents
        val text = listOf(
            ResourceProvider.timeInMillis.toString(),
            bits(c.consentables.filter { it.type == TYPE_PURPOSE }.map { (it.iabId ?: it.id) to it.status }),
            bits(c.consentables.filter { it.type == TYPE_PURPOSE }.map { (it.iabId ?: it.id) to it.legintStatus }),
            bits(c.consentables.filter { it.type == TYPE_SPECIAL_FEATURE }.map { (it.iabId ?: it.id) to it.status }),
            bits(c.vendors.map { (it.iabId ?: it.id) to it.status }),
            bits(c.vendors.map { (it.iabId ?: it.id) to it.legintStatus })
        ).joinToString(".")
        // URL_SAFE uses '-' and '_' for '+' and '/'. NO_WRAP leaves out line breaks, and
        // NO_PADDING leaves out the trailing '=' signs.
        return Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    /** Records a save done now: the notice (and, when [geolocation], the location notice) expires in [VALIDITY_MS]. */
    fun setSaved(geolocation: Boolean) {
        // VALIDITY_MS is 395 days, or 34,128,000,000 ms, so a save at time t expires at t +
        // 34,128,000,000.
        val expiration = ResourceProvider.timeInMillis + VALIDITY_MS
        // This apply with a block is Kotlin's scope function: it returns the editor so the chain
        // goes on, and the final apply() writes the edits. Without geolocation, the stored
        // location expiration stays as it was.
        preferences.edit().putLong(KEY_NOTICE_EXPIRATION, expiration).apply {
            if (geolocation) putLong(KEY_GEOLOCATION_EXPIRATION, expiration)
        }.putBoolean(KEY_NEED_UPDATE, false).putBoolean(KEY_SYNC_NEEDED, true).apply()
    }

    fun getNoticeExpirationTime(): Long = preferences.getLong(KEY_NOTICE_EXPIRATION, 0L)

    fun getGeolocationExpirationTime(): Long = preferences.getLong(KEY_GEOLOCATION_EXPIRATION, 0L)

    /** Whether the last saved consents still have to reach the server. */
    fun isSyncNeeded(): Boolean = preferences.getBoolean(KEY_SYNC_NEEDED, false)

    fun setSyncNeeded(value: Boolean) {
        preferences.edit().putBoolean(KEY_SYNC_NEEDED, value).apply()
    }

    /**
     * The setter's JVM name keeps it from clashing with setNeedToUpdate(Boolean); both accessors
     * use the same key as the functions below.
     */
    @get:JvmName("needToUpdateValue")
    @set:JvmName("needToUpdateValue")
    var needToUpdate: Boolean
        get() = isNeededToUpdate()
        set(value) = setNeedToUpdate(value)

    fun isNeededToUpdate(): Boolean = preferences.getBoolean(KEY_NEED_UPDATE, false)

    fun setNeedToUpdate(value: Boolean) {
        preferences.edit().putBoolean(KEY_NEED_UPDATE, value).apply()
    }

    fun isSubjectToGdpr(): Boolean = preferences.getBoolean(KEY_GDPR, true)

    /** Caches whether the device's country (SIM, network, then locale) is one where GDPR applies. */
    fun updateSubjectToGdprInCache() {
        // The as? cast gives null when there is no telephony service, and the locale is then the
        // only source.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val country = listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrBlank() }?.uppercase(Locale.ROOT)
        // No usable country counts as subject to GDPR. A SIM country of "fr" becomes "FR" and
        // gives true.
        val subject = country == null || country in GDPR_COUNTRIES
        preferences.edit().putBoolean(KEY_GDPR, subject).apply()
    }

    fun getExternalIds(): Map<String, String> {
        // Stored as one JSON object of strings; with none stored, the map is empty.
        val json = JSONObject(preferences.getString(KEY_EXTERNAL_IDS, null) ?: "{}")
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    fun setExternalIds(value: Map<String, String>) {
        // Changing the external ids also marks the consents for sync.
        preferences.edit().putString(KEY_EXTERNAL_IDS, JSONObject(value).toString()).putBoolean(KEY_SYNC_NEEDED, true).apply()
    }

    /** Forgets the time a save of floating purposes was left waiting (the save went through). */
    fun removeSaveFloatingTime() {
        preferences.edit().remove(KEY_SAVE_FLOATING_TIME).apply()
    }

    private companion object {
        const val TYPE_PURPOSE = 0
        const val TYPE_SPECIAL_FEATURE = 2
        const val VALIDITY_MS = 395L * 24 * 60 * 60 * 1000
        const val KEY_NOTICE_EXPIRATION = "appconsent_notice_expiration"
        const val KEY_GEOLOCATION_EXPIRATION = "appconsent_geolocation_expiration"
        const val KEY_SYNC_NEEDED = "appconsent_sync_needed"
        const val KEY_NEED_UPDATE = "appconsent_need_update"
        const val KEY_GDPR = "appconsent_subject_to_gdpr"
        const val KEY_EXTERNAL_IDS = "appconsent_external_ids"
        const val KEY_SAVE_FLOATING_TIME = "appconsent_save_floating_time"
        val GDPR_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
        )
    }
}
