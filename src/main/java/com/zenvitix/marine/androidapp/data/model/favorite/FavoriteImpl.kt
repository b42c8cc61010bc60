/*
 * Plain value holder for one favorite, with data-class equality and copy over all eleven fields:
 * texts, icon and tint, type, ids and coordinates.
 */
package com.zenvitix.marine.androidapp.data.model.favorite

import com.zenvitix.marine.data.database.model.EntityType

data class FavoriteImpl(
    val id: String,
    val displayedEntityName: Int,
    val name: String,
    val underName: String,
    val drawableId: Int,
    val drawableTint: Int,
    val entityType: EntityType,
    val favoriteId: Int,
    val countryNumber: Int,
    val latitude: Double,
    val longitude: Double
)
