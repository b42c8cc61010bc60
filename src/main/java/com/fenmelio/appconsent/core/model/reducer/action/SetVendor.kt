package com.fenmelio.appconsent.core.model.reducer.action

import com.fenmelio.appconsent.core.model.ConsentStatus

/** Action setting the status (or, with [legInt], the legitimate-interest status) of vendor [vendorId]. */
data class SetVendor(
    val legInt: Boolean = false,
    val status: ConsentStatus,
    val vendorId: Int
)
