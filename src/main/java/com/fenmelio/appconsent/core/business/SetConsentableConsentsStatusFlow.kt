/*
 * For one IAB id, finds the cached consentable with that id, sets its status from the consents
 * map, then chains the save flow so consents are saved after the last id.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat

internal class SetConsentableConsentsStatusFlow(
    private val core: AbstractCore,
    private val consents: Map<Int, ConsentStatus>
) {

    // Unknown IAB ids map to consentable id -1
    operator fun invoke(iabId: Int): Flow<Boolean> =
        core.consentablesInCache.find { it.iabId == iabId }?.id.let { id ->
            val status = consents[iabId] ?: ConsentStatus.UNDEFINED
            // Ids absent from the map get UNDEFINED, and each boolean from this call feeds the
            // save flow in order.
            core.setConsentableStatus(id ?: -1, status)
        }.flatMapConcat { SetConsentableConsentsSaveFlow(iabId, consents, core)(it) }
}
