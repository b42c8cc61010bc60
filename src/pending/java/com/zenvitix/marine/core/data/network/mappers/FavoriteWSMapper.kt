package com.zenvitix.marine.core.data.network.mappers

import com.zenvitix.marine.core.data.database.models.EntityType
import com.zenvitix.marine.core.data.database.models.Favorite
import com.zenvitix.marine.core.data.network.models.FavoriteWS

/**
 * Null names become empty strings, an unmatched type id falls back to EntityType.UNKNOWN, and
 * countryTimeZone is always set to 0.
 */
fun FavoriteWS.toFavorite(): Favorite {
    return Favorite(
        continentNumber = continentNumber,
        countryLabel = countryName ?: "",
        countryNumber = countryNumber,
        countryTimeZone = 0,
        entityId = entityId,
        favoriteId = favoriteId,
        latitude = latitude,
        longitude = longitude,
        entityName = name ?: "",
        isTide = isTide,
        type = EntityType.values().find { it.id == type } ?: EntityType.UNKNOWN,
        relatedEntity = relatedEntity?.toRelatedEntity(),
        zoneCode = zoneCode,
        zoneId = zoneId
    )
}

/**
 * Keeps order and size; an empty list yields an empty list.
 */
fun List<FavoriteWS>.toFavorite(): List<Favorite> {
    return map { it.toFavorite() }
}
