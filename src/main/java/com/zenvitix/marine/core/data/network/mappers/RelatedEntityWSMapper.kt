/*
 * Converts the web service's related entity into its database model, renaming id to entityId and
 * turning a null country name or name into an empty string.
 */
package com.zenvitix.marine.core.data.network.mappers

import com.zenvitix.marine.core.data.database.models.RelatedEntity
import com.zenvitix.marine.core.data.network.models.RelatedEntityWS

fun RelatedEntityWS.toRelatedEntity(): RelatedEntity {
    return RelatedEntity(
        entityId = id,
        continentNumber = continentNumber,
        countryName = countryName ?: "",
        countryNumber = countryNumber,
        departmentNumber = departmentNumber,
        name = name ?: "",
        regionNumber = regionNumber
    )
}
