package com.fenmelio.appconsent.core.util

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Consentable
import com.fenmelio.appconsent.core.model.mapper.ConsentableMapper
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * The consentables of this state, as shown to the user.
 */
fun State.getConsentables(): List<Consentable> = ConsentableMapper().mapFrom(this)

/**
 * True when [state] has geolocation consentables and the user answered all of them.
 */
fun geolocationSet(state: State): Boolean {
    val geolocation = state.getConsentables().filter { it.isGeolocation }
    return geolocation.isNotEmpty() && geolocation.none { it.status == ConsentStatus.PENDING }
}
