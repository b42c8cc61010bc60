/*
 * Lets a remote-theme collector receive raw configurations by converting each one with the theme
 * mapper reached through the owning flow, then forwarding the result.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration

import kotlinx.coroutines.flow.FlowCollector

class RemoteThemeFlowCollector(
    private val collector: FlowCollector<RemoteTheme>,
    private val flow: RemoteThemeFlow
) : FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) {
        // Mapping happens once for each emission, and the call suspends until the wrapped
        // collector has consumed the mapped theme.
        val remoteTheme = flow.common.mThemeMapper.mapFrom(value)
        collector.emit(remoteTheme)
    }
}
