/*
 * Handles a failed HelloReply flow by setting the core's GDPR state to true and logging the
 * loadGDPRCountry exit, without emitting.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import io.sfbx.appconsent.logger.ACLogger
import kotlinx.coroutines.flow.FlowCollector

internal class LoadGdprCountryFlowError(private val core: AbstractCore) :
    suspend (FlowCollector<HelloReply>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<HelloReply>, cause: Throwable) {
        // Changes the state only if it is still false.
        core._isGDPRState.compareAndSet(false, true)
        ACLogger.d(AbstractCore.tag, "<< loadGDPRCountry")
    }
}
