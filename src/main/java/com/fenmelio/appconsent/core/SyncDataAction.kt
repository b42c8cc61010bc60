/*
 * Saves consents for the app key only when the provider reports a sync is needed, routing failures
 * to onError.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn

internal class SyncDataAction(
    private val common: AppConsentCommon,
    private val onError: (Throwable) -> Unit,
    val onSuccess: () -> Unit
) {

    suspend fun run() {
        // Without a needed sync, the empty flow completes immediately and the collector receives
        // nothing.
        val flow = when {
            common.mConsentProvider.isSyncNeeded() -> common.mConsentRepository.saveConsents(
                common.appKey
            )
            else -> emptyFlow()
        }
        // flowOn moves only upstream work to Default; catch handles upstream errors, not ones
        // thrown by the collector.
        flow.flowOn(Dispatchers.Default)
            .catch { onError(it) }
            .collect(SyncDataCollector(this))
    }
}
