/*
 * Turns a semaphore into a Favorite record that keeps only its name, id and entity type;
 * coordinates are stored as 0.0 and zone and country fields as zero or empty.
 */
package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.Semaphore
import com.zenvitix.marine.data.database.models.Favorite

fun Semaphore.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        zoneId = 0,
        countryName = "",
        countryNumber = 0,
        continentNumber = 0,
        favoriteId = 0,
        latitude = 0.0,
        longitude = 0.0,
        isTide = false,
        zoneCode = 0,
        type = this.entityType,
        relatedEntity = null
    )
}
