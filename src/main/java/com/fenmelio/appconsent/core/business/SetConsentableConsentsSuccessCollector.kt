/*
 * Calls the success callback once for each boolean it receives, whether true or false.
 */
package com.fenmelio.appconsent.core.business

import kotlinx.coroutines.flow.FlowCollector

internal class SetConsentableConsentsSuccessCollector(private val success: () -> Unit) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        success()
    }
}
