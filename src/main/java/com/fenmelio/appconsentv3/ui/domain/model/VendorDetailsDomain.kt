package com.fenmelio.appconsentv3.ui.domain.model

import com.fenmelio.appconsent.core.model.Vendor
import com.fenmelio.appconsent.core.model.api.proto.DataCategory

/**
 * A vendor and the data categories it declares.
 */
data class VendorDetailsDomain(
    val dataCategories: List<DataCategory>,
    val vendor: Vendor
)
