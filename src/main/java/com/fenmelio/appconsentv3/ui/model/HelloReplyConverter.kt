package com.fenmelio.appconsentv3.ui.model

import com.fenmelio.appconsent.core.di.CoreInjector
import com.fenmelio.appconsent.core.model.Consent
import com.fenmelio.appconsent.core.model.api.proto.HelloReply
import com.fenmelio.appconsent.core.model.api.proto.VendorList
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * The consent this hello reply offers: its vendor list's consentables, stacks and vendors with the
 * statuses it gives them, mapped as the core maps a stored state.
 */
fun HelloReply.convertTo(): Consent {
    val list = vendorList ?: VendorList()
    return CoreInjector.createConsentMapper().mapFrom(State(consents = list.consents, vendorList = list.geolocation))
}
