package ads

import android.content.Context
import com.soltebex.config.AdapterInitConfig
import com.soltebex.initialization.AdapterInitializer
import com.soltebex.initialization.DescribedAdapterInitializer
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.models.BlueStackInitializationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Initializes the ad mediation adapters: [fetch] runs the initializer of each adapter configuration (by the adapter's
 * name in [initializers]; an adapter without one reports itself not ready) and reports the statuses of all adapters
 * so far after each change.
 */
class MediationAdaptersInitializer(private val initializers: Map<String, AdapterInitializer>) {

    fun fetch(context: Context, configs: List<Any?>): Flow<BlueStackInitializationStatus> {
        val statuses = LinkedHashMap<String?, BlueStackAdapterStatus>()
        return configs.map { config ->
            config as AdapterInitConfig
            val initializer = initializers[config.name] ?: DescribedAdapterInitializer(config.name, "No adapter for ${config.name}")
            initializer.initialize(context, config)
        }.merge().map { status ->
            synchronized(statuses) {
                statuses[status.provider] = status
                BlueStackInitializationStatus(statuses.values.toList())
            }
        }
    }
}
