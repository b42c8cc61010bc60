package com.fenmelio.appconsentv3.ui.domain

import com.fenmelio.appconsentv3.ui.domain.model.VendorDetailsDomain

/**
 * The details of one vendor, by its id.
 */
interface GetVendorDetailsUseCase {
    fun get(byValue: Int): VendorDetailsDomain
}
