/*
 * Runs one of three repository jobs chosen by kind: 0 returns the first value of the application
 * data store seen through SwitchingFlow, 1 updates launch counts, and any other kind rewrites the
 * stored data.
 */
package app.coroutines

import app.ui.SwitchingFlow
import com.zenvitix.marine.ApplicationData
import kotlinx.coroutines.flow.first

class DataLoader(
    private val repository: AppDataRepository,
    private val kind: Int,
) {
    suspend fun run(): Any? {
        return when (this.kind) {
            0 -> {
                val rawFlow = this.repository.applicationDataStore.data
                // first() suspends until one value arrives, then stops collecting.
                SwitchingFlow(rawFlow, 5).first()
            }
            1 -> {
                this.repository.updateLaunchCounts()
                // Unit gives this branch a value so the when expression can be returned.
                Unit
            }
            else -> {
                this.repository.applicationDataStore.updateData(ApplicationDataUpdateLambda(2, 3, null) as suspend (ApplicationData) -> ApplicationData)
            }
        }
    }
}
