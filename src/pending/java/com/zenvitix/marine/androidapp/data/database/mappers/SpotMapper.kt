package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.database.models.Search

import java.util.Date

/**
 * regionNum holds the coastal zone id, or 0 when the spot has none; this mapper also stores the
 * attached entity.
 */
fun Spot.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        regionNum = this.coastalZone?.id?.toInt() ?: 0,
        countryName = "",
        countryNum = 0,
        continentNum = 0,
        touchPosition = 0,
        latitude = this.latitude,
        longitude = this.longitude,
        isIndex = false,
        zoneCODE = 0,
        entityType = this.entityType,
        attachedEntity = this.attachedEntity.toRelatedEntity()
    )
}

/**
 * lastTime is the moment of mapping, so every conversion records a fresh timestamp.
 */
fun Spot.toSearch(): Search {
    return Search(
        entityId = this.id,
        countryNum = this.attachedEntity.numPays,
        entityType = this.entityTypeInt,
        lastTime = Date(),
        locationname = this.name,
        isTide = this.isTidePresent,
        isTideCoeff = this.isTideCoefPresent,
        coastalZoneCode = this.filterLocationTypeStr,
        countryName = this.attachedEntityName,
        longitude = this.longitude,
        latitude = this.latitude
    )
}
