package app.image

import app.search2.SearchParameters
import app.search2.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of app.dispatch.CoroutineTask; [kind] 1 runs a search of [target] (a SearchViewModel) for each
 * search parameters that reach it.
 */
class SourceCollector(private val target: Any?, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as SearchViewModel).search(value as SearchParameters)
            else -> throw IllegalArgumentException("collector kind $kind")
        }
    }
}
