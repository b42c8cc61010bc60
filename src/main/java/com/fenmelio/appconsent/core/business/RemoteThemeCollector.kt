/*
 * Terminal RemoteTheme collector that calls onSuccess once for each emitted theme, inside the
 * emitting coroutine.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeCollector(private val onSuccess: (RemoteTheme) -> Unit) :
    FlowCollector<RemoteTheme> {
    override suspend fun emit(value: RemoteTheme) {
        onSuccess(value)
    }
}
