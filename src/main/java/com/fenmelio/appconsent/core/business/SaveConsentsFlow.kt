/*
 * Wraps an upstream flow of save results as a cold Flow<Boolean>. Each upstream value must be a
 * Boolean and is passed on unchanged, with the consent listener refreshed from the temporary state
 * first when notifyNoticeListener is set.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream save results through [SaveConsentsCollector].
 */
internal class SaveConsentsFlow<T>(
    private val upstream: Flow<T>,
    private val notifyNoticeListener: Boolean,
    private val core: AbstractCore
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a fresh collector around the given downstream.
        upstream.collect(
            SaveConsentsCollector(
                collector,
                notifyNoticeListener,
                core
            )
        )
    }
}
