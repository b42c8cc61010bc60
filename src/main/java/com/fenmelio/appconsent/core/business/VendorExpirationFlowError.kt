/*
 * Error handler for a String flow that ignores the cause and emits no value.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class VendorExpirationFlowError : suspend (FlowCollector<String>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<String>, cause: Throwable) {
        /* unused */
    }
}
