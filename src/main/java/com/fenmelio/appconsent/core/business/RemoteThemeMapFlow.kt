/*
 * Cold RemoteTheme flow over a Configuration source: each collect call collects the source again
 * through RemoteThemeMapCollector, so the source runs once per collector.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RemoteThemeMapFlow(private val source: Flow<Configuration>) : Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        source.collect(
            RemoteThemeMapCollector(collector)
        )
    }
}
