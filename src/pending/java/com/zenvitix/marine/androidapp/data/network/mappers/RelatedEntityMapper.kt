package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.database.models.RelatedEntity

/**
 * A null country name or name is stored as an empty string; numeric ids pass through unchanged.
 */
fun com.zenvitix.marine.data.network.models.RelatedEntity.toRelatedEntity() = RelatedEntity(
    continentId = this.continentNumber,
    countryName = this.countryName ?: "",
    countryId = this.countryNumber,
    departmentId = this.departmentNumber,
    id = id,
    name = name ?: "",
    regionId = this.regionNumber
)
