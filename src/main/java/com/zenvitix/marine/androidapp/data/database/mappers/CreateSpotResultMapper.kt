/*
 * Turns the result of creating a spot into a Favorite record with its name, id, coordinates and
 * entity type; zone and country fields are zero or empty.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.spot_creation.CreateSpotResult
import com.zenvitix.marine.data.database.models.Favorite

fun CreateSpotResult.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id,
        longitude = this.longitude,
        latitude = this.latitude,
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
