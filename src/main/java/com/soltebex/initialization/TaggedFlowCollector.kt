package com.soltebex.initialization

import android.util.Log
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.models.BlueStackInitializationStatus
import kotlinx.coroutines.flow.FlowCollector

// Records each adapter status by provider and emits the aggregated initialization status.
internal class TaggedFlowCollector(
    private val target: FlowCollector<BlueStackInitializationStatus>,
    private val resultList: MutableMap<String, BlueStackAdapterStatus>
) : FlowCollector<BlueStackAdapterStatus> {

    /**
     * A later status from the same provider replaces the earlier one, and each emission carries a
     * list of every provider recorded so far.
     */
    override suspend fun emit(value: BlueStackAdapterStatus) {
        resultList[value.provider] = value
        Log.d("AdaptersInitializer", value.provider)
        target.emit(
            BlueStackInitializationStatus(resultList.values.toList())
        )
    }
}
