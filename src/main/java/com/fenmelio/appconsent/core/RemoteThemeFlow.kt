/*
 * A cold flow turning Configuration values into RemoteTheme values. Each collect subscribes
 * upstream anew, using a RemoteThemeFlowCollector that holds both the downstream collector and
 * this flow.
 */
package com.fenmelio.appconsent.core

import com.fenmelio.appconsent.core.model.RemoteTheme
import com.fenmelio.appconsent.core.model.api.proto.Configuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RemoteThemeFlow(private val flow: Flow<Configuration>, val common: AppConsentCommon) :
    Flow<RemoteTheme> {
    override suspend fun collect(collector: FlowCollector<RemoteTheme>) {
        flow.collect(RemoteThemeFlowCollector(collector, this))
    }
}
