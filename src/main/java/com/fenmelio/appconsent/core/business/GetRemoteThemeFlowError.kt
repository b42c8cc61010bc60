/*
 * Error handler for a RemoteTheme flow: it forwards the cause to onError and never emits, so the
 * collector receives no replacement value.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class GetRemoteThemeFlowError(private val onError: (Throwable) -> Unit) :
    suspend (FlowCollector<RemoteTheme>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<RemoteTheme>, cause: Throwable) {
        onError(cause)
    }
}
