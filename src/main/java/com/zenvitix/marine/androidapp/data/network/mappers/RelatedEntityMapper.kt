/*
 * Copies a network RelatedEntity into the database model of the same name, renaming id to
 * entityId.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.database.models.RelatedEntity

/**
 * Null countryName and name become empty strings; the other fields are passed through as they are.
 */
fun com.zenvitix.marine.data.network.models.RelatedEntity.toRelatedEntity() = RelatedEntity(
    continentNumber = this.continentNumber,
    countryName = this.countryName ?: "",
    countryNumber = this.countryNumber,
    departmentNumber = this.departmentNumber,
    entityId = id,
    name = name ?: "",
    regionNumber = this.regionNumber
)
