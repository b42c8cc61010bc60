/*
 * Converts each vendor in a reducer State into a Vendor model, marking vendors without an iabId as
 * extra. A null State or vendor list gives an empty list.
 */
package com.fenmelio.appconsent.core.model.mapper

import com.fenmelio.appconsent.core.model.ConsentStatus
import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.reducer.State

/**
 * Define a Mapper to transform a [State] to [List]<[Vendor]>
 */
class VendorMapper : Mapper<State, List<Vendor>> {

    /**
     * Apply the transformation
     */
    override fun mapFrom(from: State?) =
            from?.consents?.vendors?.map {
                // Stored consent and legitimate-interest statuses are kept here, not reset to
                // PENDING. The result is sorted by lowercased name, so the order ignores case.
                Vendor(
                        it.id,
                        it.extraId,
                        it.name,
                        it.policyUrl,
                        isExtraVendor = it.iabId == null,
                        status = ConsentStatus.getConsentStatus(it.status),
                        legitimateInterestStatus = ConsentStatus.getConsentStatus(it.legintStatus)
                )
            }?.sortedBy { it.name.toLowerCase() } ?: emptyList()
}
