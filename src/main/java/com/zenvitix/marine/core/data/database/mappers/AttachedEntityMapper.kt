/*
 * Converts an AttachedEntity into the RelatedEntity stored inside a Favorite, copying each field
 * across under its English column name.
 */
package com.zenvitix.marine.core.data.database.mappers

import com.zenvitix.marine.core.data.database.models.RelatedEntity
import com.zenvitix.marine.core.model.referential.AttachedEntity

fun AttachedEntity.toRelatedEntity(): RelatedEntity = RelatedEntity(
    continentNumber = this.numContinent,
    countryName = this.nomPays,
    countryNumber = this.numPays,
    departmentNumber = this.numDepartement,
    entityId = this.id,
    name = this.nom,
    regionNumber = this.numRegion
)
