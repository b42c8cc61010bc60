/*
 * Turns network favorites into database Favorite models, replacing null names with empty strings
 * and converting any nested related entity.
 */
package com.zenvitix.marine.androidapp.data.network.mappers

import com.zenvitix.marine.data.database.models.EntityType
import com.zenvitix.marine.data.network.models.Favorite

fun List<Favorite>.toFavorite() = map { it.toFavorite() }

/**
 * Both Favorite types share a simple name, so the database one is fully qualified; a null
 * relatedEntity stays null instead of being converted.
 */
fun Favorite.toFavorite(): com.zenvitix.marine.data.database.models.Favorite =
    com.zenvitix.marine.data.database.models.Favorite(
        continentNumber = this.continentNumber,
        countryName = this.countryName ?: "",
        countryNumber = countryNumber,
        entityId = entityId,
        favoriteId = favoriteId,
        latitude = latitude,
        longitude = longitude,
        name = name ?: "",
        isTide = isTide,
        type = EntityType.get(type),
        zoneId = zoneId,
        zoneCode = zoneCode,
        relatedEntity = this.relatedEntity?.toRelatedEntity()
    )
