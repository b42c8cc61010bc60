/*
 * Loads the remote theme by collecting the common core's theme flow, passing each emitted theme to
 * onSuccess and upstream failures to onError.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

internal class RemoteThemeTask(
    private val common: AppConsentCommon,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (RemoteTheme) -> Unit
) {

    suspend fun load() {
        // Exceptions thrown by onSuccess are not caught here, because catch sits upstream of
        // collect.
        common.getRemoteTheme()
            .catch { onError(it) }
            .collect { onSuccess(it) }
    }

}
