package app.coroutines

import com.zenvitix.marine.ApplicationData
import x5.e_2

class AppDataRepository(
    @JvmField val applicationDataStore: e_2<ApplicationData>
) {
    /**
     * Runs two separate update calls in order, so the total launch count is written before the
     * resettable count.
     */
    suspend fun updateLaunchCounts() {
        applicationDataStore.a { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setLaunchCount(applicationData.launchCount + 1)
            builder.build()
        }
        applicationDataStore.a { applicationData ->
            val builder = applicationData.toBuilder()
            builder.setResettableLaunchCount(applicationData.resettableLaunchCount + 1)
            builder.build()
        }
    }
}
