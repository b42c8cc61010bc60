package app.flows

import app.flow.SwitchingFlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The stored searches as search results: each list of searches (model.Search) that [source] gives is passed on as a
 * list of SearchResultImpl (SwitchingFlowCollector's search mapping). [kind] 1 is the search list.
 */
class MappedFlow(private val source: Flow<*>, val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SwitchingFlowCollector(collector, SEARCH_RESULTS))
    }

    private companion object {
        // SwitchingFlowCollector maps a list of searches for every kind above 22.
        const val SEARCH_RESULTS = 23
    }
}
