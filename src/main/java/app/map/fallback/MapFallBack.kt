/*
 * Value record pairing a parameter, a provider and an integer type; date defaults to the creation
 * instant in epoch milliseconds.
 */
package app.map.fallback

import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

data class MapFallBack(
    val parameter: Parameter,
    val provider: Provider,
    val type: Int,
    val date: Long = System.currentTimeMillis(),
)
