/*
 * Holds a parameter, a provider and an integer type, stamped with the creation time in
 * milliseconds.
 */
package com.eldetra.component.map.ui.map.settings

import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.data.network.model.parameters.Provider

data class MapFallBack(
    val parameter: Parameter,
    val provider: Provider,
    val type: Int,
    private val date: Long = System.currentTimeMillis()
)
