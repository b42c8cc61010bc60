/*
 * Adapts a remote-theme collector to accept raw configurations by converting each one with the
 * theme mapper reached through the given flow before forwarding it.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration

import kotlinx.coroutines.flow.FlowCollector

class RemoteThemeAssetsFlowCollector(
    private val collector: FlowCollector<RemoteTheme>,
    private val flow: RemoteThemeAssetsFlow
) : FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) {
        // Each configuration is mapped as it arrives, and emit suspends until the downstream
        // collector has handled the theme.
        val remoteTheme = flow.common.mThemeMapper.mapFrom(value)
        collector.emit(remoteTheme)
    }
}
