/*
 * Wraps a Configuration flow so collectors receive RemoteTheme values; each collect call
 * subscribes to the source anew, converting items through ServerRemoteThemeMapCollector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ServerRemoteThemeMapFlow(private val source: Flow<Configuration>) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect(
            ServerRemoteThemeMapCollector(collector)
        )
    }
}
