/*
 * Each collect reruns upstream and passes every value to AcceptAllMappedCollector, which stores it
 * as temporary state and emits the result.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllMappedFlow(val upstream: Flow<Any>, private val core: AbstractCore) : Flow<Boolean?> {
  override suspend fun collect(collector: FlowCollector<Boolean?>) {
    upstream.collect(AcceptAllMappedCollector(collector, core))
  }
}
