/*
 * Plain holder linking an entity to its department, region, country and continent numbers.
 */
package com.zenvitix.marine.data.database.model

data class RelatedEntity(
    val continentNumber: Int,
    val countryName: String,
    val countryNumber: Int,
    val departmentNumber: Int,
    val entityId: Int,
    val name: String,
    val regionNumber: Int,
)
