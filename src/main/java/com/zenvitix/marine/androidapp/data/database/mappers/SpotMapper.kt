/*
 * Converts a Spot into two database models: a Favorite record and a Search entry.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.Spot
import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.data.database.models.Search

import java.util.Date

fun Spot.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        zoneId = this.coastalZone?.id?.toInt() ?: 0,
        countryName = "",
        countryNumber = 0,
        continentNumber = 0,
        favoriteId = 0,
        latitude = this.latitude,
        longitude = this.longitude,
        isTide = false,
        zoneCode = 0,
        type = this.entityType,
        relatedEntity = this.attachedEntity.toRelatedEntity()
    )
}

fun Spot.toSearch(): Search {
    return Search(
        id = this.id,
        countryNumber = this.attachedEntity.numPays,
        entityType = this.entityTypeInt,
        lastCheckedDate = Date(),
        name = this.name,
        isTide = this.isTidePresent,
        isTideCoefficient = this.isTideCoefPresent,
        filterLocationType = this.filterLocationTypeStr,
        relatedEntityName = this.attachedEntityName,
        longitude = this.longitude,
        latitude = this.latitude
    )
}
