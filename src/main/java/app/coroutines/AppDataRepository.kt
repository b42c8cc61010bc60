package app.coroutines

import com.zenvitix.marine.ApplicationData
import androidx.datastore.core.DataStore

class AppDataRepository(
    @JvmField val applicationDataStore: DataStore<ApplicationData>
) {
    /**
     * Runs two separate update calls in order, so the total launch count is written before the
     * resettable count.
     */
    suspend fun updateLaunchCounts() {
        applicationDataStore.updateData { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setLaunchCount(applicationData.launchCount + 1)
            builder.build()
        }
        applicationDataStore.updateData { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setResettableLaunchCount(applicationData.resettableLaunchCount + 1)
            builder.build()
        }
    }
}
