/*
 * Suspending error handler that ignores the error and emits nothing to the given collector.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

internal object SyncXchangeDataErrorHandler :
    suspend (FlowCollector<Boolean>, Throwable) -> Unit {

    override suspend fun invoke(flow: FlowCollector<Boolean>, error: Throwable) {
    }
}
