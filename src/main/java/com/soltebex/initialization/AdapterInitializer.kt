package com.soltebex.initialization

import android.content.Context
import com.soltebex.config.AdapterInitConfig
import com.soltebex.models.BlueStackAdapterStatus
import kotlinx.coroutines.flow.Flow

/**
 * Sets up one mediation adapter; the flow reports its state as it changes.
 */
interface AdapterInitializer {
    fun initialize(context: Context, adapterInitConfig: AdapterInitConfig): Flow<BlueStackAdapterStatus>
}
