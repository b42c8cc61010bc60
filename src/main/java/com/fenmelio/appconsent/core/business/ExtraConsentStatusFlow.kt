package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Return a [Flow] that sets the status of the consentable matching [key], then saves consents
 * when [key] is the last key of [consents].
 */

internal fun AbstractCore.extraConsentStatusFlow(
    key: String,
    consents: Map<String, ConsentStatus>
): Flow<Boolean> {
    val extraId = consentablesInCache.find { it.extraId == key }?.id ?: -1
    val status = consents[key] ?: ConsentStatus.UNDEFINED

    return setConsentableStatus(extraId, status).flatMapConcat {
        // Only the last key's flow saves, so one flow per key saves once; last() throws on an
        // empty map.
        if (key == consents.keys.last()) saveConsents(false) else emptyFlow()
    }
}
