/*
 * Each collect reruns upstream through CheckAdIdMappedCollector, which reads every value as an
 * advertising ID and then emits Unit.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckAdIdMappedFlow(val upstream: Flow<Any>, private val core: AbstractCore) : Flow<Unit> {
  override suspend fun collect(collector: FlowCollector<Unit>) {
    upstream.collect(CheckAdIdMappedCollector(collector, core))
  }
}
