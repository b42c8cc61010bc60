/*
 * Wraps the consents map's keys in a cold flow that emits them again on every collection.
 */
package com.fenmelio.appconsent.core.business

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Notice
import kotlinx.coroutines.flow.flow

/**
 * Return consents map keys as a [Flow][kotlinx.coroutines.flow.Flow].
 */
internal fun extraConsentKeysFlow(
    notice: Notice,
    consents: Map<String, ConsentStatus>
)= flow {
    // An empty map completes without emitting.
    for (key in consents.keys) emit(key)
}
