/*
 * Turns a created spot into a new Favorite row; the continent, country and zone fields are set to
 * zero or empty, and isTide is false.
 */
package com.zenvitix.marine.core.data.database.mappers

import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult

fun CreateSpotResult.toFavorite() = Favorite(
    continentNumber = 0,
    countryName = "",
    countryNumber = 0,
    entityId = id,
    favoriteId = 0,
    latitude = latitude,
    longitude = longitude,
    name = name,
    isTide = false,
    type = entityType,
    zoneCode = 0,
    zoneId = 0,
    relatedEntity = null
)
