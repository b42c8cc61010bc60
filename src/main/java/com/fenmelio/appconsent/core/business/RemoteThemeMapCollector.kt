/*
 * Maps each incoming Configuration to a RemoteTheme with toRemoteTheme and forwards it downstream;
 * emit suspends until the downstream collector has handled the theme.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.util.toRemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeMapCollector(private val collector: FlowCollector<RemoteTheme>) :
    FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) {
        val remoteTheme = value.toRemoteTheme()
        collector.emit(remoteTheme)
    }
}
