/*
 * Converts each Configuration the source emits into a RemoteTheme and hands it to the wrapped
 * downstream collector, one output per input, in arrival order.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import com.fenmelio.appconsent.core.util.toRemoteTheme
import kotlinx.coroutines.flow.FlowCollector

internal class AssetsRemoteThemeMapCollector(private val collector: FlowCollector<RemoteTheme>) :
    FlowCollector<Configuration> {
    override suspend fun emit(value: Configuration) {
        val remoteTheme = value.toRemoteTheme()
        collector.emit(remoteTheme)
    }
}
