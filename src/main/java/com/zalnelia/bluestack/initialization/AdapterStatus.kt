package com.zalnelia.bluestack.initialization

import com.soltebex.models.BlueStackInitializationStatus

/**
 * Initialization state of one mediation adapter, as listed in InitializationStatus.
 */
data class AdapterStatus(
    val name: String,
    val state: BlueStackInitializationStatus.AdapterStatus,
    val description: String?
)
