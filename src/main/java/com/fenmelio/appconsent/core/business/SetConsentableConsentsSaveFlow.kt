package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class SetConsentableConsentsSaveFlow(
    private val iabId: Int,
    private val consents: Map<Int, ConsentStatus>,
    private val core: AbstractCore
) {

    // Consents are saved only once, when handling the last entry of the map
    operator fun invoke(result: Boolean): Flow<Boolean> {
        // The incoming result is not checked: the last key saves whether the update emitted true
        // or false.
        return if (iabId == consents.keys.last())
            core.saveConsents(false)
        else emptyFlow()
    }
}
