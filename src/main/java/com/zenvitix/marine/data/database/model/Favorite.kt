package com.zenvitix.marine.data.database.model

/**
 * order defaults to -1 and is a var, so it can be assigned after creation.
 */
data class Favorite(
    val countryNumber: Int,
    val entityId: Int,
    val favoriteId: Int,
    val latitude: Double,
    val longitude: Double,
    val name: String,
    val underName: String,
    var order: Int = -1,
    val type: EntityType
)
