/*
 * Error handler for a Notice flow that passes the failure cause to the onError callback and emits
 * nothing to the collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.FlowCollector

internal class GetNoticeFlowError(private val onError: (Throwable) -> Unit) :
    suspend (FlowCollector<Notice>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Notice>, cause: Throwable) {
        onError(cause)
    }
}
