/*
 * Adapts a State flow into a Boolean flow: collecting it collects the source through
 * SetConsentableStatusCollector, which saves each state and emits the result.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.reducer.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetConsentableStatusFlow(
    private val source: Flow<State>,
    private val core: AbstractCore
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(SetConsentableStatusCollector(collector, core))
}
