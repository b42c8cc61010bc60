/*
 * Wraps a named Preferences DataStore whose file name is also the name of the SharedPreferences
 * file migrated into it. A corrupted file is replaced by empty preferences, and I/O runs in a
 * scope on the IO dispatcher with a SupervisorJob. runInTransaction offers blocking edits to
 * callers outside coroutines.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class DataStoreHolder(context: Context, name: String) {
    val dbName: String = name
    val threadLocal: ThreadLocal<Any> = ThreadLocal<Any>()

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        dbName,
        ReplaceFileCorruptionHandler { emptyPreferences() },
        { listOf(SharedPreferencesMigration(it, dbName)) },
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    val store: DataStore<Preferences> = context.dataStore

    // Applies the edit synchronously, blocking the calling thread until it is persisted.
    @Throws(InterruptedException::class)
    fun runInTransaction(block: (MutablePreferences) -> Unit) {
        // runBlocking waits until edit has finished writing, so a call on the main thread stalls
        // it for the length of the disk write.
        runBlocking {
            store.edit(RoomBlockLambda(block))
        }
    }
}
