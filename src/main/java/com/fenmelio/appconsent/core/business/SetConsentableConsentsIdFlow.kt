/*
 * Turns the consents map into a flow that emits each key, an IAB id, in the map's iteration order.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Notice

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SetConsentableConsentsIdFlow(private val consents: Map<Int, ConsentStatus>) {

    /**
     * The notice argument is unused, and an empty map gives a flow that completes without
     * emitting.
     */
    operator fun invoke(notice: Notice): Flow<Int> = flow {
        consents.keys.forEach { iabId ->
            emit(iabId)
        }
    }
}
