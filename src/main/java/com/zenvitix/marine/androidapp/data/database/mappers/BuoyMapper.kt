/*
 * Turns a buoy into a Favorite record that keeps only its name, id and entity type; coordinates,
 * zone, country and codes are set to zero or empty.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.Buoy
import com.zenvitix.marine.data.database.models.Favorite

fun Buoy.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        longitude = 0.0,
        latitude = 0.0,
        zoneId = 0,
        countryName = "",
        countryNumber = 0,
        continentNumber = 0,
        favoriteId = 0,
        isTide = false,
        zoneCode = 0,
        type = this.entityType,
        relatedEntity = null
    )
}
