/*
 * Each collect reruns upstream and passes every value to AcceptAllAndQuitMappedCollector, which
 * saves it and emits the result.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AcceptAllAndQuitMappedFlow(val upstream: Flow<Any>, private val core: AbstractCore) : Flow<Boolean?> {
  override suspend fun collect(collector: FlowCollector<Boolean?>) {
    upstream.collect(AcceptAllAndQuitMappedCollector(collector, core))
  }
}
