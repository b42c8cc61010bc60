/*
 * Holds related-entity fields that a favorite stores embedded, with an entity_ column prefix.
 */
package com.zenvitix.marine.data.database.models

class RelatedEntity(
    val continentNumber: Int,
    val countryName: String,
    val countryNumber: Int,
    val departmentNumber: Int,
    val entityId: Int,
    val name: String,
    val regionNumber: Int
)
