package com.zenvitix.marine.core.data.database.mappers

import com.zenvitix.marine.data.database.models.Favorite
import com.zenvitix.marine.core.model.referential.CoastalZone

// Used to add a Coastal Zone to the Favorites table
fun CoastalZone.toFavorite(): Favorite = Favorite(
    continentNumber = this.continentNum,
    countryName = this.countryName,
    countryNumber = this.countryNum,
    entityId = this.id.toInt(),
    favoriteId = 0,
    latitude = this.latitude,
    longitude = this.longitude,
    name = this.name,
    isTide = false,
    type = this.entityType,
    zoneCode = this.codeZone,
    zoneId = 0,
    relatedEntity = null
)
