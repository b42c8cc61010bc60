/*
 * Stands in for an adapter without initializing anything. The returned flow emits one
 * BlueStackAdapterStatus that carries the given name and description and the status NOT_READY,
 * then completes.
 */
package com.soltebex.initialization

import android.content.Context
import com.soltebex.config.AdapterInitConfig
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.models.BlueStackInitializationStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DescribedAdapterInitializer constructor(
    val adapterName: String?,
    val description: String
) :
    AdapterInitializer {

    override fun initialize(
        context: Context,
        adapterInitConfig: AdapterInitConfig
    ): Flow<BlueStackAdapterStatus> {

        // The flow is cold, so each collector gets its own single NOT_READY emission; context and
        // adapterInitConfig are never read.
        return flow {
            emit(
                BlueStackAdapterStatus(
                    this@DescribedAdapterInitializer.adapterName,
                    description,
                    BlueStackInitializationStatus.AdapterStatus.NOT_READY
                )
            )
        }
    }
}
