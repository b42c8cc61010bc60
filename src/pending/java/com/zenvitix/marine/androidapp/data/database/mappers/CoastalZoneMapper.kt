package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.database.models.Favorite

/**
 * Keeps country, continent, coordinates and zone code, but regionNum is always 0 and no attached
 * entity is stored.
 */
fun CoastalZone.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        regionNum = 0,
        countryName = this.countryName,
        countryNum = this.countryNum,
        continentNum = this.continentNum,
        touchPosition = 0,
        latitude = this.latitude,
        longitude = this.longitude,
        isIndex = false,
        zoneCODE = this.codeZone,
        entityType = this.entityType,
        attachedEntity = null
    )
}
