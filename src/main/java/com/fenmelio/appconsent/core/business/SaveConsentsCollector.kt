package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each save result, first handing the temporary state to the consent listener when asked to.
 */
internal class SaveConsentsCollector<T>(
    private val downstream: FlowCollector<Boolean>,
    private val notifyNoticeListener: Boolean,
    private val core: AbstractCore
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit Booleans; any other value makes this cast throw.
        val isSaved = value as Boolean
        if (notifyNoticeListener) {
            // Runs before the downstream emit, so anything receiving the result already sees the
            // temporary state handed over.
            core.mConsentListener = core.mStateDao.getTemporaryState()
        }
        downstream.emit(isSaved)
    }
}
