/*
 * Turns a coastal zone into a Favorite record carrying its name, id, country, continent,
 * coordinates, zone code and entity type.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.CoastalZone
import com.zenvitix.marine.data.database.models.Favorite

fun CoastalZone.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        zoneId = 0,
        countryName = this.countryName,
        countryNumber = this.countryNum,
        continentNumber = this.continentNum,
        favoriteId = 0,
        latitude = this.latitude,
        longitude = this.longitude,
        isTide = false,
        zoneCode = this.codeZone,
        type = this.entityType,
        relatedEntity = null
    )
}
