package com.zenvitix.marine.androidapp.data.database.mappers

import com.zenvitix.marine.core.model.referential.Semaphore
import com.zenvitix.marine.data.database.models.Favorite

/**
 * Only name, id and entity type are kept; coordinates, region, country and zone are stored as zero
 * or empty.
 */
fun Semaphore.toFavorite(): Favorite {
    return Favorite(
        name = this.name,
        entityId = this.id.toInt(),
        regionNum = 0,
        countryName = "",
        countryNum = 0,
        continentNum = 0,
        touchPosition = 0,
        latitude = 0.0,
        longitude = 0.0,
        isIndex = false,
        zoneCODE = 0,
        entityType = this.entityType,
        attachedEntity = null
    )
}
