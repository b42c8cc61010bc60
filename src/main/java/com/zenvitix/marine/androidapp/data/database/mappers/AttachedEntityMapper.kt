/*
 * Converts an AttachedEntity into the RelatedEntity database model field by field, under English
 * field names.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.AttachedEntity
import com.zenvitix.marine.data.database.models.RelatedEntity

fun AttachedEntity.toRelatedEntity(): RelatedEntity {
    return RelatedEntity(
        continentNumber = this.numContinent,
        countryName = this.nomPays.orEmpty(),
        countryNumber = this.numPays,
        departmentNumber = this.numDepartement,
        entityId = this.id,
        name = this.nom,
        regionNumber = this.numRegion
    )
}
