/*
 * Converts web-service favourites into the database Favorite model, one at a time or as a list,
 * and converts any nested related entity with the related-entity mapper.
 */
package com.zenvitix.marine.core.data.network.mappers

import com.zenvitix.marine.core.data.database.models.EntityType
import com.zenvitix.marine.core.data.database.models.Favorite
import com.zenvitix.marine.core.data.network.models.FavoriteWS

/**
 * Null names become empty strings, an unmatched type id falls back to EntityType.UNKNOWN.
 */
fun FavoriteWS.toFavorite(): Favorite {
    // The type lookup checks every EntityType for a matching id, and a null related entity stays
    // null rather than getting a default.
    return Favorite(
        continentNumber = continentNumber,
        countryName = countryName ?: "",
        countryNumber = countryNumber,
        entityId = entityId,
        favoriteId = favoriteId,
        latitude = latitude,
        longitude = longitude,
        name = name ?: "",
        isTide = isTide,
        type = EntityType.values().find { it.id == type } ?: EntityType.UNKNOWN,
        relatedEntity = relatedEntity?.toRelatedEntity(),
        zoneCode = zoneCode,
        zoneId = zoneId
    )
}

fun List<FavoriteWS>.toFavorite(): List<Favorite> {
    // Keeps the input order, and an empty list gives an empty list.
    return map { it.toFavorite() }
}
