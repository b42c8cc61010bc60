/*
 * Exposes a Configuration flow as a RemoteTheme flow: every collect call starts a new collection
 * of the source, mapping each item through AssetsRemoteThemeMapCollector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AssetsRemoteThemeMapFlow(private val source: Flow<Configuration>) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect(
            AssetsRemoteThemeMapCollector(collector)
        )
    }
}
