/*
 * Loads consent by collecting the common core's consent flow, sending each emitted value to the
 * success callback and any upstream failure to the error callback.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.Consent

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class GetConsentTask(
    private val common: AppConsentCommon,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (Consent) -> Unit
) {

    suspend fun load() {
        // The catch step only covers upstream failures, so an exception thrown inside onSuccess
        // escapes load.
        common.getConsent()
            .catch { onError(it) }
            .collect { onSuccess(it) }
    }

}
