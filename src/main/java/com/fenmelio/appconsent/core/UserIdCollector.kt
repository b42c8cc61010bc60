/*
 * Reconciles the stored user id with each emitted id, then signals downstream with Unit.
 */
package com.fenmelio.appconsent.core

import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(
    private val downstream: FlowCollector<Unit>,
    private val common: AppConsentCommon
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val currentUserId = common.mUserProvider.getUserId()
        // A blank stored id is simply set, a different id clears consents before being stored, and
        // an equal id changes nothing.
        when {
            currentUserId.isBlank() -> common.mUserProvider.setUserId(newUserId = value)
            currentUserId != value -> {
                common.mConsentProvider.clearConsents()
                common.mUserProvider.setUserId(newUserId = value)
            }
        }
        downstream.emit(value = Unit)
    }
}
