package history

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import app.ui.LibraryMembers

/**
 * Firebase's heartbeat storage (com.google.firebase.heartbeatinfo.HeartBeatInfoStorage, package-private), whose
 * storeHeartBeat edit R8 copied into app.lambdas.DispatchLambda as kind 7: its two keys and the two private steps that
 * edit calls on a storage instance, reached by reflection on the library class.
 */
@Suppress("UNCHECKED_CAST")
object HistoryStore {
    private val type: Class<*> = Class.forName("com.google.firebase.heartbeatinfo.HeartBeatInfoStorage")

    /** The day (yyyy-MM-dd) of the last stored heartbeat. */
    val lastKey: Preferences.Key<String>
        get() = LibraryMembers.get(null, type, "LAST_STORED_DATE") as Preferences.Key<String>

    /** How many heartbeat days are stored. */
    val countKey: Preferences.Key<Long>
        get() = LibraryMembers.get(null, type, "HEART_BEAT_COUNT_TAG") as Preferences.Key<Long>

    /** The key (a user agent) whose day set holds [date], or null when none does. */
    fun findKey(store: Any, prefs: MutablePreferences, date: String): Preferences.Key<Set<String>>? =
        LibraryMembers.call(store, type, "getStoredUserAgentString", arrayOf(MutablePreferences::class.java, String::class.java), prefs, date)
            as Preferences.Key<Set<String>>?

    /** Removes [date] from the day set that holds it. */
    fun removeValue(store: Any, prefs: MutablePreferences, date: String) {
        LibraryMembers.call(store, type, "removeStoredDate", arrayOf(MutablePreferences::class.java, String::class.java), prefs, date)
    }
}
