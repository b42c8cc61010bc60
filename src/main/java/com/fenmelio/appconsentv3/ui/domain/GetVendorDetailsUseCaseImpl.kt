/*
 * Looks up one vendor by id and pairs it with the data categories the core resolves for its data
 * declarations.
 */
package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsent.core.AppConsentCore
import com.fenmelio.appconsentv3.ui.domain.model.VendorDetailsDomain

class GetVendorDetailsUseCaseImpl(private val appConsentCore: AppConsentCore) :
    GetVendorDetailsUseCase {

    override fun get(byValue: Int): VendorDetailsDomain {
        // first throws NoSuchElementException when no vendor has this id. With duplicate ids, the
        // earliest wins.
        val vendor = appConsentCore.vendors.first { it.id == byValue }
        val dataDeclarations = appConsentCore.getDataCategoriesByDataDeclarations(vendor.dataDeclarations)
        return VendorDetailsDomain(dataDeclarations, vendor)
    }

}
