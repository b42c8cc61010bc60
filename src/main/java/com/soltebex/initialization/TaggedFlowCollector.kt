package com.soltebex.initialization

import android.util.Log
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.models.BlueStackInitializationStatus
import com.zenvitix.marine.androidapp.data.model.search.SearchResultImpl
import kotlinx.coroutines.flow.FlowCollector

// Records each adapter status by provider and emits the aggregated initialization status.
internal class TaggedFlowCollector(
    private val target: FlowCollector<BlueStackInitializationStatus>,
    private val resultList: MutableMap<String, BlueStackAdapterStatus>
) : FlowCollector<Any?> {

    /** The role TransformingFlow gives it: 0 the adapters' statuses (above), 5 a SearchViewModel's stored searches. */
    private var kind = 0

    /** TransformingFlow's form: [kind] 0 takes the status map as [param]; 5 the SearchViewModel whose searches pass. */
    @Suppress("UNCHECKED_CAST")
    constructor(kind: Int, target: FlowCollector<*>, param: Any?) : this(
        target as FlowCollector<BlueStackInitializationStatus>,
        if (kind == 0) param as MutableMap<String, BlueStackAdapterStatus> else LinkedHashMap()
    ) {
        this.kind = kind
    }

    /**
     * A later status from the same provider replaces the earlier one, and each emission carries a
     * list of every provider recorded so far. Kind 5: each list of stored searches (MappedFlow made
     * SearchResultImpls of SearchDao's rows) is passed on as the list SearchViewModel.search reads.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind == 5) return (target as FlowCollector<Any?>).emit((value as List<*>).map { it as SearchResultImpl })
        if (kind != 0) throw IllegalArgumentException("collector kind $kind")
        value as BlueStackAdapterStatus
        resultList[value.provider] = value
        Log.d("AdaptersInitializer", value.provider)
        target.emit(
            BlueStackInitializationStatus(resultList.values.toList())
        )
    }
}
