package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.models.Favorite

/**
 * The id is used unconverted; coordinates are kept, while region, country and zone fields default
 * to zero or empty.
 */
fun CreateSpotResult.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id,
        longitude = this.longitude,
        latitude = this.latitude,
        regionNum = 0,
        countryName = "",
        countryNum = 0,
        continentNum = 0,
        touchPosition = 0,
        isIndex = false,
        zoneCODE = 0,
        entityType = this.entityType,
        attachedEntity = null
    )
}
