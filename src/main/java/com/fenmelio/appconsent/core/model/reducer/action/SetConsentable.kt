package com.fenmelio.appconsent.core.model.reducer.action

import com.fenmelio.appconsent.core.model.ConsentStatus

/** Action setting the status (or, with [legInt], the legitimate-interest status) of consentable [consentableId]. */
data class SetConsentable(
    val legInt: Boolean = false,
    val status: ConsentStatus,
    val consentableId: Int
)
