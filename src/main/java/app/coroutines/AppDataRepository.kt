/*
 * Wraps the ApplicationData DataStore and, when given a context, the settings database;
 * updateLaunchCounts raises both launch counters by one.
 */
package app.coroutines

import com.zenvitix.marine.ApplicationData
import androidx.datastore.core.DataStore
import android.content.Context
import com.zenvitix.marine.data.database.SettingsDatabase

class AppDataRepository(
    @JvmField val applicationDataStore: DataStore<ApplicationData>
) {
    /**
     * The settings database (one per process); set by the constructor that is given a context.
     */
    lateinit var settingsRepository: SettingsDatabase
        private set

    /**
     * Only this constructor assigns settingsRepository; after the one-argument constructor,
     * reading it throws UninitializedPropertyAccessException.
     */
    constructor(applicationDataStore: DataStore<ApplicationData>, context: Context) : this(applicationDataStore) {
        settingsRepository = SettingsDatabase.getInstance(context)
    }

    suspend fun updateLaunchCounts() {
        applicationDataStore.updateData { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setLaunchCount(applicationData.launchCount + 1)
            builder.build()
        }
        // This is a second, separate transaction, so if it fails the launchCount increment from
        // the first one stays persisted.
        applicationDataStore.updateData { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setResettableLaunchCount(applicationData.resettableLaunchCount + 1)
            builder.build()
        }
    }
}
